/*
 * Runs a J2Printer's print job on its own thread. When the job has copies and pages, it shows the
 * print dialog if one is used, and prints only if that dialog was accepted or skipped. Each step
 * holds the shared lock and first reloads the layout from the PrinterJob. The protected hooks
 * carry the dialog choice, lock, layout setup and end report, so a subclass can route them
 * elsewhere.
 */
package com.pridarel.j2printerworks;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
BackgroundPrintThread prints a J2Printer's job on its own thread: the
print dialog when it is used, then the pages, then it reports that
printing is done.
*/
public class BackgroundPrintThread extends Thread
                       {

    private J2Printer printer;
    private PrinterJob printerJob;
    private ProgressPageable progressPageable;

public BackgroundPrintThread( J2Printer printer, PrinterJob printerJob,
    ProgressPageable progressPageable )
  {
  this.printer = printer;
  this.printerJob = printerJob;
  this.progressPageable = progressPageable;
  }

public void run()
  {
  try
    {
    boolean printDialogReturn = true;
    // Zero copies or zero pages skips both dialog and printing, but the finally block still
    // reports the end.
    if ( printerJob.getCopies() > 0 && progressPageable.getNumberOfPages() > 0 )
      {
      if ( isPrintDialogUsed() )
        synchronized ( getLock() )
          {
          initFromPrinterJob( printerJob );
          // A cancelled dialog returns false, which is both reported and used to skip printing.
          setPrintDialogResponse( printDialogReturn = printerJob.printDialog() );
          }
      if ( printDialogReturn )
        synchronized ( getLock() )
          {
          // Read again after the dialog, since its settings may have changed the job.
          initFromPrinterJob( printerJob );
          printerJob.print();
          }
      }
    }
  catch ( PrinterException pe )
    {
    pe.printStackTrace();
    }
  finally
    {
    printingDone();
    }
  } // run

// ---------- The printer's side ----------

protected boolean isPrintDialogUsed()
  {
  return printer.isPrintDialogUsed();
  }

protected void setPrintDialogResponse( boolean response )
  {
  printer.setPrintDialogResponse( response );
  }

protected Object getLock()
  {
  return PageLayout.lock;
  }

protected void initFromPrinterJob( PrinterJob job )
  {
  PageLayout.initFromPrinterJob( job );
  }

protected void printingDone()
  {
  printer.setPrinting( false );
  printer.setPageBeingPrinted( 0 );
  }

} // BackgroundPrintThread
