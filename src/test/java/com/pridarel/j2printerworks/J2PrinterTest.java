/*
 * Exercises J2Printer's layout, header and footer drawing, printing, dialogs, preview, page
 * images, HTML export, n-up, pageable merging, cloning and cancellation. Every test starts from
 * the baseline setUp builds, so numeric expectations such as the 36-point margin step depend on
 * it. Drawn pages are judged by counting dark pixels in fractional regions of a page image through
 * the statically imported Gui helpers. Dialogs are driven by starting them on another thread,
 * waiting for the window and clicking buttons by their labels. Several tests expect one page
 * beyond the body pages.
 */
package com.pridarel.j2printerworks;

import static com.pridarel.j2printerworks.Gui.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class J2PrinterTest {
  /**
   * JUnit creates a fresh directory before each test and deletes it afterwards, so exported files
   * never mix between runs.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Rebuilt in setUp, so each test gets its own printer with the baseline settings.
   */
  private J2Printer printer;

  /**
   * Headers and footers are emptied and margins set to zero, so the body fills the paper except
   * for the header and footer bands. Margins and gaps are in inches: a 0.5 change is 36 points.
   */
  @Before
  public void setUp() {
    printer = new J2Printer();
    printer.clearHeaders();
    printer.clearFooters();
    printer.setHeaderStyle(J2Printer.BOX);
    printer.setFooterStyle(J2Printer.BOX);
    printer.setHeaderFooterFont(new Font(Font.SANS_SERIF, Font.PLAIN, 10));
    printer.setLeftMargin(0);
    printer.setRightMargin(0);
    printer.setTopMargin(0);
    printer.setBottomMargin(0);
    printer.setGapBelowHeader(0.125);
    printer.setGapAboveFooter(0.125);
    printer.setOrientation(J2Printer.PORTRAIT);
    printer.setScale(1);
    // The tests click the preview buttons by these two labels.
    printer.setPrintPreviewString("Print", "Page Setup");
  }

  /**
   * FIRST slots apply only to page 1 and REST slots to the later pages. The top 3% strip is
   * checked in thirds: the centre third has ink only on page 1, the left third only on page 2.
   * With style NONE no rule or box adds ink across the strips.
   */
  @Test
  public void headersAndFootersAreDrawnOnTheirPages() {
    // Later tests pass an int array as the second argument and read its first slot as a count of
    // renders.
    printer.setPageable(new J2Pageable(body(2, null)));
    printer.setHeaderStyle(J2Printer.NONE);
    printer.setFooterStyle(J2Printer.NONE);
    printer.setCenterHeader(J2Printer.FIRST, "First page title");
    printer.setLeftHeader(J2Printer.REST, new JLabel("Rest pages"));
    printer.setRightFooter(new JTextField("Footer"));
    // Page numbers here are 1-based and the scale is 1.
    BufferedImage first = printer.getPageImage(1, 1, false, false);
    BufferedImage rest = printer.getPageImage(2, 1, false, false);
    assertTrue(dark(first, 0.34, 0, 0.66, 0.03) > 0);
    assertEquals(0, dark(first, 0, 0, 0.33, 0.03));
    assertTrue(dark(rest, 0, 0, 0.33, 0.03) > 0);
    assertEquals(0, dark(rest, 0.34, 0, 0.66, 0.03));
    // The footer is the same on both pages: ink only in the right third of the bottom 4% strip.
    for (BufferedImage page : Arrays.asList(first, rest)) {
      assertTrue(dark(page, 0.67, 0.96, 1, 1) > 0);
      assertEquals(0, dark(page, 0, 0.96, 0.66, 1));
      assertTrue("body page inside the body area", dark(page, 0.45, 0.45, 0.55, 0.55) > 0);
    }
  }

  /**
   * The styles are used as indexes into a three-slot array, so this test relies on NONE, LINE and
   * BOX being 0, 1 and 2.
   */
  @Test
  public void headerStylesDrawNothingALineOrABox() {
    printer.setPageable(new J2Pageable(body(1, null)));
    printer.setCenterHeader("Title");
    int[] pixels = new int[3];
    for (int style : new int[] {J2Printer.NONE, J2Printer.LINE, J2Printer.BOX}) {
      printer.setHeaderStyle(style);
      pixels[style] = dark(printer.getPageImage(1, 1, false, false), 0, 0, 0.3, 0.03);
    }
    assertEquals(0, pixels[J2Printer.NONE]);
    assertTrue(pixels[J2Printer.LINE] > 0);
    // A box has more ink than a single line because it draws more edges around the same header.
    assertTrue(pixels[J2Printer.BOX] > pixels[J2Printer.LINE]);
    // The test expects GLOBAL to read back as BOX.
    printer.setHeaderStyle(J2Printer.GLOBAL);
    assertEquals(J2Printer.BOX, printer.getHeaderStyle());
    printer.clearHeaders();
    // A lone left label still gets a box spanning the strip, so the middle band 0.4 to 0.6 holds
    // only the border's ink.
    printer.setLeftHeader(new JLabel("Left"));
    assertTrue("a box around a header of a label alone",
               dark(printer.getPageImage(1, 1, false, false), 0.4, 0, 0.6, 0.03) > 0);
  }

  @Test
  public void layoutSettingsShapeTheBodyArea() throws Exception {
    J2Pageable pageable = new J2Pageable(body(1, null));
    printer.setCenterHeader("Title");
    // Printing into a 1x1 image runs the body printable, and Gui.bodyArea records the width and
    // height it was given.
    pageable.getPrintable(0).print(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(),
                                   pageable.getPageFormat(0), 0);
    assertEquals(printer.getBodyWidth(), Gui.bodyArea[0], 1);
    assertEquals(printer.getBodyHeight(J2Printer.FIRST), Gui.bodyArea[1], 1);
    double height = printer.getBodyHeight(J2Printer.FIRST);
    printer.setHeaderFont(new Font(Font.SANS_SERIF, Font.PLAIN, 30));
    // A 30-point header font takes the header band from the baseline's 10-point height, so the
    // body shrinks by more than 10 points.
    assertTrue(printer.getBodyHeight(J2Printer.FIRST) < height - 10);
    printer.setTopMargin(0.5);
    height = printer.getBodyHeight(J2Printer.FIRST);
    printer.setTopMargin(1);
    printer.setGapBelowHeader(1);
    // Top margin 0.5 to 1 adds 0.5 inch, which is 36 points. The gap 0.125 to 1 adds 0.875 inch,
    // which is 63 points. Together the body loses 99 points.
    assertEquals(height - 36 - 63, printer.getBodyHeight(J2Printer.FIRST), 1e-6);
    printer.setScale(0.5);
    pageable.getPrintable(0).print(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(),
                                   pageable.getPageFormat(0), 0);
    // At scale 0.5 the printable lays out twice the body width that getBodyWidth reports.
    assertEquals(2 * printer.getBodyWidth(), Gui.bodyArea[0], 2);
    double width = printer.getBodyWidth();
    printer.setOrientation(J2Printer.LANDSCAPE);
    // The pageable's format follows the printer's orientation.
    assertEquals(PageFormat.LANDSCAPE, pageable.getPageFormat(0).getOrientation());
    assertTrue(printer.getBodyWidth() > width);
    printer.setPaperSize(500, 700);
    // In landscape the 500 by 700 paper is turned, so the format's width reads 700.
    assertEquals(700, printer.getPageFormat().getWidth(), 1e-6);
  }

  @Test
  public void everySetterFiresAPropertyChange() {
    int[] events = new int[1];
    printer.addPropertyChangeListener(event -> events[0]++);
    // The check is "greater than" rather than "one more", so a setter that fires several events
    // still passes.
    Runnable[] setters = {
      () -> printer.setLeftHeader("a"), () -> printer.setCenterFooter("b"), () -> printer.setRightHeader("c"),
      () -> printer.setFooterStyle(J2Printer.LINE), () -> printer.setHeaderFont(new Font(Font.SERIF, Font.BOLD, 9)),
      () -> printer.setLeftMargin(0.5), () -> printer.setGapAboveFooter(0.2), () -> printer.setScale(0.9),
      () -> printer.setOrientation(J2Printer.LANDSCAPE), () -> printer.setPaperSize(600, 800),
      () -> printer.setStartingPageNumber(3), () -> printer.setNup(2), () -> printer.setPageable(new Book()),
      () -> printer.setPrintJobName("job"), () -> printer.setNumberOfCopies(2)};
    for (Runnable setter : setters) {
      int before = events[0];
      setter.run();
      assertTrue(events[0] > before);
    }
  }

  /**
   * With no separate print thread, print returns only after the job ends, so the output can be
   * read at once.
   */
  @Test
  public void printsDirectlyWithAndWithoutThePrintDialog() throws Exception {
    printer.setPageable(new J2Pageable(body(2, null)));
    printer.setSeparatePrintThread(false);
    printer.setPrintDialogUsed(false);
    printer.setCenterHeader("Title");
    String pdf = printedBy(printer::print);
    // "/Count 3" is the PDF page count. "(Title)" is the header text as a PDF string literal.
    assertTrue("two body pages and the demo page", pdf.contains("/Count 3"));
    assertTrue("the header on the printed pages", pdf.contains("(Title)"));

    PrinterJob job = PrinterJob.getPrinterJob();
    J2Printer dialogPrinter = new J2Printer(job, new J2Pageable(body(1, null)));
    dialogPrinter.setSeparatePrintThread(false);
    assertSame(job, dialogPrinter.getPrinterJob());
    // Cancelling the dialog prints nothing and leaves the printer idle.
    answer(dialogPrinter::print, "Cancel");
    assertFalse(dialogPrinter.isPrintDialogResponse());
    assertFalse(dialogPrinter.isPrinting());
    // Answering "Print" prints the one body page and the extra page.
    assertEquals(2, pagesPrintedBy(() -> answer(dialogPrinter::print, "Print")));
    assertTrue(dialogPrinter.isPrintDialogResponse());
  }

  /**
   * Each property change records the page being printed and the thread that fired it.
   */
  @Test
  public void printsOnABackgroundThread() throws Exception {
    printer.setPageable(new J2Pageable(body(3, null)));
    printer.setPrintDialogUsed(false);
    List<Integer> pages = Collections.synchronizedList(new ArrayList<>());
    List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
    printer.addPropertyChangeListener(event -> {
      pages.add(printer.getPageBeingPrinted());
      threads.add(Thread.currentThread());
    });
    assertEquals(4, pagesPrintedBy(printer::print));
    // The job may still be finishing, so this polls up to 100 times 100 ms, about 10 seconds.
    for (int i = 0; i < 100 && printer.isPrinting(); i++)
      Thread.sleep(100);
    assertFalse(printer.isPrinting());
    assertTrue(pages.containsAll(Arrays.asList(1, 2, 3, 4)));
    // The last event reports page 0, meaning no page is in progress once the job ends.
    assertEquals(0, (int) pages.get(pages.size() - 1));
    // The page-1 event came from a thread other than the test's, which shows the printing ran in
    // the background.
    assertNotSame(Thread.currentThread(), threads.get(pages.indexOf(1)));
  }

  @Test
  public void pageSetupAppliesTheChosenFormat() throws Exception {
    PageFormat[] chosen = new PageFormat[1];
    // The dialog is answered by choosing Landscape and then OK.
    answer(() -> chosen[0] = printer.showPageSetupDialog(), "Landscape", "OK");
    assertEquals(PageFormat.LANDSCAPE, chosen[0].getOrientation());
    assertEquals(J2Printer.LANDSCAPE, printer.getOrientation());

    J2Pageable pageable = new J2Pageable(body(1, null));
    // Only the given pageable takes the reverse-landscape format. The printer's orientation still
    // reads LANDSCAPE from the first half of the test.
    answer(() -> printer.showPageSetupDialog(pageable), "Reverse Landscape", "OK");
    assertEquals(PageFormat.REVERSE_LANDSCAPE, pageable.getPageFormat().getOrientation());
    assertEquals(J2Printer.LANDSCAPE, printer.getOrientation());
  }

  @Test
  public void previewShowsTurnsAndZoomsThePages() throws Exception {
    Pageable pageable = new J2Pageable(body(3, null));
    printer.setPrintPreviewString("Print it", "Set it up");
    JFrame frame = new JFrame();
    // The preview blocks until it is closed, so it runs on its own thread while the test drives
    // it.
    Thread thread = Gui.start(() -> printer.showPrintPreviewDialog(frame, pageable));
    Window dialog = Gui.await("PrintPreviewDialog");
    assertSame(frame, dialog.getOwner());
    assertFalse(printer.isPrintPreviewClosed());
    assertEquals(1, printer.getCurrentPrintPreviewPageNumber());
    // The preview opens on page 1 at scale 0.5.
    assertEquals(0.5, printer.getCurrentPrintPreviewScale(), 1e-9);
    assertEquals(1, pages((Container) dialog).size());
    Gui.click(dialog, ">");
    assertEquals(2, printer.getCurrentPrintPreviewPageNumber());
    Gui.click(dialog, "+");
    // One "+" raises the scale from 0.5 to 0.625.
    assertEquals(0.625, printer.getCurrentPrintPreviewScale(), 1e-9);
    Gui.click(dialog, "1 | 2");
    assertTrue(printer.isCurrentPrintPreviewTwoPageDisplay());
    assertEquals(2, pages((Container) dialog).size());
    // In two-page mode ">" steps by two, from page 2 to page 4. Page 4 is the last (3 body pages
    // plus 1), so it shows alone.
    Gui.click(dialog, ">");
    assertEquals(4, printer.getCurrentPrintPreviewPageNumber());
    assertEquals("the last page alone", 1, pages((Container) dialog).size());
    assertNotNull(Gui.button(dialog, "Print it"));
    assertNotNull(Gui.button(dialog, "Set it up"));
    // Closing the dialog returns from showPrintPreviewDialog and ends the thread.
    Gui.click(dialog, "Close");
    thread.join(10000);
    assertFalse(thread.isAlive());
    assertTrue(printer.isPrintPreviewClosed());

    // These settings made before opening take effect in the new preview: the page-setup button is
    // gone and two-page mode is on.
    printer.showPrintPreviewPageSetupButton(false);
    printer.setPrintPreviewTwoPageDisplay(true);
    thread = Gui.start(() -> printer.showPrintPreviewDialog(pageable));
    dialog = Gui.await("PrintPreviewDialog");
    assertNull(Gui.button(dialog, "Set it up"));
    assertTrue(printer.isCurrentPrintPreviewTwoPageDisplay());
    Gui.click(dialog, "Close");
    thread.join(10000);
    assertFalse(thread.isAlive());
  }

  @Test
  public void previewButtonsPrintAndSetUpThePage() throws Exception {
    printer.setPageable(new J2Pageable(body(1, null)));
    printer.setSeparatePrintThread(false);
    printer.setPrintDialogUsed(false);
    JDialog pageSetup = new JDialog();
    // The preview's "Page Setup" button shows this dialog instead of the standard one.
    printer.setPrintPreviewPageSetupDialog(pageSetup);
    Thread thread = Gui.start(() -> printer.showPrintPreviewDialog((Component) null));
    Window dialog = Gui.await("PrintPreviewDialog");
    Gui.click(dialog, "Page Setup");
    assertTrue(pageSetup.isShowing());
    pageSetup.dispose();
    // Clicking Print prints two pages (1 body plus the extra page) and closes the preview, so the
    // thread ends.
    assertEquals(2, pagesPrintedBy(() -> click(dialog, "Print")));
    thread.join(10000);
    assertFalse(thread.isAlive());
  }

  @Test
  public void previewPageSetupShowsThePagesInTheChosenFormat() throws Exception {
    printer.setPageable(new J2Pageable(body(1, null)));
    Thread thread = Gui.start(() -> printer.showPrintPreviewDialog((Component) null));
    Window dialog = Gui.await("PrintPreviewDialog");
    // The click is posted with invokeLater so that answer can drive the modal page-setup dialog it
    // opens.
    answer(() -> SwingUtilities.invokeLater(button(dialog, "Page Setup")::doClick), "Landscape", "OK");
    // An empty invokeAndWait runs after every event queued before it, so the preview has redrawn
    // before its image is read.
    SwingUtilities.invokeAndWait(() -> {});
    BufferedImage page = pages((Container) dialog).get(0);
    assertTrue("a landscape page image", page.getWidth() > page.getHeight());
    Gui.click(dialog, "Close");
    thread.join(10000);
  }

  @Test
  public void pageImagesInColourAndMonochromeWithAndWithoutFrame() throws Exception {
    printer.setPageable(new J2Pageable(body(2, null)));
    PageFormat format = printer.getPageable().getPageFormat(0);
    BufferedImage colour = printer.getPageImage(1);
    assertEquals(BufferedImage.TYPE_INT_RGB, colour.getType());
    // At scale 1 the image is one pixel per point, rounded up from the format's width.
    assertEquals(Math.ceil(format.getWidth()), colour.getWidth(), 0);
    assertEquals(Color.black.getRGB(), colour.getRGB(0, 0));
    // At scale 0.5 a monochrome image is binary and half as wide. Its corner is white, while the
    // colour image's corner is black.
    BufferedImage monochrome = printer.getPageImage(1, 0.5, false, true);
    assertEquals(BufferedImage.TYPE_BYTE_BINARY, monochrome.getType());
    assertEquals(Math.ceil(format.getWidth() / 2), monochrome.getWidth(), 0);
    assertEquals(Color.white.getRGB(), monochrome.getRGB(0, 0));
  }

  @Test
  public void previewKeepsThePageImageBuffersAndShowsMonochrome() throws Exception {
    for (int buffers : new int[] {0, 4}) {
      int[] renders = new int[2];
      printer.setNumberOfPageImageBuffers(buffers);
      printer.setPageImagesMonochrome(buffers > 0);
      Thread thread = Gui.start(() -> printer.showPrintPreviewDialog(new J2Pageable(body(2, renders))));
      Window dialog = Gui.await("PrintPreviewDialog");
      Gui.click(dialog, ">");
      Gui.click(dialog, "<");
      // With no buffers, going back to page 1 draws it again, so it renders twice. With 4 buffers
      // the first image is reused, so it renders once.
      assertEquals(buffers == 0 ? 2 : 1, renders[0]);
      assertEquals(buffers > 0 ? BufferedImage.TYPE_BYTE_BINARY : BufferedImage.TYPE_INT_RGB,
                   pages((Container) dialog).get(0).getType());
      Gui.click(dialog, "Close");
      thread.join(10000);
    }
    printer.setPageImagesMonochrome(false);
  }

  @Test
  public void htmlExportWritesTheIndexThePageListAndOneImageAPage() throws Exception {
    File dir = folder.newFolder();
    printer.setPageable(new J2Pageable(body(2, null)));
    // The export writes 2 body pages plus the extra page at half scale.
    printer.printToHTML(dir.getPath(), "doc.html", 0.5);
    assertTrue(new File(dir, "doc.html").isFile());
    // the page list and the page files' suffixes are hidden (blank): a page's JPEG takes its page file's name
    assertTrue(new File(dir, "doc").isFile());
    for (int page = 1; page <= 3; page++)
      assertEquals(Math.ceil(printer.getPageFormat().getWidth() / 2),
                   ImageIO.read(new File(dir, "doc" + page)).getWidth(), 1);
    // Five entries: the index, the page list and three page images.
    assertEquals(5, dir.list().length);
    assertTrue("an empty path is the current directory",
               exportsIntoTheCurrentDirectory(name -> printer.printToHTML("", name, 0.5)));
  }

  @Test
  public void nupPutsThatManyPagesOnASheet() {
    printer.setPageable(body(4, null));
    printer.setNup(2);
    // Four pages go onto two sheets of two, plus the extra page.
    assertEquals(2 + 1, printer.getPageable().getNumberOfPages());
    BufferedImage sheet = printer.getPageImage(1, 0.5, false, false);
    // Both halves of the sheet carry ink, one page in each.
    assertTrue(dark(sheet, 0, 0, 0.5, 1) > 0 && dark(sheet, 0.5, 0, 1, 1) > 0);
    printer.setNup(4);
    assertEquals(1 + 1, printer.getPageable().getNumberOfPages());
    sheet = printer.getPageImage(1, 0.5, false, false);
    // With four pages a sheet, each quadrant must carry ink.
    for (double x = 0; x < 1; x += 0.5)
      for (double y = 0; y < 1; y += 0.5)
        assertTrue(dark(sheet, x, y, x + 0.5, y + 0.5) > 0);
    // This puts the printer back to one page a sheet.
    printer.setNup(1);
  }

  @Test
  public void severalPageablesAreAddedMergedJoinedAndCleared() {
    Book one = body(1, null), two = body(2, null);
    printer.setPageable(one);
    printer.addPageable(two);
    // addPageable appends: 1 + 2 body pages, plus the extra page.
    assertEquals(3 + 1, printer.getPageable().getNumberOfPages());
    Pageable merged = printer.mergePageables(new Vector<>(Arrays.asList(one, two)));
    // Merging keeps the same printable instances in order, so two's first page is at index 1.
    assertSame(two.getPrintable(0), merged.getPrintable(1));
    // A single-element list returns that pageable itself.
    assertSame(one, printer.mergePageables(new Vector<>(Arrays.asList(one))));
    // Joining an empty Book returns the other pageable unchanged.
    assertSame(two, printer.joinPageables(new Book(), two));
    // join(two, one) puts one's first page after two's two pages, at index 2.
    assertSame(one.getPrintable(0), printer.joinPageables(two, one).getPrintable(2));
    printer.clearPageable();
    assertEquals("only the demo page", 1, printer.getPageable().getNumberOfPages());
  }

  @Test
  public void withoutAValidKeyTheDemoPageIsAppended() {
    // Both constructors add one page after the single body page.
    assertEquals(2, new J2Printer(body(1, null)).getPageable().getNumberOfPages());
    // This string is not accepted as a key, so the extra page stays and isLicensed reads false.
    J2Printer keyed = new J2Printer("not a key", body(1, null));
    assertEquals(2, keyed.getPageable().getNumberOfPages());
    assertFalse(PageLayout.isLicensed());
  }

  @Test
  public void cloneCopiesDeeplyOrThrowsCloneException() {
    ArrayList<List<String>> list = new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList("a"))));
    @SuppressWarnings("unchecked")
    ArrayList<List<String>> copy = (ArrayList<List<String>>) J2Printer.clone(list);
    assertEquals(list, copy);
    assertNotSame(list.get(0), copy.get(0));
    // A plain Object cannot be copied, and the call raises CloneException.
    assertThrows(CloneException.class, () -> J2Printer.clone(new Object()));
  }

  @Test
  public void pagePanelFollowsTheLayout() {
    printer.setCenterHeader("Title");
    JPanel panel = printer.makePagePanel(J2Printer.FIRST);
    // The panel's preferred size is the body size truncated to int.
    assertEquals((int) printer.getBodyWidth(), panel.getPreferredSize().width);
    assertEquals((int) printer.getBodyHeight(J2Printer.FIRST), panel.getPreferredSize().height);
    printer.setLeftMargin(0.5);
    double width = printer.getBodyWidth();
    printer.setLeftMargin(1);
    // Left margin 0.5 to 1 takes 36 more points from the width.
    assertEquals(width - 36, printer.makePagePanel(J2Printer.REST).getWidth(), 1);
  }

  @Test
  public void mainOpensItsWindowAndClosingItEndsTheProgram() throws Exception {
    // Runs main, closes its window and expects exit code 0.
    assertEquals(0, Gui.exitCodeAfterClosing(J2Printer.class.getName(), "main"));
  }

  @Test
  public void cancelPrintingCancelsTheSharedJob() throws Exception {
    printer.setSeparatePrintThread(false);
    printer.setPrintDialogUsed(false);
    int[] renders = new int[1];
    // The pageable calls cancelPrinting while it renders and counts each render in renders[0].
    printer.setPageable(cancelledBy(printer::cancelPrinting, renders));
    Set<String> before = Gui.pdfs();
    // The cancelled direct job surfaces as a RuntimeException from print.
    assertThrows(RuntimeException.class, printer::print);
    assertFalse("a failed job ends the printing", printer.isPrinting());
    assertEquals("and puts the component back", new Point(), printer.getLocation());
    int direct = renders[0];
    printer.setSeparatePrintThread(true);
    printer.print();
    for (int i = 0; i < 100 && printer.isPrinting(); i++)
      Thread.sleep(100);
    // The background job renders as many times as the direct one did, so the total doubles.
    assertEquals("the background job is the shared one, cancelled alike", 2 * direct, renders[0]);
    // No new PDF appears, so neither cancelled job produced output.
    assertEquals(before, Gui.pdfs());
  }
}
