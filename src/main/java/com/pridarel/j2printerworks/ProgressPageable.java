package com.pridarel.j2printerworks;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
ProgressPageable hands the pages of a Pageable on to the PrinterJob and
tells the J2Printer which page is being printed.
*/
public class ProgressPageable implements Pageable
                       {

    private J2Printer printer;
    private Pageable pageable;

public ProgressPageable( J2Printer printer, Pageable pageable )
  {
  this.printer = printer;
  this.pageable = pageable;
  }

public int getNumberOfPages()
  {
  return pageable.getNumberOfPages();
  }

public PageFormat getPageFormat( int pageIndex )
  {
  return pageable.getPageFormat( pageIndex );
  }

public Printable getPrintable( int pageIndex )
  {
  Printable printable = pageable.getPrintable( pageIndex );
  return ( g, pageFormat, index ) ->
    {
    setPageBeingPrinted( index + 1 );
    return printable.print( g, pageFormat, index );
    };
  }

/** Reports the page being printed, counted from 1. */
protected void setPageBeingPrinted( int pageNumber )
  {
  printer.setPageBeingPrinted( pageNumber );
  }

} // ProgressPageable
