package com.pridarel.j2printerworks;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
PrintPreviewDialog shows the pages of a Pageable as images, one or two
at a time, with controls to turn the pages, zoom, print, set up the page
and close.
*/
public class PrintPreviewDialog extends JDialog
                       {

    private static int bufferCount = 4;
    private static boolean monochrome;
    private static double currentScale;
    private static int currentPageNumber;
    private static boolean currentTwoPageDisplay;
    private static String printLabel = "Print", pageSetupLabel = "Page Setup";

    private J2Printer printer;
    private Pageable pageable;
    private double scale;
    private int pageNumber;
    private boolean twoPageDisplay;
    private JPanel pagePanel = new JPanel();
    private JLabel pageLabel = new JLabel();

    /** The page images kept, the least recently shown dropped first. */
    private Map<Integer, BufferedImage> pageImages = new LinkedHashMap<Integer, BufferedImage>( 16, 0.75f, true )
      {
      protected boolean removeEldestEntry( Map.Entry<Integer, BufferedImage> eldest )
        {
        return size() > bufferCount;
        }
      };

/**
  Starts at the J2Printer's print preview scale, page number and two page
  display.
*/
public PrintPreviewDialog( Frame owner, boolean modal, J2Printer printer, Pageable pageable )
  {
  this( owner, modal, pageable, printer.getPrintPreviewScale(),
    printer.getPrintPreviewPageNumber(), printer.isPrintPreviewTwoPageDisplay(),
    printer.isPrintPreviewPageSetupButtonShown() );
  this.printer = printer;
  }

protected PrintPreviewDialog( Frame owner, boolean modal, Pageable pageable, double scale,
    int pageNumber, boolean twoPageDisplay, boolean pageSetupButtonShown )
  {
  super( owner, modal );
  this.pageable = pageable;
  this.scale = scale;
  this.pageNumber = pageNumber;
  this.twoPageDisplay = twoPageDisplay;
  JPanel controls = new JPanel();
  addButton( controls, "<", e -> turnPages( -1 ) );
  controls.add( pageLabel );
  addButton( controls, ">", e -> turnPages( 1 ) );
  addButton( controls, "-", e -> zoom( 1 / 1.25 ) );
  addButton( controls, "+", e -> zoom( 1.25 ) );
  addButton( controls, "1 | 2", e ->
    {
    this.twoPageDisplay = !this.twoPageDisplay;
    showPages();
    } );
  addButton( controls, printLabel, e ->
    {
    printPages();
    setVisible( false );
    } );
  if ( pageSetupButtonShown )
    addButton( controls, pageSetupLabel, e ->
      {
      this.pageable = showPageSetup();
      zoom( 1 );
      } );
  addButton( controls, "Close", e -> setVisible( false ) );
  getContentPane().add( controls, BorderLayout.NORTH );
  pagePanel.setBackground( Color.gray );
  getContentPane().add( new JScrollPane( pagePanel ), BorderLayout.CENTER );
  setSize( 800, 700 );
  setLocationRelativeTo( owner );
  showPages();
  }

private void addButton( JPanel controls, String label, ActionListener listener )
  {
  JButton button = new JButton( label );
  button.addActionListener( listener );
  controls.add( button );
  }

// ---------- Showing the pages ----------

private void showPages()
  {
  int numberOfPages = pageable.getNumberOfPages();
  pageNumber = Math.max( 1, Math.min( pageNumber, numberOfPages ) );
  pagePanel.removeAll();
  for ( int page = pageNumber;
        page <= numberOfPages && page < pageNumber + ( twoPageDisplay ? 2 : 1 );
        ++page )
    pagePanel.add( new JLabel( new ImageIcon( pageImages.computeIfAbsent( page,
      p -> renderPage( printer, pageable, p, scale, true, monochrome ) ) ) ) );
  pageLabel.setText( pageNumber + " / " + numberOfPages );
  currentScale = scale;
  currentPageNumber = pageNumber;
  currentTwoPageDisplay = twoPageDisplay;
  pagePanel.revalidate();
  pagePanel.repaint();
  } // showPages

private void turnPages( int direction )
  {
  pageNumber += direction * ( twoPageDisplay ? 2 : 1 );
  showPages();
  }

/** Multiplies the scale by factor and renders the pages anew. */
private void zoom( double factor )
  {
  scale *= factor;
  pageImages.clear();
  showPages();
  }

/** Prints the pages through the J2Printer. */
protected void printPages()
  {
  printer.print();
  }

/**
  Shows the J2Printer's print preview page setup dialog, else its page setup,
  then returns its pages afresh, in the chosen format.
*/
protected Pageable showPageSetup()
  {
  Dialog dialog = printer.getPrintPreviewPageSetupDialog();
  if ( dialog != null )
    dialog.setVisible( true );
  else
    printer.showPageSetupDialog();
  return printer.getPageable();
  }

/** Returns once the dialog is closed. */
public void waitForClose()
  {
  while ( isVisible() )
    try
      {
      Thread.sleep( 100 );
      }
    catch ( InterruptedException ie )
      {
      return;
      }
  }

// ---------- Static Methods ----------

/**
  Returns a page of the Pageable rendered as a BufferedImage.
  @param pageNumber the page, counted from 1.
*/
public static BufferedImage renderPage( J2Printer printer, Pageable pageable, int pageNumber,
    double scale, boolean showPageFrame, boolean monochrome )
  {
  PageFormat pageFormat = pageable.getPageFormat( pageNumber - 1 );
  int width = (int) Math.ceil( pageFormat.getWidth() * scale );
  int height = (int) Math.ceil( pageFormat.getHeight() * scale );
  BufferedImage image = new BufferedImage( width, height, monochrome
    ? BufferedImage.TYPE_BYTE_BINARY : BufferedImage.TYPE_INT_RGB );
  Graphics2D g = image.createGraphics();
  g.setColor( Color.white );
  g.fillRect( 0, 0, width, height );
  g.setColor( Color.black );
  if ( showPageFrame )
    g.drawRect( 0, 0, width - 1, height - 1 );
  g.scale( scale, scale );
  try
    {
    pageable.getPrintable( pageNumber - 1 ).print( g, pageFormat, pageNumber - 1 );
    }
  catch ( PrinterException pe )
    {
    pe.printStackTrace();
    }
  g.dispose();
  return image;
  } // renderPage

/** Sets how many page images the dialog keeps. */
public static void setBufferCount( int count )
  {
  bufferCount = count;
  }

/** Sets whether the dialog shows the pages in monochrome. */
public static void setMonochrome( boolean monochrome2 )
  {
  monochrome = monochrome2;
  }

public static double getCurrentScale()
  {
  return currentScale;
  }

public static int getCurrentPageNumber()
  {
  return currentPageNumber;
  }

public static boolean isCurrentTwoPageDisplay()
  {
  return currentTwoPageDisplay;
  }

/** Sets the labels of the Print and Page Setup buttons. */
public static void setStrings( J2Printer printer, String printLabel2, String pageSetupLabel2 )
  {
  printLabel = printLabel2;
  pageSetupLabel = pageSetupLabel2;
  }

} // PrintPreviewDialog
