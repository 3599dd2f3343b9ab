package com.pridarel.j2printerworks;

import com.sun.image.codec.jpeg.JPEGCodec;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.beans.Beans;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
J2Printer is a printing component that prints Pageables with headers,
footers and page numbering, and offers page setup, print preview and
export of the pages to HTML with one JPEG image per page.
*/
public class J2Printer extends JComponent
                       {

// ---------- Constants ----------

    /** Page selector for the first page. */
    public final static int FIRST = 1;
    /** Page selector for the remaining pages. */
    public final static int REST  = 0;
    /** Header or footer style without a border. */
    public final static int NONE  = 0;
    /** Header or footer style with a line. */
    public final static int LINE  = 1;
    /** Header or footer style with a box. */
    public final static int BOX   = 2;
    /** Landscape orientation. */
    public final static int LANDSCAPE         = 0;
    /** Portrait orientation. */
    public final static int PORTRAIT          = 1;
    /** Reverse landscape orientation. */
    public final static int REVERSE_LANDSCAPE = 2;
    /** Centered alignment. */
    public final static int CENTER            = 0;
    /** Left alignment. */
    public final static int LEFT              = -1;
    /** Right alignment. */
    public final static int RIGHT             = 1;
    /** Top alignment. */
    public final static int TOP               = -1;
    /** Bottom alignment. */
    public final static int BOTTOM            = 1;
    /** Points per inch. */
    public final static int PPI72 = 72;
    /** Passed as a header or footer style, it selects BOX. */
    public final static int GLOBAL = -1;

// ---------- Instance Variables ----------

    /** Icon drawn at design time. */
    private transient Image designImage;

    /** Pageables to be printed, in order. */
    private Vector pageables = new Vector();
    private Vector spareVector = new Vector();
    private String printJobName;
    private int numberOfCopies;
    private boolean printDialogUsed, separateThread;
    private boolean printing = false, printDialogResponse = true, printPreviewClosed = true;
    private int pageBeingPrinted = 0, nup = 0;
    private double printPreviewScale;
    private Dialog printPreviewPageSetupDialog;
    private int printPreviewPageNumber;
    private boolean printPreviewTwoPageDisplay, printPreviewPageSetupButton;
    private static PrinterJob printerJob = null;
    private Component parentFrame = null;
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport( this );
    private static String version, authorName, websiteUrl;
    static Class ancestorClass;

    /** Zero in normal operation; a nonzero value selects alternate code paths. */
    public static int loopFlag;

// ---------- Obfuscated Strings ----------

  private static String[] stringTable = {
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars("")),
  xorToString(toXorChars(""))
  };

  static {
  version = unmaskString(xorToString(toXorChars("")));
  authorName = unmaskString(xorToString(toXorChars("")));
  websiteUrl = unmaskString(xorToString(toXorChars("")));
  }

// ---------- Constructors ----------

/** Default constructor. */
public J2Printer()
  {
  this( "", (PrinterJob)null );
  }

/**
  @param pageable Pageable to install. */
public J2Printer( Pageable pageable )
  {
  this( "", (PrinterJob)null );
  setPageable( pageable );
  }

/**
  @param printerJob2 -- Optional printerJob to use. If null, a default
  printerJob is used.
  @see setPrinterJob
*/
public J2Printer( PrinterJob printerJob2 )
  {
  this( "", printerJob2 );
  }

/**
  @param printerJob2 -- Optional printerJob to use. If null, a default
  printerJob is used.
  @param pageable Pageable to install.
  @see setPrinterJob
*/
public J2Printer( PrinterJob printerJob2, Pageable pageable )
  {
  this( "", printerJob2 );
  setPageable( pageable );
  }

/** @param param parameter passed to setParam. */
public J2Printer( String param )
  {
  this( param, (PrinterJob) null );
  }

/**
  Uses the currently shared PrinterJob.
  @param param parameter passed to setParam.
  @param pageable Pageable to install.
*/
public J2Printer( String param, Pageable pageable )
  {
  this( param, printerJob );
  setPageable( pageable );
  }

/**
  @param param -- parameter passed to setParam.
  @param intendedPrinterJob -- Optional printerJob to use. If null, a
  default printerJob is used.
  @see getPrinterJob
  @see setPageable
*/
public J2Printer( String param, PrinterJob intendedPrinterJob )
  {
  this.setPrinterJob( intendedPrinterJob );

  // Take the paper size and settings from the PrinterJob in use
  PrinterJob ultimatePrinterJob = getPrinterJob();
  PageFormat pageFormat = ultimatePrinterJob.defaultPage();
  PageLayout.setPaperSize( pageFormat.getWidth(),
    pageFormat.getHeight() );
  PageLayout.initFromPrinterJob( ultimatePrinterJob );

  configure( param, new Book() );
  }

/**
  The String parameter is not used; setParam receives an empty string.
  @param intendedPrinterJob -- Optional printerJob to use. If null, a
  default printerJob is used.
  @param pageable Pageable to install.
  @see getPrinterJob
  @see setPageable
*/
public J2Printer( String param, PrinterJob intendedPrinterJob,
  Pageable pageable )
  {
  this( "", intendedPrinterJob );
  setPageable( pageable );
  }

J2Printer( String param, boolean dummy )
  {
  configure( param, new Book() );
  setPageable( new Book() );
  }

private void configure( String param, Pageable pageable )
  {
  setParam( param );
  setPageable( pageable );
  setSize( 32, 32 );
  designImage = null;
  setNup( 1 );
  setStartingPageNumber( 1 );
  setPrintPreviewScale( 0.50 );
  setPrintPreviewPageSetupDialog( null );
  setPrintPreviewPageNumber( 1 );
  setPrintPreviewTwoPageDisplay( false );
  showPrintPreviewPageSetupButton( true );
  setPrintDialogUsed( true );
  setSeparatePrintThread( true );
  setLocale( null );
  }

// ---------- Constructor Support Methods ----------

/**
  Initializes the page layout key table from the given parameter.
*/
public void setParam( String param )
  {
  PageLayout.initKeyTable( param );
  }

/**
  Sets the PrinterJob that should be used by J2Printer to start the
  final print job.
  @param printerJob2 -- If null, a default printerJob is used.
  @see getPrinterJob
*/
public void setPrinterJob( PrinterJob printerJob2 )
  {
  if ( printerJob2 == null )
    {
    J2Printer.printerJob = PrinterJob.getPrinterJob();
    setNumberOfCopies( 1 );
    setPrintJobName( unmaskString( stringTable[ 44 ] ) );
    if ( loopFlag != 0 )
      {
      J2Printer.printerJob = printerJob2;
      setNumberOfCopies( printerJob2.getCopies() );
      setPrintJobName( printerJob2.getJobName() );
      }
    }
  else
    {
    J2Printer.printerJob = printerJob2;
    setNumberOfCopies( printerJob2.getCopies() );
    setPrintJobName( printerJob2.getJobName() );
    }
  fire( unmaskString( stringTable[ 45 ] ) );
  }

