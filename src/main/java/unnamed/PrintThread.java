/*
 * Routes BackgroundPrintThread's hooks to a PrintPreviewBean and PrintPageLayout. The inherited
 * run asks the bean about the dialog, locks and configures through PrintPageLayout, and resets the
 * bean when done.
 */
package unnamed;

import java.awt.print.PrinterJob;

import com.pridarel.j2printerworks.BackgroundPrintThread;

/**
 * Prints a PrintPreviewBean's job on its own thread.
 */
public class PrintThread extends BackgroundPrintThread {
  private PrintPreviewBean bean;

  public PrintThread(PrintPreviewBean bean, PrinterJob printerJob, PageableWrapper pageable) {
    // A null printer is passed because every inherited hook that reads it is overridden here.
    super(null, printerJob, pageable);
    this.bean = bean;
  }

  protected boolean isPrintDialogUsed() {
    return bean.isShowPrintDialog();
  }

  protected void setPrintDialogResponse(boolean response) {
    bean.setPreviewEnabled(response);
  }

  protected Object getLock() {
    return PrintPageLayout.lock;
  }

  protected void initFromPrinterJob(PrinterJob job) {
    PrintPageLayout.configureFromPrinterJob(job);
  }

  protected void printingDone() {
    bean.setPrinting(false);
    bean.setCurrentPage(0);
  }
}
