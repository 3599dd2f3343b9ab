/*
 * Adapts PrintPreviewDialog to a PrintPreviewBean. The starting state and the Page Setup button
 * come from bean getters, and printing and page setup go to the bean. The static methods forward
 * to the superclass's shared settings under other names.
 */
package unnamed;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.awt.print.Pageable;

import com.pridarel.j2printerworks.PrintPreviewDialog;

/**
 * The print preview dialog of a PrintPreviewBean.
 */
public class PreviewDialog extends PrintPreviewDialog {
  private PrintPreviewBean bean;

  /**
   * Starts at the bean's scale, first page (getResolution) and two page
   * display (isCancelled); Page Setup is shown when the bean isReady.
   */
  public PreviewDialog(Frame owner, boolean modal, PrintPreviewBean bean, Pageable pageable) {
    // The superclass clamps the starting page into the range 1 to the page count on first display.
    super(owner, modal, pageable, bean.getScale(), bean.getResolution(),
          bean.isCancelled(), bean.isReady());
    this.bean = bean;
  }

  protected void printPages() {
    bean.print();
  }

  protected Pageable showPageSetup() {
    if (bean.getParentDialog() != null)
      bean.getParentDialog().setVisible(true);
    else
      bean.pageDialog2();
    // The returned pages replace the shown ones, and the superclass then clears its cached images.
    return bean.getPrintablePages();
  }

  public void cleanUp() {
    // Blocks, polling, until the dialog is hidden.
    waitForClose();
  }

  public static BufferedImage renderPageImage(PrintPreviewBean bean, Pageable pageable, int pageNo,
                                              double ratio, boolean showPageFrame, boolean monochrome) {
    return renderPage(null, pageable, pageNo, ratio, showPageFrame, monochrome);
  }

  public static void setFormatIndex(int count) {
    setBufferCount(count);
  }

  public static void setFormatFlag(boolean monochrome) {
    setMonochrome(monochrome);
  }

  public static double getDialogWidth() {
    return getCurrentScale();
  }

  public static int getDialogHeight() {
    return getCurrentPageNumber();
  }

  public static boolean isDialogFlag() {
    return isCurrentTwoPageDisplay();
  }

  public static void saveDocument(PrintPreviewBean bean, String printLabel, String pageSetupLabel) {
    // Labels are read in the superclass constructor, so only dialogs built afterwards show them.
    setStrings(null, printLabel, pageSetupLabel);
  }
}