/**
  Returns the PrinterJob that is currently shared by J2Printer
  instances.
  @return the current PrinterJob.
  @see setPrinterJob
*/
public synchronized PrinterJob getPrinterJob()
  {
  return printerJob;
  }

// ---------- Pageable (Data) Methods ----------

/**
  @see setPageable
*/
public void clearPageable()
  {
  pageables = new Vector();
  } // clearPageable

/**
  @see setPageable
*/
public void addPageable( Pageable pageable )
  {
  pageables.addElement( pageable );
  } // addPageable

/**
  Merge multiple Pageables into one sequentially ordered pageable.
*/
public Pageable mergePageables( Vector pageables2 )
  {
  switch ( pageables2.size() )
    {
    case 0:
      return new Book();
    case 1:
      return (Pageable) pageables2.elementAt( 0 );
    } // switch
  Book masterPageable = new Book();
  for ( int pageableIndex = 0; pageableIndex < pageables2.size(); ++pageableIndex )
    {
    Pageable subPageable = (Pageable) pageables2.elementAt( pageableIndex );
    int subPageableQuantity = subPageable.getNumberOfPages();
    for ( int subPageableIndex = 0; subPageableIndex < subPageableQuantity; ++subPageableIndex )
      masterPageable.append( subPageable.getPrintable( subPageableIndex ),
        subPageable.getPageFormat( subPageableIndex ) );
    } // for
  return masterPageable;
  } // mergePageables

private Pageable combinePageables( Pageable pageable1, Pageable pageable2 )
  {
  return joinPageables( pageable1, pageable2 );
  } // combinePageables

/**
  Joins two Pageables. If either has no pages, the other one is
  returned unchanged.
*/
public Pageable joinPageables( Pageable pageable1, Pageable pageable2 )
  {
  if ( pageable1.getNumberOfPages() == 0 )
    return pageable2;
  if ( pageable2.getNumberOfPages() == 0 )
    return pageable1;
  Book combinationPageable = new Book();
  int page1PageReadIndex;
  int page1PageQuantity = pageable1.getNumberOfPages();
  for ( page1PageReadIndex = 0;
         page1PageReadIndex < page1PageQuantity;
         ++page1PageReadIndex )
    combinationPageable.append( pageable1.getPrintable( page1PageReadIndex ),
      pageable1.getPageFormat( page1PageReadIndex ) );
  for ( int page2PageReadIndex = 0,
        page2PageQuantity = pageable2.getNumberOfPages();
        page2PageReadIndex < page2PageQuantity;
        ++page2PageReadIndex )
    combinationPageable.append( pageable2.getPrintable( page2PageReadIndex ),
      pageable2.getPageFormat( page2PageReadIndex ) );
  return combinationPageable;
  } // joinPageables

// ---------- Java Supplemental Method -- PageFormat specific ----------

/**
  Displays a platform specific "Page Setup" dialog for the shared
  global PageFormat.
  @return PageFormat returned by the dialog.
*/
public PageFormat showPageSetupDialog()
  {
  return showPageSetupDialog( null );
  }

/**
  Displays a platform specific "Page Setup" dialog for the supplied
  J2Pageable object.
  @param pageableIn Object to get PageFormat from (and set). If null,
  shared global PageFormat is used.
  @return PageFormat returned by the dialog.
*/
public PageFormat showPageSetupDialog( J2Pageable pageableIn )
  {
  setBusyCursor( getParentFrame(), true );
  PageFormat pageFormat2 = runPageSetup( pageableIn );
  setBusyCursor( getParentFrame(), false );
  return pageFormat2;
  }

PageFormat runPageSetup( J2Pageable pageableIn )
  {
  // Get defaults from PrinterJob before invoking dialog
  PageLayout.initFromPrinterJob( getPrinterJob() );
  PageFormat oldPageFormat = ( pageableIn == null )
    ? PageLayout.defaults.createPageFormat()
    :  pageableIn.getPageFormat();
  PageFormat returnedPageFormat = getPrinterJob().pageDialog(
                                    oldPageFormat );
  if ( pageableIn == null )
    {
    PageLayout.defaults.applyPageFormat( returnedPageFormat );
    if ( loopFlag != 0 )
      pageableIn.setPageFormat( returnedPageFormat );
    }
  else
    pageableIn.setPageFormat( returnedPageFormat );
  PageLayout.initFromPrinterJob( getPrinterJob() );
  return returnedPageFormat;
  } // runPageSetup

// ---------- Printing Methods ----------

/**
  Installs the given Pageable and prints it.
*/
public void print( Pageable pageable )
  {
  setPageable( pageable );
  print();
  }

/**
  Prints the current Pageable, showing the print dialog if it is used.
  Occurs on a background thread if setSeparatePrintThread( true ) is
  called.
*/
public void print()
  {
  setBusyCursor( getParentFrame(), true );
  setPrinting( true );
  PageLayout.resetDate();
  try
    {
    if ( isSeparatePrintThread() )
      {
      printInBackground();
      if ( loopFlag != 0 ) printDirect();
      }
    else printDirect();
    }
  finally
    {
    setBusyCursor( getParentFrame(), false );
    }
  }

/**
  Cancels the job of the shared PrinterJob.
*/
public void cancelPrinting()
  {
  printerJob.cancel();
  }

void printDirect()
  {
  // Move off screen while printing
  Point savedLocation = getLocation();
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  setLocation( screenSize.width - 1, screenSize.height
    - 1 );
  PrinterJob usablePrinterJob = getPrinterJob();
  Pageable pageable = getPageable();
  ProgressPageable progressPageable = new ProgressPageable( this,
    pageable );
  // Hand printing duties over to the underlying PrinterJob
  usablePrinterJob.setPageable( progressPageable );
  usablePrinterJob.setJobName( getPrintJobName() );
  usablePrinterJob.setCopies( getNumberOfCopies() );
  boolean printDialogReturn = true;
  RuntimeException printError = null;

  if ( getNumberOfCopies() > 0
    && progressPageable.getNumberOfPages() > 0 )
    {
    try
      {
      if ( isPrintDialogUsed() )
        {
        synchronized ( PageLayout.lock )
          {
          PageLayout.initFromPrinterJob( usablePrinterJob );
          printDialogReturn = usablePrinterJob.printDialog();
          }
        // Store User response for later reference.
        setPrintDialogResponse( printDialogReturn );
        Thread.yield();
        }
      if ( printDialogReturn )
        synchronized ( PageLayout.lock )
          {
          PageLayout.initFromPrinterJob( usablePrinterJob );
          usablePrinterJob.print();
          } // synchronized
      } // try
    catch ( PrinterException pe )
      {
      printError = new RuntimeException( unmaskString( stringTable[59] )
        + pe.getMessage() + unmaskString( stringTable[58] ) );
      }
    }
  setLocation( savedLocation );
  repaint();
  setPrinting( false );
  setPageBeingPrinted( 0 );
  if ( printError != null ) throw printError;
  } // printDirect

