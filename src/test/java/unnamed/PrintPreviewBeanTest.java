/*
 * Exercises PrintPreviewBean through page rendering, printing, dialogs, export and page combining.
 * setUp gives each test a fresh bean in a known state, so each test changes only what it checks.
 * Rendered pages are judged by fractional regions of the image and printing by page counts and
 * printed output. For dialogs, the blocking call runs on another thread while the Gui helpers
 * click buttons by their labels.
 */
package unnamed;

import static com.pridarel.j2printerworks.Gui.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.pridarel.j2printerworks.CloneException;
import com.pridarel.j2printerworks.Gui;

public class PrintPreviewBeanTest {
  /**
   * Page selectors for per-page settings: FIRST addresses the first page and REST every later
   * page, as the subtitle and signature checks show.
   */
  private static final int FIRST = 1, REST = 0;

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private PrintPreviewBean bean;

  @Before
  public void setUp() {
    bean = new PrintPreviewBean();
    bean.clearHeadersAndFooters();
    bean.clearAllLabels();
    bean.setAlignments(PrintPageLayout.BORDER_NONE);
    bean.setSpacings(PrintPageLayout.BORDER_NONE);
    bean.setAllFonts(new Font(Font.SANS_SERIF, Font.PLAIN, 10));
    bean.setMarginLeft(0);
    bean.setHeaderMargin(0.125);
    bean.setOrientationFlag(PrintPreviewBean.PAGE_PORTRAIT);
    bean.setPaperMargin(1);
    // Sets the labels of the preview dialog's two buttons; the dialog test later relabels them and
    // finds the buttons by the new text.
    bean.saveAs("Print", "Page Setup");
  }

  @Test
  public void headersAndFootersAreDrawnAroundThePages() {
    bean.setPageable(new PageContentSource(body(2, null)));
    bean.setSubtitleAt(FIRST, "First page subtitle");
    bean.setSignatureAt(REST, new JLabel("Rest pages"));
    bean.setTitles(new JTextField("Title"));
    // Page 1 takes the FIRST settings and page 2 the REST ones; the last argument false keeps both
    // in colour.
    BufferedImage first = bean.renderPage(1, 1, false, false), rest = bean.renderPage(2, 1, false, false);
    // The first-page subtitle shows in the middle of the top strip only on page 1, and the
    // later-page signature shows at the left only on page 2.
    assertTrue(dark(first, 0.34, 0, 0.66, 0.03) > 0);
    assertEquals(0, dark(first, 0, 0, 0.33, 0.03));
    assertTrue(dark(rest, 0, 0, 0.33, 0.03) > 0);
    assertEquals(0, dark(rest, 0.34, 0, 0.66, 0.03));
    for (BufferedImage page : Arrays.asList(first, rest)) {
      assertTrue(dark(page, 0.67, 0.96, 1, 1) > 0);
      assertTrue("body page inside the body area", dark(page, 0.45, 0.45, 0.55, 0.55) > 0);
    }
    bean.setAlignments(PrintPreviewBean.UNSET_VALUE);
    // With alignments unset, the top-left strip of page 1 is no longer empty, unlike the same
    // strip under setUp's alignments.
    assertTrue(dark(bean.renderPage(1, 1, false, false), 0, 0, 0.3, 0.03) > 0);
  }

  @Test
  public void layoutSettingsShapeTheContent() {
    bean.setSubtitles("Subtitle");
    double height = bean.getPaperHeight(FIRST);
    assertEquals(height, bean.createPreviewPanel(FIRST).getPreferredSize().height, 1);
    bean.setBodyFonts(new Font(Font.SANS_SERIF, Font.PLAIN, 30));
    assertTrue(bean.getPaperHeight(FIRST) < height - 10);
    bean.setMarginLeft(0.5);
    height = bean.getPaperHeight(FIRST);
    bean.setMarginLeft(1);
    bean.setHeaderMargin(1);
    // Raising the left margin from 0.5 to 1 inch takes (1 - 0.5) * 72 = 36 points off the height.
    // Raising the header margin from 0.125 to 1 inch takes (1 - 0.125) * 72 = 63 more.
    assertEquals("setMarginLeft sets the top margin", height - 36 - 63, bean.getPaperHeight(FIRST), 1e-6);
    double width = bean.getPaperWidth();
    bean.setOrientationFlag(PrintPreviewBean.PAGE_LANDSCAPE);
    assertTrue(bean.getPaperWidth() > width);
    bean.setPaperSize(500, 700);
    // In landscape the paper size is turned, so the 700 given as height becomes the format's
    // width.
    assertEquals(700, bean.getPageFormat().getWidth(), 1e-6);
  }

