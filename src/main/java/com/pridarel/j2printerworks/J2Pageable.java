package com.pridarel.j2printerworks;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;

/**
J2Pageable wraps a body Pageable: each of its pages carries the headers
and footers of its own PageLayout, falling back on the shared
PageLayout.defaults, with the body page printed inside the body area.
*/
public class J2Pageable implements Pageable
                       {

    /** Toggled by PageLayout when J2Printer.loopFlag is set. */
    static boolean branchToggle;

    private Pageable body;
    private PageLayout pageLayout;

/**
  @param body the Pageable whose pages are printed inside the body area.
*/
public J2Pageable( Pageable body )
  {
  this.body = body;
  pageLayout = new PageLayout( this, 0L );
  }

// ---------- Pageable ----------

public int getNumberOfPages()
  {
  return body.getNumberOfPages();
  }

public PageFormat getPageFormat( int pageIndex )
  {
  return getPageFormat();
  }

public Printable getPrintable( int pageIndex )
  {
  return ( g, pageFormat, index ) -> printPage( g, pageIndex );
  }

/**
  Paints the headers and footers of the page, then its body page inside
  the body area, scaled by the layout's scale.
*/
private int printPage( Graphics g, int pageIndex ) throws java.awt.print.PrinterException
  {
  int row = ( pageIndex == 0 ) ? J2Printer.FIRST : J2Printer.REST;
  paintPage( row, g, pageIndex + 1 );
  Rectangle2D area = getBodyArea( row );
  double scale = getBodyScale();
  Paper paper = new Paper();
  paper.setSize( area.getWidth() / scale, area.getHeight() / scale );
  paper.setImageableArea( 0, 0, paper.getWidth(), paper.getHeight() );
  PageFormat bodyFormat = new PageFormat();
  bodyFormat.setPaper( paper );
  Graphics2D g2 = (Graphics2D) g.create();
  g2.translate( area.getX(), area.getY() );
  g2.clip( new Rectangle2D.Double( 0, 0, area.getWidth(), area.getHeight() ) );
  g2.scale( scale, scale );
  body.getPrintable( pageIndex ).print( g2, bodyFormat, pageIndex );
  g2.dispose();
  return Printable.PAGE_EXISTS;
  } // printPage

// ---------- Layout ----------

/** Paints the headers and footers of a FIRST or REST page. */
protected void paintPage( int row, Graphics g, int pageNumber )
  {
  pageLayout.paintPage( row, g, pageNumber );
  }

/** Returns the body area of a FIRST or REST page, in points. */
protected Rectangle2D getBodyArea( int row )
  {
  return new Rectangle2D.Double( pageLayout.getLeftInset(), pageLayout.getRowTop( row ),
    pageLayout.getContentWidth(), pageLayout.getRowHeight( row ) );
  }

/** Returns the scale of the body pages. */
protected double getBodyScale()
  {
  return pageLayout.getScaleFactor();
  }

/** Returns the PageFormat of this J2Pageable's pages. */
public PageFormat getPageFormat()
  {
  return pageLayout.createPageFormat();
  }

/** Applies the PageFormat to this J2Pageable's pages. */
public void setPageFormat( PageFormat pageFormat )
  {
  pageLayout.applyPageFormat( pageFormat );
  }

/** Returns the value set on this layout, else the shared default. */
protected static Object either( Object value, Object defaultValue )
  {
  return ( value != null ) ? value : defaultValue;
  }

Object topLeftAt( int row )
  {
  return either( pageLayout.getTopLeftAt( row ), PageLayout.defaults.getTopLeftAt( row ) );
  }

Object topCenterAt( int row )
  {
  return either( pageLayout.getTopCenterAt( row ), PageLayout.defaults.getTopCenterAt( row ) );
  }

Object topRightAt( int row )
  {
  return either( pageLayout.getTopRightAt( row ), PageLayout.defaults.getTopRightAt( row ) );
  }

Font topFontAt( int row )
  {
  return (Font) either( pageLayout.getTopFontAt( row ), PageLayout.defaults.getTopFontAt( row ) );
  }

} // J2Pageable