void printInBackground()
  {
  // Move off screen while printing
  Point savedLocation = getLocation();
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  setLocation( screenSize.width - 1, screenSize.height
    - 1 );
  PrinterJob usablePrinterJob = getPrinterJob();
  Pageable pageable = getPageable();
  ProgressPageable progressPageable = new ProgressPageable( this,
    pageable );
  usablePrinterJob.setPageable( progressPageable );
  usablePrinterJob.setJobName( getPrintJobName() );
  usablePrinterJob.setCopies( getNumberOfCopies() );
  try
    {
    new BackgroundPrintThread( this,
      usablePrinterJob,
      progressPageable ).start();
    }
  catch ( Exception e )
    {
    System.err.println( unmaskString( stringTable[32] )
      + e );
    }
  setLocation( savedLocation );
  repaint();
  } // printInBackground

// ---------- Print Preview Methods ----------

/**
  Installs the given Pageable and displays the print preview dialog.
  @param container component whose Frame is used as parent.
  @param pageableIn pageable to display and optionally print.
*/
public void showPrintPreviewDialog( Container container, Pageable pageableIn )
  {
  setPageable( pageableIn );
  showPrintPreviewDialog( container );
  }

/**
  Displays the print preview dialog for the current Pageable.
  @param parentFramePreferred the Frame, or a component inside the
  Frame, to use as parent.
*/
public void showPrintPreviewDialog( Component parentFramePreferred )
  {
  setBusyCursor( parentFramePreferred, true );
  showPrintPreview( parentFramePreferred, getPageable() );
  setBusyCursor( parentFramePreferred, false );
  }

/**
  Displays the print preview dialog for the current Pageable, using the
  parent frame set by setParentFrame.
*/
public void showPrintPreviewDialog()
  {
  showPrintPreviewDialog( getParentFrame() );
  }

/**
  Installs the given Pageable and displays the print preview dialog.
  @param pageableIn pageable to display and optionally print.
*/
public void showPrintPreviewDialog( Pageable pageableIn )
  {
  setPageable( pageableIn );
  showPrintPreviewDialog();
  }

private void showPrintPreview( Component parentFramePreferred,
    Pageable inputPageable )
  {
  setPrintPreviewClosed( false );
  Frame ownerFrame = ( parentFramePreferred instanceof Frame )
                    ? (Frame) parentFramePreferred
                    : (Frame) SwingUtilities.getAncestorOfClass( ( ancestorClass == null )
                                         ? ( ancestorClass = loadClass( unmaskString( stringTable[48] ) ) )
                                         : ancestorClass,
                                         parentFramePreferred );
  JFrame hiddenFrame = null;
  if ( ownerFrame == null )
    ownerFrame = hiddenFrame = new JFrame();

  PrintPreviewDialog printPreviewDialog = new PrintPreviewDialog( ownerFrame,
    true, this, inputPageable );
  printPreviewDialog.setVisible( true );
  printPreviewDialog.waitForClose();
  printPreviewDialog.dispose();
  printPreviewDialog = null;
  if ( hiddenFrame != null )
    hiddenFrame.dispose();
  setPrintPreviewClosed( true );
  } // showPrintPreview

/**
  Shows or hides the Page Setup button within the Print Preview
  Dialog. By default, the Page Setup button within the Print Preview
  Dialog is visible.
  @param printPreviewPageSetupButton2 true to show button, false to
  hide button.
*/
public void showPrintPreviewPageSetupButton( boolean printPreviewPageSetupButton2 )
  {
  printPreviewPageSetupButton = printPreviewPageSetupButton2;
  }

boolean isPrintPreviewPageSetupButtonShown()
  {
  return printPreviewPageSetupButton;
  }

/**
  Sets two strings used by the Print Preview dialog.
  @param printButtonLabel
  @param printPreviewPageSetupButtonLabel
*/
public void setPrintPreviewString( String printButtonLabel,
    String printPreviewPageSetupButtonLabel )
  {
  PrintPreviewDialog.setStrings( this, printButtonLabel,
    printPreviewPageSetupButtonLabel );
  }

/**
  Sets the specified window to the busy or normal cursor and shows its
  glass pane while busy.
  @param parentFrame2 the window to change; ignored unless it is a
  RootPaneContainer.
  @param busy true to set busy mode, false to set normal mode.
*/
public static void setBusyCursor( Component parentFrame2, boolean busy )
  {
  if ( parentFrame2 != null
    && parentFrame2 instanceof RootPaneContainer )
    {
    Component mouseInterceptorPanel = ( (RootPaneContainer)
                                        parentFrame2 ).getGlassPane();
    Cursor cursor = busy ? Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR )
                         : Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR );
    parentFrame2.setCursor( cursor );
    mouseInterceptorPanel.setCursor( cursor );
    mouseInterceptorPanel.setVisible( busy );
    } // if
  } // setBusyCursor

/**
  Sets the component used as parent by showPrintPreviewDialog() and
  for the busy cursor.
  @param parentFrame2 Parent component to set
 */
public void setParentFrame( Component parentFrame2 )
  {
  parentFrame = parentFrame2;
  } // setParentFrame

/**
  Returns the component set by setParentFrame.
  @return the parent component
 */
public Component getParentFrame()
  {
  return parentFrame;
  } // getParentFrame

/**
  Returns the specified page of the current Pageable rendered as a
  BufferedImage at full scale.
  @param pageNumber the page to render.
*/
public BufferedImage getPageImage( int pageNumber )
  {
  return getPageImage( pageNumber, 1.0, true, false );
  }

/**
  Returns the specified page of the current Pageable rendered as a
  BufferedImage.
  @param pageNumber the page to render.
*/
public BufferedImage getPageImage( int pageNumber,
    double pageScale,
    boolean showPageFrame,
    boolean convertToMonochrome )
  {
  return getPageImage( getPageable(), pageNumber,
    pageScale, showPageFrame, convertToMonochrome );
  }

/**
  Returns the specified page of the given Pageable rendered as a
  BufferedImage.
  @param pageableIn the Pageable to render from.
  @param pageNumber the page to render.
  @param pageScale scale of the image.
  @param showPageFrame whether to draw the page frame.
  @param convertToMonochrome whether to produce a monochrome image.
*/
public BufferedImage getPageImage( Pageable pageableIn,
    int pageNumber,
    double pageScale,
    boolean showPageFrame,
    boolean convertToMonochrome )
  {
  return PrintPreviewDialog.renderPage( this,
    pageableIn,
    pageNumber,
    pageScale,
    showPageFrame,
    convertToMonochrome );
  }