  @Test
  public void printSyncWithAndWithoutThePrintDialog() throws Exception {
    bean.setPageable(new PageContentSource(body(2, null)));
    bean.setShowPrintDialog(false);
    bean.setSubtitles("Subtitle");
    String pdf = printedBy(bean::printSync);
    // Two body pages print as three because the bean adds a blank page; the count in the PDF's
    // page tree shows it.
    assertTrue("two pages and the blank page", pdf.contains("/Count 3"));
    assertTrue("the header on the printed pages", pdf.contains("(Subtitle)"));
    bean.setShowPrintDialog(true);
    assertEquals(3, pagesPrintedBy(() -> answer(bean::printSync, "Print")));
    assertTrue(bean.isPreviewEnabled());
  }

  @Test
  public void printsOnAPrintThread() throws Exception {
    bean.setPageable(new PageContentSource(body(2, null)));
    bean.setShowPrintDialog(false);
    List<Integer> pages = Collections.synchronizedList(new ArrayList<>());
    // Each property change records the current page, so the list traces the job page by page.
    bean.addPropertyChangeListener(event -> pages.add(bean.getCurrentPage()));
    assertEquals(3, pagesPrintedBy(bean::print));
    // The print thread may still be running after print returns; this waits at most 100 polls of
    // 100 ms, about 10 seconds.
    for (int i = 0; i < 100 && bean.isPrinting(); i++)
      Thread.sleep(100);
    assertFalse(bean.isPrinting());
    assertTrue(pages.containsAll(Arrays.asList(1, 2, 3)));
    // The last change sets the current page back to 0 once the job is over.
    assertEquals(0, (int) pages.get(pages.size() - 1));
  }

  @Test
  public void cancelStopsTheBeansOwnJobInTheForegroundAndBackground() throws Exception {
    bean.setShowPrintDialog(false);
    bean.setPrintInBackground(false);
    int[] renders = new int[1];
    bean.setPageable(cancelledBy(bean::cancel, renders));
    assertThrows(RuntimeException.class, bean::print);
    assertFalse("a failed job ends the printing", bean.isPrinting());
    assertEquals("and puts the bean back", new Point(), bean.getLocation());
    int direct = renders[0];
    bean.setPrintInBackground(true);
    bean.print();
    for (int i = 0; i < 100 && bean.isPrinting(); i++)
      Thread.sleep(100);
    // renders is shared by both runs, so the background run must add exactly as many renders as
    // the foreground one did.
    assertEquals("the print thread runs the bean's job, cancelled alike", 2 * direct, renders[0]);
  }

  @Test
  public void pageDialogsApplyTheChosenFormat() throws Exception {
    answer(bean::pageDialog2, "Landscape", "OK");
    assertEquals(PrintPreviewBean.PAGE_LANDSCAPE, bean.getOrientationFlag());
    PageContentSource source = new PageContentSource(body(1, null));
    answer(() -> bean.pageDialog3(source), "Reverse Landscape", "OK");
    assertEquals(PageFormat.REVERSE_LANDSCAPE, source.getPageFormat().getOrientation());
    // Only the source's format takes the reverse landscape; the bean's flag still reads the
    // landscape chosen in the first dialog.
    assertEquals(PrintPreviewBean.PAGE_LANDSCAPE, bean.getOrientationFlag());
  }

  @Test
  public void previewDialogInItsFourForms() throws Exception {
    Pageable pageable = new PageContentSource(body(3, null));
    bean.saveAs("Print now", "Layout");
    bean.setFormatFlag(true);
    JFrame frame = new JFrame();
    // Four ways of opening the same preview. Each blocks until the dialog closes, so it runs on a
    // thread from Gui.start while the test finds the window, clicks through it and closes it.
    Runnable[] forms = {() -> bean.previewIn(frame, pageable), () -> bean.preview(frame),
                        bean::previewCurrent, () -> bean.setPageableAndPreview(pageable)};
    for (Runnable form : forms) {
      Thread thread = Gui.start(form);
      Window dialog = Gui.await("PreviewDialog");
      assertEquals(1, bean.getDialogHeight());
      assertEquals(0.5, bean.getDialogWidth(), 1e-9);
      assertFalse(bean.isDialogFlag());
      assertEquals(BufferedImage.TYPE_BYTE_BINARY, pages((Container) dialog).get(0).getType());
      Gui.click(dialog, ">");
      Gui.click(dialog, "1 | 2");
      assertEquals(2, bean.getDialogHeight());
      assertTrue(bean.isDialogFlag());
      assertNotNull(Gui.button(dialog, "Print now"));
      assertNotNull(Gui.button(dialog, "Layout"));
      Gui.click(dialog, "Close");
      // A 10-second join followed by isAlive fails the test if Close did not let the call return.
      thread.join(10000);
      assertFalse(thread.isAlive());
    }
    bean.setFormatFlag(false);
    bean.setReady(false);
    Thread thread = Gui.start(bean::previewCurrent);
    Window dialog = Gui.await("PreviewDialog");
    // With the format flag off and the bean not ready, the dialog has no Layout button.
    assertNull(Gui.button(dialog, "Layout"));
    Gui.click(dialog, "Close");
    thread.join(10000);
  }

