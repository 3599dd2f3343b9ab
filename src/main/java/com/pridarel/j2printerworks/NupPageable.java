/*
 * Prints several pages of a wrapped Pageable on each sheet. The constructor fixes a near-square
 * grid and the page count becomes a sheet count. Each sheet's Printable scales every page to fit
 * its cell, centres it, clips it and hands it to the wrapped Printable.
 */
package com.pridarel.j2printerworks;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
NupPageable prints nup pages of a Pageable on each sheet, scaled into a
grid over the sheet's imageable area.
*/
public class NupPageable implements Pageable
                       {

    private Pageable pageable;
    private int nup, columns, rows;

public NupPageable( Pageable pageable, int nup )
  {
  this.pageable = pageable;
  this.nup = nup;
  // Columns round the square root up and rows round nup over columns up, so nup 5 gives 3 columns
  // and 2 rows.
  columns = (int) Math.ceil( Math.sqrt( nup ) );
  rows = ( nup + columns - 1 ) / columns;
  }

public int getNumberOfPages()
  {
  // Rounds up, so 7 pages at 4 up need 2 sheets.
  return ( pageable.getNumberOfPages() + nup - 1 ) / nup;
  }

/** A sheet has the format of its first page. */
public PageFormat getPageFormat( int sheetIndex )
  {
  return pageable.getPageFormat( sheetIndex * nup );
  }

public Printable getPrintable( int sheetIndex )
  {
  return ( g, sheetFormat, index ) ->
    {
    double cellWidth = sheetFormat.getImageableWidth() / columns;
    double cellHeight = sheetFormat.getImageableHeight() / rows;
    for ( int cell = 0; cell < nup; ++cell )
      {
      int pageIndex = sheetIndex * nup + cell;
      // The last sheet may be partly filled: with 7 pages at 4 up, sheet 1 prints indices 4 to 6
      // and stops.
      if ( pageIndex >= pageable.getNumberOfPages() )
        break;
      PageFormat pageFormat = pageable.getPageFormat( pageIndex );
      // The smaller ratio fits the whole page into its cell without distortion.
      double scale = Math.min( cellWidth / pageFormat.getWidth(),
        cellHeight / pageFormat.getHeight() );
      // A fresh copy per cell keeps one cell's translate, scale and clip from carrying into the
      // next.
      Graphics2D g2 = (Graphics2D) g.create();
      g2.translate( sheetFormat.getImageableX() + ( cell % columns ) * cellWidth
          + ( cellWidth - pageFormat.getWidth() * scale ) / 2,
        sheetFormat.getImageableY() + ( cell / columns ) * cellHeight
          + ( cellHeight - pageFormat.getHeight() * scale ) / 2 );
      g2.scale( scale, scale );
      g2.clip( new Rectangle2D.Double( 0, 0, pageFormat.getWidth(), pageFormat.getHeight() ) );
      pageable.getPrintable( pageIndex ).print( g2, pageFormat, pageIndex );
      g2.dispose();
      }
    return Printable.PAGE_EXISTS;
    };
  }

} // NupPageable