/**
   Specify the number of page images to keep in memory when using the
   Print Preview dialog.
   @param numberOfPageImageBuffers Amount of page image storage space.
*/
public void setNumberOfPageImageBuffers( int numberOfPageImageBuffers )
  {
  PrintPreviewDialog.setBufferCount( numberOfPageImageBuffers );
  }

/**
   Specify whether page images are monochrome.
   @param monochrome If true, page images are monochrome.
*/
public void setPageImagesMonochrome( boolean monochrome )
  {
  PrintPreviewDialog.setMonochrome( monochrome );
  }

public void saveImageToJPEG( BufferedImage image,
    String pathToJPEGFile )
  {
  try
    {
    FileOutputStream fos = new FileOutputStream( pathToJPEGFile );
    try
      {
      // Encodes the image as JPEG into the file
      JPEGCodec.createJPEGEncoder( fos ).encode( image );
      }
    finally
      {
      fos.close();
      }
    }
  catch ( java.io.IOException ioe )
    {
    ioe.printStackTrace();
    }
  }

/**
  Writes the pages as HTML files with one JPEG image per page.
  @param outputHTMLFilePath the directory where the files are stored.
  @param saveAsFilename name of the main HTML file.
  @param pageScale a fraction for scaling the page.
*/
public void printToHTML( String outputHTMLFilePath,
    String saveAsFilename,
    double pageScale )
  {
  BufferedWriter rootHTMLFileWriter = null;
  int pageableNumberOfPages;
  String htmlFileTitle;
  setBusyCursor( parentFrame, true );
  Pageable pageable;
  BufferedWriter pageHTMLFileWriter = null;
  try
    {
    if ( outputHTMLFilePath == null
      || outputHTMLFilePath.equals( "" ) )
      outputHTMLFilePath = "";
    addExtension:
      {
      if ( saveAsFilename == null
        || saveAsFilename.equals( "" ) )
        {
        saveAsFilename = unmaskString( stringTable[27] );
        if ( loopFlag == 0 ) break addExtension;
        }
      if ( !saveAsFilename.toLowerCase().endsWith( unmaskString( stringTable[21] ) ) )
        saveAsFilename += unmaskString( stringTable[21] );
      } // addExtension
    pageable = getPageable();
    pageableNumberOfPages = pageable.getNumberOfPages();
    if ( pageableNumberOfPages == 0 )
      {
      setBusyCursor( parentFrame, false );
      return;
      }
    htmlFileTitle = saveAsFilename.substring( 0,
      saveAsFilename.length() - 5 );
    // An empty path is the current directory, not the root
    if ( outputHTMLFilePath.length() > 0
      && !outputHTMLFilePath.endsWith( File.separator ) )
      outputHTMLFilePath += File.separator;
    rootHTMLFileWriter = new BufferedWriter( new FileWriter( outputHTMLFilePath + saveAsFilename,
      false ) );
    writeLine( rootHTMLFileWriter,
      unmaskString( stringTable[16] ) );
    writeLine( rootHTMLFileWriter,
      unmaskString( stringTable[5] ) );
    writeLine( rootHTMLFileWriter,
      unmaskString( stringTable[22] )
      + htmlFileTitle
      + unmaskString( stringTable[12] ) );
    writeLine( rootHTMLFileWriter,
      unmaskString( stringTable[22] )
      + htmlFileTitle
      + unmaskString( stringTable[17] ) );
    writeLine( rootHTMLFileWriter,
      unmaskString( stringTable[6] ) );
    rootHTMLFileWriter.flush();
    rootHTMLFileWriter.close();
    pageHTMLFileWriter = new BufferedWriter( new FileWriter( outputHTMLFilePath
      + htmlFileTitle
      + unmaskString( stringTable[13] ),
      false ) );
    writeLine( pageHTMLFileWriter,
      unmaskString( stringTable[23] ) );
    writeLine( pageHTMLFileWriter,
      unmaskString( stringTable[26] ) );
    for ( int pageNumber = 1; pageNumber <= pageableNumberOfPages; ++pageNumber )
      {
      writeLine( pageHTMLFileWriter,
        unmaskString( stringTable[8] ) );
      writeLine( pageHTMLFileWriter,
        unmaskString( stringTable[20] )
        + htmlFileTitle
        + unmaskString( stringTable[10] )
        + pageNumber + unmaskString( stringTable[9] ) );
      writeLine( pageHTMLFileWriter,
        unmaskString( stringTable[29] ) + pageNumber + unmaskString( stringTable[25] ) );
      writeLine( pageHTMLFileWriter,
        unmaskString( stringTable[24] ) );
      } // for
    writeLine( pageHTMLFileWriter,
      unmaskString( stringTable[30] ) );
    pageHTMLFileWriter.flush();
    pageHTMLFileWriter.close();
    for ( int pageNumber = 1; pageNumber <= pageableNumberOfPages; ++pageNumber )
      {
      pageHTMLFileWriter = new BufferedWriter( new FileWriter( outputHTMLFilePath
        + htmlFileTitle
        + unmaskString( stringTable[10] )
        + pageNumber + unmaskString( stringTable[21] ),
        false ) );
      writeLine( pageHTMLFileWriter,
        unmaskString( stringTable[15] ) + pageNumber );
      writeLine( pageHTMLFileWriter,
        unmaskString( stringTable[18] ) );
      // The page after the last one is the first one
      writeLine( pageHTMLFileWriter,
        unmaskString( stringTable[20] )
        + htmlFileTitle
        + unmaskString( stringTable[10] )
        + (
          pageNumber + 1 <= pageableNumberOfPages
            ? pageNumber + 1
            : 1 ) + unmaskString( stringTable[28] ) );
      writeLine( pageHTMLFileWriter,
        unmaskString( stringTable[19] )
        + htmlFileTitle
        + unmaskString( stringTable[10] )
        + pageNumber + unmaskString( stringTable[7] ) );
      writeLine( pageHTMLFileWriter,
        unmaskString( stringTable[11] ) );
      pageHTMLFileWriter.flush();
      pageHTMLFileWriter.close();
      BufferedImage pageImageToSave = getPageImage( pageable,
        pageNumber,
        pageScale,
        true,
        true );
      saveImageToJPEG( pageImageToSave,
        outputHTMLFilePath
        + htmlFileTitle
        + unmaskString( stringTable[10] )
        + pageNumber + unmaskString( stringTable[14] ) );
      } // for
    } // try
  catch ( java.io.IOException ioe )
    {
    ioe.printStackTrace();
    try
      {
      // The file being written when the error came is still open
      if ( rootHTMLFileWriter != null ) rootHTMLFileWriter.close();
      if ( pageHTMLFileWriter != null ) pageHTMLFileWriter.close();
      }
    catch ( java.io.IOException closeError )
      {
      }
    setBusyCursor( parentFrame, false );
    return;
    }
  setBusyCursor( parentFrame, false );
  } // printToHTML

private void writeLine( BufferedWriter writer,
    String text )
    throws java.io.IOException
  {
  writer.write( text );
  writer.newLine();
  } // writeLine