  @Test
  public void renderPageInColourAndMonochrome() {
    bean.setPageable(body(1, null));
    BufferedImage colour = bean.renderPage(1);
    assertEquals(BufferedImage.TYPE_INT_RGB, colour.getType());
    assertEquals(Color.black.getRGB(), colour.getRGB(0, 0));
    BufferedImage monochrome = bean.renderPage(1, 0.5, false, true);
    assertEquals(BufferedImage.TYPE_BYTE_BINARY, monochrome.getType());
    // At scale 0.5 the monochrome image is half as wide as the colour one, within one pixel for
    // rounding.
    assertEquals(colour.getWidth() / 2, monochrome.getWidth(), 1);
    assertEquals(Color.white.getRGB(), monochrome.getRGB(0, 0));
  }

  @Test
  public void exportHtmlPagesWritesOneImageAPage() throws Exception {
    File dir = folder.newFolder();
    bean.setPageable(new PageContentSource(body(2, null)));
    bean.exportHtmlPages(dir.getPath(), "doc.html", 0.5);
    assertTrue(new File(dir, "doc.html").isFile());
    assertTrue(new File(dir, "doc").isFile());
    for (int page = 1; page <= 3; page++)
      assertNotNull(ImageIO.read(new File(dir, "doc" + page)));
    // Two body pages plus the blank page give doc1 to doc3, which with doc.html and doc makes five
    // files.
    assertEquals(5, dir.list().length);
    assertTrue("an empty path is the current directory",
               exportsIntoTheCurrentDirectory(name -> bean.exportHtmlPages("", name, 0.5)));
  }

  @Test
  public void aLayoutOfItsOwnTakesWhatItLacksFromTheDefaults() {
    PrintPageLayout layout = new PrintPageLayout();
    double top = layout.getRowTop(FIRST);
    layout.setHeaderCenter("Title");
    assertTrue(layout.getRowTop(FIRST) > top);
    assertTrue(layout.getRowHeight(FIRST) > 0);
    BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
    page.createGraphics().fillRect(0, 0, 600, 800);
    layout.paintPage(FIRST, page.createGraphics(), 1);
    assertTrue("the header drawn", dark(page, 0, 0, 1, 0.1) > 0);
  }

  @Test
  public void pagesPerSheet() {
    bean.setPageable(body(4, null));
    bean.setPagesPerSheet(4);
    // Four body pages at four a sheet fill one sheet, plus the blank page.
    assertEquals(1 + 1, bean.getPrintablePages().getNumberOfPages());
    BufferedImage sheet = bean.renderPage(1, 0.5, false, false);
    assertTrue(dark(sheet, 0, 0, 0.5, 0.5) > 0 && dark(sheet, 0.5, 0.5, 1, 1) > 0);
    bean.setPagesPerSheet(1);
  }

  @Test
  public void concatAndMergePageables() {
    Book one = body(1, null), two = body(2, null);
    // Page indexes continue across the join: index 2 of one then two is index 1 of two.
    assertSame(two.getPrintable(1), bean.concatPageables(one, two).getPrintable(2));
    assertSame(one, bean.concatPageables(one, new Book()));
    assertEquals(3, bean.mergePageables(new Vector<>(Arrays.asList(one, two))).getNumberOfPages());
    bean.setPageable(one);
    bean.addPageable(two);
    assertEquals(3 + 1, bean.getPrintablePages().getNumberOfPages());
    bean.resetPageables();
    assertEquals(1, bean.getPrintablePages().getNumberOfPages());
  }

  @Test
  public void unlicensedJobsGetTheBlankPage() {
    // A key string that is not a licence leaves the layout unactivated, so one body page becomes
    // two with the blank page.
    assertEquals(2, new PrintPreviewBean("no key here", body(1, null)).getPrintablePages().getNumberOfPages());
    assertFalse(PrintPageLayout.isActivated());
  }

  @Test
  public void deepCopyCopiesOrThrows() {
    ArrayList<String> list = new ArrayList<>(Arrays.asList("a"));
    assertEquals(list, PrintPreviewBean.deepCopy(list));
    assertNotSame(list, PrintPreviewBean.deepCopy(list));
    // A plain Object cannot be copied, so deepCopy throws CloneException instead of returning it.
    assertThrows(CloneException.class, () -> PrintPreviewBean.deepCopy(new Object()));
  }

  @Test
  public void showAboutOpensAWindowThatEndsTheProgram() throws Exception {
    // showAbout ends the program when its window is closed; the test expects exit code 0.
    assertEquals(0, Gui.exitCodeAfterClosing(PrintPreviewBean.class.getName(), "showAbout"));
  }
}
