package com.pridarel.j2printerworks;

import java.awt.Color;
import java.awt.Font;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

/**
DemoPageable is the page appended to every job while no valid key is
set: it says that the copy is unlicensed.
*/
public class DemoPageable implements Pageable
                       {

    private PageFormat pageFormat = PrinterJob.getPrinterJob().defaultPage();

public int getNumberOfPages()
  {
  return 1;
  }

public PageFormat getPageFormat( int pageIndex )
  {
  return pageFormat;
  }

public Printable getPrintable( int pageIndex )
  {
  return ( g, format, index ) ->
    {
    g.setColor( Color.black );
    g.setFont( new Font( Font.SERIF, Font.PLAIN, 14 ) );
    g.drawString( "Unlicensed copy: this page is added to every print job.",
      (int) format.getImageableX() + 36, (int) format.getImageableY() + 72 );
    return Printable.PAGE_EXISTS;
    };
  }

} // DemoPageable