private Image loadImage( String urlString )
  {
  Image image = null;
  try
    {
    image = createImage(
              (ImageProducer) getClass().getResource( urlString ).getContent() );
    }
  catch ( Exception e )
    {
    }
  return image;
  } // loadImage

// ---------- Drawing ----------

/**
  Draws the J2Printer icon at design time.
*/
public synchronized void paint( Graphics g )
  {
  Graphics2D g2 = (Graphics2D) g;
  if ( designImage == null )
    designImage = loadImage( unmaskString( stringTable[39] ) );
  if ( designImage != null && Beans.isDesignTime() )
    g2.drawImage( designImage, 0, 0, this );
  }

/**
  Returns the fixed icon size.
*/
public Dimension getPreferredSize()
  {
  return new Dimension( 32, 32 );
  }

/**
  Returns the fixed icon size.
*/
public Dimension getMinimumSize()
  {
  return getPreferredSize();
  }

/**
  Returns the fixed icon size.
*/
public Dimension getMaximumSize()
  {
  return getPreferredSize();
  }

private static void pauseForInput()
  {
  System.out.println( unmaskString( stringTable[57] ) );
  try
    {
    System.in.read();
    }
  catch ( Exception e )
    {
    }
  } // pauseForInput

// ---------- Beans Support Methods ----------

/** Returns a deep copy of the object made by serialization. */
public static Object clone( Object object )
  {
  try
    {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream( baos );
    out.writeObject( object );
    out.flush();
    byte[] objectData = baos.toByteArray();
    out.close();
    ObjectInputStream in = new ObjectInputStream( new ByteArrayInputStream( objectData ) );
    Object retval = in.readObject();
    in.close();
    return retval;
    }
  catch ( Exception e )
    {
    throw new CloneException( e.toString()
      + unmaskString( stringTable[50] )
      + object.toString()
      + unmaskString( stringTable[51] )
      + unmaskString( stringTable[49] ) );
    }
  } // clone

// ---------- Get/Set Methods ----------

/**
  Sets the shared PageFormat of the page layout.
  @param pageFormat PageFormat to apply.
*/
public void setPageFormat( PageFormat pageFormat )
  {
  PageLayout.defaults.applyPageFormat( pageFormat );
  }

/**
  Returns a PageFormat made from the shared page layout.
*/
public PageFormat getPageFormat()
  {
  return PageLayout.defaults.createPageFormat();
  }

/**
  Returns a new JPanel sized to the body area of the given page.
  @param pageNumber
*/
public JPanel makePagePanel( int pageNumber )
  {
  JPanel panel = new JPanel();
  int width = (int) PageLayout.defaults.getContentWidth();
  int height = (int) PageLayout.defaults.getRowHeight( pageNumber );
  Dimension dimension = new Dimension( width, height );
  panel.setSize( dimension );
  panel.setPreferredSize( dimension );
  return panel;
  }

/** Returns the width of the usable body, in points */
public double getBodyWidth()
  {
  return PageLayout.defaults.getContentWidth();
  }

/** Returns the height of the usable body, in points */
public double getBodyHeight( int pageNumber )
  {
  return PageLayout.defaults.getRowHeight( pageNumber );
  }

/**
  Replaces all Pageables that J2Printer is managing with the given one.
  @param pageable Pageable to manage
*/
public void setPageable( Pageable pageable )
  {
  pageables = new Vector();
  pageables.addElement( pageable );
  fire( unmaskString( stringTable[ 0 ] ) );
  }

/**
  Returns the managed Pageables merged into one. */
public synchronized Pageable getPageable()
  {
  Pageable superPageable = buildPageable();
  // Without a valid key, demo pages are appended
  if ( !PageLayout.isKeyValid() )
    {
    Pageable demoPageable = new DemoPageable();
    superPageable = combinePageables( superPageable, demoPageable );
    }
  return superPageable;
  } // getPageable

synchronized Pageable buildPageable()
  {
  Pageable sessionPageable = mergePageables( pageables );
  if ( nup > 1 )
    sessionPageable = new NupPageable( sessionPageable, nup );
  return sessionPageable;
  } // buildPageable

/**
  Sets the job name used for the print job.
*/
public void setPrintJobName( String printJobName2 )
  {
  printJobName = printJobName2;
  fire( unmaskString( stringTable[2] ) );
  }

/**
  Returns the job name used for the print job.
*/
public synchronized String getPrintJobName()
  {
  return printJobName;
  }

/**
  Sets number of copies to print when print operation is invoked.
*/
public void setNumberOfCopies( int numberOfCopies2 )
  {
  numberOfCopies = numberOfCopies2;
  fire( unmaskString( stringTable[31] ) );
  }

/**
  Returns the number of copies to print when print operation is
  invoked. This value is initialized from the PrinterJob passed to
  setPrinterJob.
*/
public synchronized int getNumberOfCopies()
  {
  return numberOfCopies;
  }

/**
  Sets whether to show the print dialog when print operation is
  invoked. Default is true.
*/
public void setPrintDialogUsed( boolean printDialogUsed2 )
  {
  printDialogUsed = printDialogUsed2;
  fire( unmaskString( stringTable[ 4 ] ) );
  }

/**
  Gets whether to show the print dialog when print operation is
  invoked.
*/
public synchronized boolean isPrintDialogUsed()
  {
  return printDialogUsed;
  }

/** Whether a separate print thread is used to print. Default true. */
public void setSeparatePrintThread( boolean separatePrintThread )
  {
  separateThread = separatePrintThread;
  fire( unmaskString( stringTable[ 42 ] ) );
  }

/**
  Returns whether a separate print thread is used to print.
*/
public synchronized boolean isSeparatePrintThread()
  {
  return separateThread;
  }

// Print Status

/** Whether printing is currently in progress or not. */
void setPrinting( boolean printing2 )
  {
  printing = printing2;
  fire( unmaskString( stringTable[43] ) );
  Thread.yield();
  }
/**
  Returns true while printing is in progress.
*/
public synchronized boolean isPrinting()
  {
  return printing;
  }

/** Page being printed currently. Zero when printing is done. */
void setPageBeingPrinted( int pageBeingPrinted2 )
  {
  pageBeingPrinted = pageBeingPrinted2;
  fire( unmaskString( stringTable[47] ) );
  Thread.yield();
  }
public synchronized int getPageBeingPrinted()
  {
  return pageBeingPrinted;
  }

/**
  Stores the response of the print dialog.
*/
void setPrintDialogResponse( boolean printDialogResponse2 )
  {
  printDialogResponse = printDialogResponse2;
  fire( unmaskString( stringTable[36] ) );
  Thread.yield();
  }
public synchronized boolean isPrintDialogResponse()
  {
  return printDialogResponse;
  }

// Print Preview

/** true if the Print Preview Dialog has been closed */
void setPrintPreviewClosed( boolean printPreviewClose )
  {
  printPreviewClosed = printPreviewClose;
  fire( unmaskString( stringTable[65] ) );
  Thread.yield();
  }
public synchronized boolean isPrintPreviewClosed()
  {
  return printPreviewClosed;
  }

public void setPrintPreviewScale( double printPreviewScale2 )
  {
  printPreviewScale = printPreviewScale2;
  fire( unmaskString( stringTable[85] ) );
  }
public synchronized double getPrintPreviewScale()
  {
  return printPreviewScale;
  }
public synchronized double getCurrentPrintPreviewScale()
  {
  return PrintPreviewDialog.getCurrentScale();
  }

/**
  Sets the page number used by the print preview dialog.
*/
public void setPrintPreviewPageNumber( int printPreviewPageNumber2 )
  {
  printPreviewPageNumber = printPreviewPageNumber2;
  fire( unmaskString( stringTable[79] ) );
  }
public synchronized int getPrintPreviewPageNumber()
  {
  return printPreviewPageNumber;
  }
public synchronized int getCurrentPrintPreviewPageNumber()
  {
  return PrintPreviewDialog.getCurrentPageNumber();
  }

public void setPrintPreviewTwoPageDisplay( boolean printPreviewTwoPageDisplay2 )
  {
  printPreviewTwoPageDisplay = printPreviewTwoPageDisplay2;
  fire( unmaskString( stringTable[46] ) );
  }
public synchronized boolean isPrintPreviewTwoPageDisplay()
  {
  return printPreviewTwoPageDisplay;
  }
public synchronized boolean isCurrentPrintPreviewTwoPageDisplay()
  {
  return PrintPreviewDialog.isCurrentTwoPageDisplay();
  }

public void setPrintPreviewPageSetupDialog( Dialog printPreviewPageSetupDialog2 )
  {
  printPreviewPageSetupDialog = printPreviewPageSetupDialog2;
  fire( unmaskString( stringTable[78] ) );
  }
public synchronized Dialog getPrintPreviewPageSetupDialog()
  {
  return printPreviewPageSetupDialog;
  }

/** Sets the number given to the first page. */
public void setStartingPageNumber( int startingPageNumber )
  {
  PageLayout.setStartingPageNumber( startingPageNumber );
  fire( unmaskString( stringTable[66] ) );
  }
public synchronized int getStartingPageNumber()
  {
  return PageLayout.getStartingPageNumber();
  }

/**
  Sets how many pages are printed on each sheet. Values above 1 enable
  n-up printing.
  @param nup2 pages per sheet.
*/
public void setNup( int nup2 )
  {
  nup = nup2;
  fire( unmaskString( stringTable[60] ) );
  }
public synchronized int getNup()
  {
  return nup;
  }

// ---------- Font ----------

/**
  Specifies font to use in headers and footers for all pages.
*/
public void setHeaderFooterFont( Font headerFooterFont )
  {
  setHeaderFont( FIRST, headerFooterFont );
  setHeaderFont( REST, headerFooterFont );
  setFooterFont( FIRST, headerFooterFont );
  setFooterFont( REST, headerFooterFont );
  fire( unmaskString( stringTable[67] ) );
  } // setHeaderFooterFont

public synchronized Font getHeaderFooterFont()
  {
  return getHeaderFont( FIRST );
  }

/**
  Specifies font to use in headers for all pages.
*/
public void setHeaderFont( Font headerFont )
  {
  setHeaderFont( FIRST, headerFont );
  setHeaderFont( REST, headerFont );
  } // setHeaderFont

public synchronized Font getHeaderFont()
  {
  return getHeaderFont( FIRST );
  }

public void setHeaderFont( int page, Font headerFont )
  {
  PageLayout.defaults.setTopFontAt( page, headerFont );
  fire( unmaskString( stringTable[64] ) );
  } // setHeaderFont

public synchronized Font getHeaderFont( int page )
  {
  return PageLayout.defaults.getTopFontAt( page );
  }

/**
  Specifies font to use in footers for all pages.
*/
public void setFooterFont( Font footerFont )
  {
  setFooterFont( FIRST, footerFont );
  setFooterFont( REST, footerFont );
  } // setFooterFont

public synchronized Font getFooterFont()
  {
  return getFooterFont( FIRST );
  }

public void setFooterFont( int page, Font footerFont )
  {
  PageLayout.defaults.setBottomFontAt( page, footerFont );
  fire( unmaskString( stringTable[77] ) );
  } // setFooterFont

public synchronized Font getFooterFont( int page )
  {
  return PageLayout.defaults.getBottomFontAt( page );
  }

// ---------- Footer Strings ----------

/**
  Specifies left footer for all pages. If null, a default is used.
  @param leftFooter the footer.
*/
public void setLeftFooter( Object leftFooter )
  {
  setLeftFooter( FIRST, leftFooter );
  setLeftFooter( REST, leftFooter );
  }

/**
  Returns the left footer of the first page.
*/
public synchronized Object getLeftFooter()
  {
  return getLeftFooter( FIRST );
  }

/**
  Specifies left footer. If null, a default is used. Pass FIRST (1) or
  REST (0) to indicate the affected pages.
  @param footer the footer.
*/
public void setLeftFooter( int page, Object footer )
  {
  PageLayout.defaults.setBottomLeftAt( page,
                                    ( footer == null )
                                      ? unmaskString( stringTable[80] )
                                      : footer );
  fire( unmaskString( stringTable[81] ) );
  } // setLeftFooter

/**
  Returns the left footer.
  @see setLeftFooter
*/
public synchronized Object getLeftFooter( int page )
  {
  return PageLayout.defaults.getBottomLeftAt( page );
  }

/**
  Specifies center footer for all pages. If null, a default is used.
  @param centerFooter the footer.
*/
public void setCenterFooter( Object centerFooter )
  {
  setCenterFooter( FIRST, centerFooter );
  setCenterFooter( REST, centerFooter );
  }

/**
  Returns the center footer of the first page.
  @see setCenterFooter
*/
public synchronized Object getCenterFooter()
  {
  return getCenterFooter( FIRST );
  }

/**
  Specifies center footer. If null, a default is used. Pass FIRST (1)
  or REST (0) to indicate the affected pages.
  @param footer the footer.
*/
public void setCenterFooter( int page, Object footer )
  {
  PageLayout.defaults.setBottomCenterAt( page,
                                         ( footer == null )
                                           ? unmaskString( stringTable[37] )
                                           : footer );
  fire( unmaskString( stringTable[38] ) );
  } // setCenterFooter

/**
  Returns the center footer.
  @see setCenterFooter
*/
public synchronized Object getCenterFooter( int page )
  {
  return PageLayout.defaults.getBottomCenterAt( page );
  }

/** Sets the right footer for all pages. */
public void setRightFooter( Object rightFooter )
  {
  setRightFooter( FIRST, rightFooter );
  setRightFooter( REST, rightFooter );
  }

/**
  Returns the right footer of the first page.
  @see setRightFooter
*/
public synchronized Object getRightFooter()
  {
  return getRightFooter( FIRST );
  }

/**
  Specifies right footer. If null, a default is used. Pass FIRST (1)
  or REST (0) to indicate the affected pages.
*/
public void setRightFooter( int page, Object rightFooter )
  {
  PageLayout.defaults.setBottomRightAt( page,
                                        ( rightFooter == null )
                                          ? unmaskString( stringTable[54] )
                                          : rightFooter );
  fire( unmaskString( stringTable[55] ) );
  } // setRightFooter

/**
  Returns the right footer.
  @see setRightFooter
*/
public synchronized Object getRightFooter( int page )
  {
  return PageLayout.defaults.getBottomRightAt( page );
  }

// ---------- Header Strings ----------

/**
  Specifies left header for all pages.
  @param leftHeader the header.
*/
public void setLeftHeader( Object leftHeader )
  {
  setLeftHeader( FIRST, leftHeader );
  setLeftHeader( REST, leftHeader );
  }

/**
  Returns the left header of the first page.
  @see setLeftHeader
*/
public synchronized Object getLeftHeader()
  {
  return getLeftHeader( FIRST );
  }

/**
  Specifies left header. If null, a default is used. Pass FIRST (1) or
  REST (0) to indicate the affected pages.
  @param header the header.
*/
public void setLeftHeader( int page, Object header )
  {
  PageLayout.defaults.setTopLeftAt( page,
                                    ( header == null )
                                      ? unmaskString( stringTable[35] )
                                      : header );
  fire( unmaskString( stringTable[34] ) );
  } // setLeftHeader

/**
  Returns the left header.
  @see setLeftHeader
*/
public synchronized Object getLeftHeader( int page )
  {
  return PageLayout.defaults.getTopLeftAt( page );
  }

/**
  Specifies center header for all pages.
  @param centerHeader the header.
*/
public void setCenterHeader( Object centerHeader )
  {
  setCenterHeader( FIRST, centerHeader );
  setCenterHeader( REST, centerHeader );
  }

/**
  Returns the center header of the first page.
  @see setCenterHeader
*/
public synchronized Object getCenterHeader()
  {
  return getCenterHeader( FIRST );
  }

/**
  Specifies center header. If null, an empty header is used. Pass
  FIRST (1) or REST (0) to indicate the affected pages.
  @param header the header.
*/
public void setCenterHeader( int page, Object header )
  {
  PageLayout.defaults.setTopCenterAt( page,
                                      ( header == null ) ? ""
                                      : header );
  fire( unmaskString( stringTable[53] ) );
  } // setCenterHeader

/**
  Returns the center header.
  @see setCenterHeader
*/
public synchronized Object getCenterHeader( int page )
  {
  return PageLayout.defaults.getTopCenterAt( page );
  }

/**
  Specifies right header for all pages.
  @param rightHeader the header.
*/
public void setRightHeader( Object rightHeader )
  {
  setRightHeader( FIRST, rightHeader );
  setRightHeader( REST, rightHeader );
  }

/**
  Returns the right header of the first page.
  @see setRightHeader
*/
public synchronized Object getRightHeader()
  {
  return getRightHeader( FIRST );
  }

/**
  Specifies right header. If null, a default is used. Pass FIRST (1)
  or REST (0) to indicate the affected pages.
  @param header the header.
*/
public void setRightHeader( int page, Object header )
  {
  PageLayout.defaults.setTopRightAt( page,
                                     ( header == null ) ? unmaskString( stringTable[63] )
                                     : header );
  fire( unmaskString( stringTable[62] ) );
  }

/**
  Returns the right header.
  @see setRightHeader
*/
public synchronized Object getRightHeader( int page )
  {
  return PageLayout.defaults.getTopRightAt( page );
  }

// ---------- Header & Footer Style ----------

/**
  Specifies the header style for all pages: NONE, LINE or BOX.
*/
public void setHeaderStyle( int headerStyle )
  {
  setHeaderStyle( FIRST, headerStyle );
  setHeaderStyle( REST, headerStyle );
  }

/**
  Returns the header style of the first page.
  @see setHeaderStyle
*/
public synchronized int getHeaderStyle()
  {
  return getHeaderStyle( FIRST );
  }

/**
  Specifies header style. Pass FIRST (1) or REST (0) to indicate the
  affected pages. GLOBAL selects BOX.
  @see setHeaderStyle
*/
public void setHeaderStyle( int page, int headerStyle )
  {
  PageLayout.defaults.setTopBorderAt( page,
                                      ( headerStyle == GLOBAL ) ? BOX
                                      : headerStyle );
  fire( unmaskString( stringTable[1] ) );
  } // setHeaderStyle

/**
  Returns the header style.
  @see setHeaderStyle
*/
public synchronized int getHeaderStyle( int page )
  {
  return PageLayout.defaults.getTopBorderAt( page );
  }

/**
  Specifies the footer style for all pages: NONE, LINE or BOX.
*/
public void setFooterStyle( int footerStyle )
  {
  setFooterStyle( FIRST, footerStyle );
  setFooterStyle( REST, footerStyle );
  }

/**
  Returns the footer style of the first page.
  @see setFooterStyle
*/
public synchronized int getFooterStyle()
  {
  return getFooterStyle( FIRST );
  }

/**
  Specifies footer style. Pass FIRST (1) or REST (0) to indicate the
  affected pages. GLOBAL selects BOX.
  @see setFooterStyle
*/
public void setFooterStyle( int page, int footerStyle )
  {
  PageLayout.defaults.setBottomBorderAt( page,
                                         ( footerStyle == GLOBAL ) ? BOX
                                         : footerStyle );
  fire( unmaskString( stringTable[40] ) );
  } // setFooterStyle

/**
  Returns the footer style.
  @see setFooterStyle
*/
public synchronized int getFooterStyle( int page )
  {
  return PageLayout.defaults.getBottomBorderAt( page );
  }

// ---------- Shortcuts ----------

/**
  Clears the left, center and right headers of all pages.
*/
public void clearHeaders()
  {
  clearHeaders( FIRST );
  clearHeaders( REST );
  } // clearHeaders

public void clearHeaders( int page )
  {
  setLeftHeader( page, "" );
  setCenterHeader( page, "" );
  setRightHeader( page, "" );
  } // clearHeaders

/**
  Clears the left, center and right footers of all pages.
*/
public void clearFooters()
  {
  clearFooters( FIRST );
  clearFooters( REST );
  } // clearFooters

public void clearFooters( int page )
  {
  setLeftFooter( page, "" );
  setCenterFooter( page, "" );
  setRightFooter( page, "" );
  } // clearFooters

/**
  Specify left spacing around page body in 1/72 of an inch units.
*/
public void setLeftMargin( double margin )
  {
  PageLayout.defaults.setMarginLeft( margin );
  fire( unmaskString( stringTable[33] ) );
  }
/** Gets left spacing around page. */
public synchronized double getLeftMargin()
  {
  return PageLayout.defaults.getMarginLeft();
  }
/**
  Specify right spacing around page in 1/72 of an inch units.
*/
public void setRightMargin( double margin )
  {
  PageLayout.defaults.setMarginRight( margin );
  fire( unmaskString( stringTable[84] ) );
  }
/** Gets right spacing around page. */
public synchronized double getRightMargin()
  {
  return PageLayout.defaults.getMarginRight();
  }
/**
  Specify top spacing around page in 1/72 of an inch units.
*/
public void setTopMargin( double margin )
  {
  PageLayout.defaults.setMarginTop( margin );
  fire( unmaskString( stringTable[56] ) );
  }
 /** Gets top spacing around page. */
public synchronized double getTopMargin()
  {
  return PageLayout.defaults.getMarginTop();
  }
/**
  Specify bottom spacing around page in 1/72 of an inch units.
*/
public void setBottomMargin( double margin )
  {
  PageLayout.defaults.setMarginBottom( margin );
  fire( unmaskString( stringTable[52] ) );
  }
 /** Gets bottom spacing around page. */
public synchronized double getBottomMargin()
  {
  return PageLayout.defaults.getMarginBottom();
  }

/**
  Specify gap between header and body in 1/72 of an inch units.
*/
public void setGapBelowHeader( double gap )
  {
  PageLayout.defaults.setHeaderGap( gap );
  fire( unmaskString( stringTable[3] ) );
  }
/** Gets gap between header and body in 1/72 of an inch units. */
public synchronized double getGapBelowHeader()
  {
  return PageLayout.defaults.getHeaderGap();
  }
/**
  Specify gap between body and footer in 1/72 of an inch units.
*/
public void setGapAboveFooter( double gap )
  {
  PageLayout.defaults.setFooterGap( gap );
  fire( unmaskString( stringTable[61] ) );
  }
/** Gets gap between body and footer in 1/72 of an inch units. */
public synchronized double getGapAboveFooter()
  {
  return PageLayout.defaults.getFooterGap();
  }

/**
  Sets the scale of the logical page format.
*/
public void setScale( double scale )
  {
  PageLayout.defaults.setScale( scale );
  fire( unmaskString( stringTable[83] ) );
  }
/**
The scale of the logical page format.
*/
public synchronized double getScale()
  {
  return PageLayout.defaults.getScale();
  }

public void setOrientation( int orientation )
  {
  PageLayout.defaults.setOrientation( orientation );
  fire( unmaskString( stringTable[41] ) );
  }
public synchronized int getOrientation()
  {
  return PageLayout.defaults.getOrientation();
  }

public synchronized void setPaperSize( double width, double height )
  {
  PageLayout.setPaperSize( width, height );
  fire( unmaskString( stringTable[82] ) );
  }
public double getPaperWidth()
  {
  return PageLayout.getPaperWidth();
  }
public double getPaperHeight()
  {
  return PageLayout.getPaperHeight();
  }

// ---------- Bound Methods -- Beans-related ----------

public void addPropertyChangeListener( PropertyChangeListener listener )
  {
  propertyChangeSupport.addPropertyChangeListener( listener );
  } // addPropertyChangeListener
public void removePropertyChangeListener( PropertyChangeListener listener )
  {
  propertyChangeSupport.removePropertyChangeListener( listener );
  } // removePropertyChangeListener

// ---------- Bound Methods -- Framework-related ----------

protected void fire( String propertyName )
  {
  propertyChangeSupport.firePropertyChange( propertyName, null, null );
  } // fire

/**
  Returns the version string.
*/
public static String getVersion()
  {
  return version;
  } // getVersion

// ---------- Main Testing Method ----------

public static void main( String args[] )
  {
  JFrame frame = new JFrame( unmaskString( stringTable[76] ) );
  JLabel label = new JLabel();
  label.setFont( new Font( unmaskString( stringTable[72] ), Font.PLAIN, 11 ) );
  label.setForeground( Color.black );
  label.setText(
    unmaskString( stringTable[69] )
    + version
    + unmaskString( stringTable[70] )
    + unmaskString( stringTable[74] )
    + authorName
    + unmaskString( stringTable[75] )
    + websiteUrl
    + unmaskString( stringTable[68] )
    + websiteUrl
    + unmaskString( stringTable[73] )
    + unmaskString( stringTable[71] ) );
  label.setBorder( new EmptyBorder( 10, 10, 10, 10 ) );
  frame.getContentPane().add( label );
  frame.pack();
  frame.setSize( 225, 210 );
  Dimension windowSize = frame.getSize();
  Dimension screenSize = frame.getToolkit().getScreenSize();
  frame.setLocation( ( screenSize.width - windowSize.width ) / 2,
    ( screenSize.height - windowSize.height ) / 2 );
  frame.getContentPane().setBackground( Color.white );
  frame.setResizable( false );
  frame.setVisible( true );
  frame.addWindowListener( new WindowExitListener() );
  } // main

static Class loadClass( String name )
  {
  Class resultClass;
  try
    {
    resultClass = name.isEmpty() ? null : Class.forName( name );
    }
  catch ( ClassNotFoundException cfne )
    {
    throw new NoClassDefFoundError( cfne.getMessage() );
    }
  return resultClass;
  } // loadClass


private static String unmaskString( String maskedString )
  {
  char[] buffer = maskedString.toCharArray();
  int maskedStringLength = buffer.length;
  for ( int index = 0; index < maskedStringLength ; index++ )
    {
    buffer[ index ] ^=
      ( ( index % 5 ) == 0 ) ? 54 :
      ( ( index % 5 ) == 1 ) ? 90 :
      ( ( index % 5 ) == 2 ) ? 29 :
      ( ( index % 5 ) == 3 ) ? 36 : 6;
    }
  return new String( buffer );
  } // unmaskString

  // Flips the first character of a one-character string
private static char[] toXorChars( String someString )
  {
  char[] someStringCharArray = someString.toCharArray();
  int length;
  do
    {
    length = someStringCharArray.length;
    if ( length != 1 )
      return someStringCharArray;
    }
  while ( length == 0 );
  someStringCharArray[0] ^= 0x66;
  return someStringCharArray;
  } // toXorChars

  // XORs every character with a repeating five-value key
private static String xorToString( char[] xorCharArray )
  {
  int length = xorCharArray.length;
  int i = 0;
  while ( i < length )
    {
    xorCharArray[i] ^=
      ( ( i % 5 ) == 0 ) ? '\u0016':
      ( ( i % 5 ) == 1 ) ? '\u0015':
      ( ( i % 5 ) == 2 ) ? '\u0073':
      ( ( i % 5 ) == 3 ) ? '\u002b': '\u0066';
    ++i;
    }
  return new String( xorCharArray ).intern();
  } // xorToString

} // J2Printer
