/*
 * Wraps one or more Pageable documents in a JavaBean component that previews, prints and exports
 * them as HTML with JPEG images, and keeps most layout settings in the shared
 * PrintPageLayout.defaults object. Documents given to setPageable or addPageable are merged into
 * one Book by getSourcePageable and optionally grouped N-up; getPrintablePages appends a
 * DemoPageable when PrintPageLayout.isLicensed() is false. Print, preview, render and export all
 * start from that result. Printing wraps the pages in a PageableWrapper and runs either on the
 * caller's thread or on a started PrintThread. Most setters fire a PropertyChangeEvent through
 * notifyChange, and the printer job lives in a static field, so every instance uses the same job.
 */
package unnamed;

import com.pridarel.j2printerworks.CloneException;
import com.pridarel.j2printerworks.DemoPageable;
import com.pridarel.j2printerworks.NupPageable;
import com.pridarel.j2printerworks.WindowExitListener;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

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
 * getPreferredSize, getMinimumSize and getMaximumSize all report 32 by 32, and paint draws only at
 * design time, so at run time the component is an invisible holder of print settings and actions.
 */
public class PrintPreviewBean
    extends JComponent {
  /**
   * The orientation values are the PageFormat constants themselves, so they can be handed directly
   * to PageFormat-based code.
   */
  public final static int PAGE_PORTRAIT = PageFormat.PORTRAIT;
  public final static int PAGE_LANDSCAPE = PageFormat.LANDSCAPE;
  public final static int ZOOM_NONE = 0;
  public final static int ZOOM_FIT_WIDTH = 1;
  public final static int ZOOM_FIT_PAGE = 2;
  public final static int ALIGN_LEFT = 0;
  public final static int ALIGN_CENTER = 1;
  public final static int ALIGN_RIGHT = 2;
  public final static int SPACING_NONE = 0;
  public final static int AUTO_SIZE = -1;
  public final static int STYLE_BOLD = Font.BOLD;
  /**
   * setAlignmentAt and setSpacingAt treat this value as "not given" and store ALIGN_RIGHT in its
   * place.
   */
  public final static int UNSET_VALUE = -1;
  /**
   * initialize passes this to both setDialogSetting and setResolution, so the resolution starts at
   * 1, not at a dots-per-inch figure such as POINTS_PER_INCH.
   */
  public final static int DEFAULT_STATE = 1;
  public final static int POINTS_PER_INCH = 72;
  public final static int NO_VALUE = -1;
  /**
   * Filled lazily by paint on its first call. Because the field is transient, it is null again
   * after deserialization, and paint loads it once more.
   */
  private transient Image logoImage;
  /**
   * Source documents in the order they were added; mergePageables joins them in this order.
   * setPageable replaces the whole vector with a one-element vector, while addPageable appends.
   */
  private Vector pageables = new Vector();
  private Vector pendingPageables = new Vector();
  private String jobName;
  private int copies;
  private boolean showPrintDialog;
  private boolean printInBackground;
  private boolean printing = false;
  private boolean previewEnabled = true;
  private boolean fitToPage = true;
  /**
   * printSync resets this to 0 after every synchronous print, whether or not the print succeeded.
   */
  private int currentPage = 0;
  /**
   * A value above 1 makes getSourcePageable wrap the merged document in a NupPageable. initialize
   * sets it to 1.
   */
  private int pagesPerSheet = 0;
  /**
   * The bean's own scale; initialize sets it to 0.5. It is separate from the layout scale written
   * by setPaperMargin.
   */
  private double scale;
  private Dialog parentDialog;
  private int resolution;
  private boolean cancelled;
  private boolean ready;
  /**
   * Static, so it is shared by every bean instance. setPrintJob on any bean replaces the job that
   * print, cancel and the page dialog of all other beans use.
   */
  private static PrinterJob printerJob;
  private Component owner = null;
  private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
  private static String appName;
  private static String appVersion;
  private static String appCopyright;
  /**
   * Cached class used to look up the owner frame of the preview dialog.
   */
  public static Class ancestorClass;
  /**
   * Static switch read by setPrintJob, showPageDialog and print. When it is nonzero, print runs
   * printSync right after starting the background print.
   */
  public static int debugLevel;
  /**
   * Built once at class load by decodeChars and then decodeString. Every use passes an entry
   * through decrypt again before it becomes a message, file name or property name. Lookups use
   * fixed positions, so inserting or removing an entry shifts every later lookup.
   */
  private static String[] encodedStrings = new String[] {
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
  };
  static {
      // Starts as null. Every constructor except the one with the boolean flag calls setPrintJob,
      // which fills it in.
      printerJob = null;
      appName = decrypt(decodeString(decodeChars("")));
      appVersion = decrypt(decodeString(decodeChars("")));
      appCopyright = decrypt(decodeString(decodeChars("")));
  }

  /**
   * Default constructor.
   */
  public PrintPreviewBean() {
    this("", (PrinterJob) null);
  }

  public PrintPreviewBean(Pageable p) {
    // The chained constructor already installs an empty Book through initialize; setPageable then
    // replaces it with p.
    this("", (PrinterJob) null);
    setPageable(p);
  }

  public PrintPreviewBean(PrinterJob pj) {
    this("", pj);
  }

  public PrintPreviewBean(PrinterJob pj, Pageable p) {
    this("", pj);
    setPageable(p);
  }

  public PrintPreviewBean(String labelsFile) {
    this(labelsFile, (PrinterJob) null);
  }

  public PrintPreviewBean(String labelFilePath, Pageable p) {
    // Passes the current static job instead of null. If no job has been set yet, setPrintJob
    // creates a default one; otherwise the job set earlier by any bean is reused.
    this(labelFilePath, printerJob);
    setPageable(p);
  }

  /**
   * Construct with a custom PrinterJob object
   *
   * @param labelsFile - String path of the labels file.
   *
   * @param pj PrinterJob - PrinterJob object, or null for the
   * default printer job.
   */
  public PrintPreviewBean(String labelsFile, PrinterJob pj) {
    // setPrintJob must run first, because the next lines read the job back to size the default
    // page.
    setPrintJob(pj);
    PrinterJob prj = getPrintJob();
    // The printer's default page size seeds the shared paper size before configureFromPrinterJob
    // copies the job's settings into the layout.
    PageFormat pf = prj.defaultPage();
    PrintPageLayout.setPaperSize(pf.getWidth(), pf.getHeight());
    PrintPageLayout.configureFromPrinterJob(prj);
    // initialize comes last. It starts the document as an empty Book, one page per sheet, scale
    // 0.5, with the print dialog and background printing switched on.
    initialize(labelsFile, new Book());
  }

  public PrintPreviewBean(String labelFile, PrinterJob pj, Pageable pageable) {
    this("", pj);
    setPageable(pageable);
  }

  /**
   * Constructor that does not set up a printer job.
   *
   * @param labelsFile - String path of the labels file.
   *
   * @param noArgument boolean - unused, only distinguishes the
   * signature.
   */
  public PrintPreviewBean(String labelsFile, boolean noArgument) {
    // No printer job is set up here, so getPrintJob returns whatever the static field already
    // holds. That may be null if no other bean or setPrintJob call has filled it.
    initialize(labelsFile, new Book());
    // Replaces the Book installed by initialize with another empty Book and fires one more change
    // event.
    setPageable(new Book());
  }

  /**
   * Gathers every bean default in one place. Each setter here fires its own property event, so
   * listeners added later do not see these events.
   */
  private void initialize(String labelsFile, Pageable p) {
    loadKeys(labelsFile);
    setPageable(p);
    // Matches the fixed 32-pixel size reported by the size methods.
    setSize(32, 32);
    logoImage = null;
    setPagesPerSheet(1);
    setDialogSetting(DEFAULT_STATE);
    setScale(1.0 / 2.0);
    setParentDialog(null);
    setResolution(DEFAULT_STATE);
    setCancelled(false);
    setReady(true);
    setShowPrintDialog(true);
    setPrintInBackground(true);
    setLocale(null);
  }

  /**
   * Initialize the PrintPageLayout labels from an external
   * text file.
   * @param keysFilename File path string to the keys
   * file.
   */
  public void loadKeys(String keysFilename) {
    PrintPageLayout.loadKeys(keysFilename);
  }

  /**
   * Sets a new default PrinterJob object if the specified
   * printer job param is null, otherwise uses the given job.
   * @param pj PrinterJob - any PrinterJob
   */
  public void setPrintJob(PrinterJob pj) {
    // A null job means "use the platform default": a fresh job is fetched, the copy count is reset
    // to 1 and a fixed job name is set, instead of reading either one from the job.
    if (pj == null) {
      printerJob = PrinterJob.getPrinterJob();
      setCopies(1);
      setJobName(decrypt(encodedStrings[6]));
      if (debugLevel != 0) {
        printerJob = pj;
        setCopies(pj.getCopies());
        setJobName(pj.getJobName());
      }
    }
    else {
      // A supplied job keeps its own copy count and name. They are copied into the bean
      // properties, and printSync and printAsync write them back to the job unchanged unless the
      // setters are called in between.
      printerJob = pj;
      setCopies(pj.getCopies());
      setJobName(pj.getJobName());
    }
    // Fires in both branches, after setCopies and setJobName have fired their own events.
    notifyChange(decrypt(encodedStrings[5]));
  }

  /**
   * Returns the current print job object for this
   * session.
   * @return PrinterJob
   */
  public synchronized PrinterJob getPrintJob() {
    return printerJob;
  }

  /**
   * Clears the bean's source pageables.
   */
  public void resetPageables() {
    // Leaves no source at all. mergePageables then returns an empty Book, and only demo pages
    // remain when unlicensed.
    pageables = new Vector();
  }

  /**
   * Adds a pageable to the source pages.
   * @param pageable Pageable
   */
  public void addPageable(Pageable pageable) {
    // Unlike setPageable, this appends to the current list and fires no property event, so
    // listeners are not told about the new source.
    pageables.addElement(pageable);
  }

  /**
   * Converts a list of Pageable objects into a pageable Book.
   * @param pgVector Vector
   * @return Pageable
   */
  public Pageable mergePageables(Vector pgVector) {
    // Zero sources give a new empty Book. A single source is returned as it is, without copying
    // its pages, so page counts and formats are read from that object on each use.
    int size = pgVector.size();
    if (size == 0)
      return new Book();
    else if (size == 1)
      return (Pageable) pgVector.elementAt(0);
    Book pages = new Book();
    // With two or more sources, each page's printable and format are appended in source order. For
    // example, sources of 2 and 3 pages give a 5-page Book: pages 0-1 from the first source and
    // 2-4 from the second. Page counts are read only here, so pages a source gains later are not
    // seen.
    for (int i = 0; i < pgVector.size(); i++) {
      Pageable pageable = (Pageable) pgVector.elementAt(i);
      int numPages = pageable.getNumberOfPages();
      for (int j = 0; j < numPages; j++)
        pages.append(pageable.getPrintable(j), pageable.getPageFormat(j));
    }
    return pages;
  }

  /**
   * Merge two pageables into one.
   * @param p1 Pageable - The first Pageable object to be joined.
   * @param p2 Pageable - The second Pageable object to be joined.
   * @return Pageable
   */
  private Pageable joinPageables(Pageable p1, Pageable p2) {
    return concatPageables(p1, p2);
  }

  public Pageable concatPageables(Pageable p1, Pageable p2) {
    // If one side is empty, the other Pageable itself is returned, not a copy. A new Book is built
    // only when both sides have pages, with the pages of p1 first.
    if (p1.getNumberOfPages() == 0)
      return p2;
    if (p2.getNumberOfPages() == 0)
      return p1;
    Book pages = new Book();
    // Append the pages of p1
    int numPages = p1.getNumberOfPages();
    for (int i = 0; i < numPages; i++)
      pages.append(p1.getPrintable(i), p1.getPageFormat(i));
    // Append the pages of p2
    numPages = p2.getNumberOfPages();
    for (int i = 0; i < numPages; i++)
      pages.append(p2.getPrintable(i), p2.getPageFormat(i));
    return pages;
  }

  /**
   * Allows the user to set the pagination and paper type
   * using Java's page dialog.
   * @return PageFormat - selected paper type and orientation
   */
  public PageFormat pageDialog2() {
    return pageDialog3(null);
  }

  /**
   * Allows the user to set the pagination and paper type
   * using Java's page dialog.
   * @param pcs PageContentSource - optional object, may be null.
   * @return PageFormat - selected paper type and orientation
   */
  public PageFormat pageDialog3(PageContentSource pcs) {
    // The wait cursor only appears when the owner is a RootPaneContainer; for a null owner or any
    // other component, setBusyCursor does nothing.
    setBusyCursor(getOwner(), true);
    PageFormat pageFormat = showPageDialog(pcs);
    setBusyCursor(getOwner(), false);
    return pageFormat;
  }

  /**
   * Shows the page dialog without changing the cursor.
   * @param pcs PageContentSource
   * @return PageFormat
   */
  public PageFormat showPageDialog(PageContentSource pcs) {
    // Called both before and after the dialog, so the shared layout is brought in line with the
    // job on each side of the user's choice.
    PrintPageLayout.configureFromPrinterJob(getPrintJob());
    // Without a content source, the dialog starts from a format built from the shared layout
    // defaults; with one, it starts from that source's own format.
    PageFormat oldFormat = pcs == null ? PrintPageLayout.defaults.createPageFormat() : pcs.getPageFormat();
    // PrinterJob.pageDialog returns the original format object when the user cancels, so
    // cancelling writes the starting values back unchanged.
    PageFormat pageFormat = getPrintJob().pageDialog(oldFormat);
    // With no source, the selection goes into the shared defaults. With a source, it goes only to
    // that source and the defaults stay as they were.
    if (pcs == null) {
      PrintPageLayout.defaults.setPageFormat(pageFormat);
      if (debugLevel != 0)
        pcs.setPageFormat(pageFormat); // update content to selection
    }
    else
      pcs.setPageFormat(pageFormat); // update content to selection
    PrintPageLayout.configureFromPrinterJob(getPrintJob());
    return pageFormat;
  }

  /**
   * Sets the pageable and prints it according to the print
   * flags.
   * @param pageable Pageable - equivalent to a Book object
   * containing one or more pages.
   */
  public void printPageable(Pageable pageable) {
    setPageable(pageable);
    print();
  }

  /**
   * Prints according to the status of the bean property
   * settings. printInBackground true by default.
   */
  public void print() {
    // The cursor is reset in the finally block, so an exception from printSync still clears it.
    // setPrinting(true) fires before any work starts. printSync clears the flag at its end, but
    // printAsync does not clear it itself.
    setBusyCursor(getOwner(), true);
    setPrinting(true);
    PrintPageLayout.resetDate();
    try {
      // In background mode this call returns as soon as the thread starts, so the busy cursor is
      // cleared while printing still runs.
      if (isPrintInBackground()) {
        printAsync();
        if (debugLevel != 0)
          printSync();
      }
      else
        printSync();
    }
    finally {
      setBusyCursor(getOwner(), false);
    }
  }

  /**
   * Cancel the pending print job, if any.
   */
  public void cancel() {
    // Acts on the static job shared by every bean, so it cancels that job whichever bean started
    // it.
    printerJob.cancel();
  }

  /**
   * Prints synchronously.
   * Called by print if printInBackground is false.
   */
  public void printSync() {
    // Move the bean to the screen corner while printing
    Point p = getLocation();
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Parks the component at the bottom-right screen pixel while printing; the location saved
    // above is restored after the print.
    setLocation(d.width - 1, d.height - 1);
    PrinterJob printerJob = getPrintJob();
    // Uses the same pages as the preview, including N-up grouping and, when unlicensed, the
    // appended demo pages.
    Pageable pageableContent = getPrintablePages();
    Pageable pageable = new PageableWrapper(this, pageableContent);
    printerJob.setPageable(pageable);
    printerJob.setJobName(getJobName());
    // The job name and copy count are written from the bean on every print, so values changed
    // through setJobName or setCopies since the last print take effect.
    printerJob.setCopies(getCopies());
    RuntimeException printError = null;

    // Zero copies or no pages skips both the dialog and the print, but the cleanup after this
    // block still runs.
    if (getCopies() > 0 && pageable.getNumberOfPages() > 0) {
      try {
        boolean ok = true;
        if (isShowPrintDialog()) {
          // The dialog and the print both run while holding PrintPageLayout.lock, so other code
          // that synchronizes on that lock cannot change the shared layout while the job is being
          // configured and printed.
          synchronized (PrintPageLayout.lock) {
            PrintPageLayout.configureFromPrinterJob(printerJob);
            ok = printerJob.printDialog();
          }
          // Records the dialog answer: false after the user cancels, true after the user confirms.
          setPreviewEnabled(ok);
          Thread.yield();
        }
        if (ok) {
          synchronized (PrintPageLayout.lock) {
            PrintPageLayout.configureFromPrinterJob(printerJob);
            printerJob.print();
          }
        }
      }
      catch (PrinterException e) {
        // The PrinterException is kept rather than thrown at once, so the location, printing flag
        // and current page are restored first. It is then rethrown as an unchecked exception, with
        // the printer's message placed between two fixed texts.
        printError = new RuntimeException(decrypt(encodedStrings[9]) +
                                   e.getMessage() +
                                   decrypt(encodedStrings[10]));
      }
    }
    setLocation(p);
    repaint();
    setPrinting(false);
    setCurrentPage(0);
    if (printError != null)
      throw printError;
  }

  /**
   * Prints asynchronously. Called by print if printInBackground
   * is true.
   */
  public void printAsync() {
    // Move the bean to the screen corner while printing
    Point p = getLocation();
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    setLocation(d.width - 1, d.height - 1);
    // The job is read once here and passed to the thread, so a later setPrintJob call does not
    // affect a print that has already started.
    PrinterJob printerJob = getPrintJob();
    // 1. Get the source document;
    Pageable pageableContent = getPrintablePages();
    // 2. Wrap it with the print preview wrapper
    //    (PageableWrapper):
    PageableWrapper pageable = new PageableWrapper(this,
        pageableContent);
    // 3. Set job attributes:
    printerJob.setPageable( pageable);
    printerJob.setJobName(getJobName());
    printerJob.setCopies(getCopies());
    try {
      // The thread receives the bean, the job and the wrapped pages. This method does not wait for
      // the thread to finish.
      PrintThread printThread = new PrintThread(this, printerJob, pageable);
      printThread.start();
    }
    catch (Exception e) {
      // A failure to start the thread is only printed to standard error. The caller gets no
      // exception, and the printing flag set by print stays true.
      System.err.println(decrypt(encodedStrings[16]) + e);
    }
    // The location is restored as soon as the thread has started, not when printing ends.
    setLocation(p);
    repaint();
  }

  /**
   * Sets the pageable and shows the print preview dialog.
   * @param container Container
   * @param pageable Pageable
   */
  public void previewIn(Container container, Pageable pageable) {
    setPageable(pageable);
    preview(container);
  }

  /**
   * Shows the print preview dialog and returns after
   * the dialog is closed.
   * @param target Component
   */
  public void preview(Component target) {
    // Uses the target, not the owner, so the wait cursor shows on whichever window asked for the
    // preview.
    setBusyCursor(target, true);
    Pageable pageable = getPrintablePages();
    // Returns only after the dialog has been shown, cleaned up and disposed.
    showPreviewDialog(target, pageable);
    setBusyCursor(target, false);
  }

  /**
   * Shows the preview dialog for the owner component.
   */
  public void previewCurrent() {
    preview(getOwner());
  }

  /**
   * Sets the pageable and shows the preview dialog for the
   * owner component.
   */
  public void setPageableAndPreview(Pageable pageable) {
    setPageable(pageable);
    previewCurrent();
  }

  private void showPreviewDialog(Component c, Pageable pageable) {
    // Fit-to-page is switched off while the dialog is open and back on afterwards, firing a
    // property event each time.
    setFitToPage(false);
    Frame ancestor = null;
    // The owner frame is the target itself when it is a Frame. Otherwise it is the nearest
    // ancestor of the cached class, which is loaded by name on first use and kept in the public
    // static ancestorClass.
    if (c instanceof Frame)
      ancestor = (Frame) c;
    else
      ancestor = (Frame) SwingUtilities.
          getAncestorOfClass(
          ancestorClass == null ?
          (ancestorClass =
           loadClass(decrypt(encodedStrings[40]))) :
          ancestorClass, c);
    // When no ancestor frame is found, a new JFrame that is never shown serves as the owner and is
    // disposed after the dialog closes.
    JFrame hiddenFrame = null;
    if (ancestor == null)
      ancestor = hiddenFrame = new JFrame();
    // The second argument is true. setVisible blocks while a modal dialog is open, so cleanUp and
    // dispose below run only after the user closes it.
    PreviewDialog dialog = new PreviewDialog(ancestor, true, this,
                                             pageable);
    dialog.setVisible(true);
    dialog.cleanUp();
    dialog.dispose();
    dialog = null;
    if (hiddenFrame != null)
      hiddenFrame.dispose();
    setFitToPage(true);
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  public boolean isReady() {
    return ready;
  }

  /**
   * Saves the document without dialogs.
   * @param filename string
   * @param path string
   */
  public void saveAs(String filename, String path) {
    PreviewDialog.saveDocument(this, filename, path);
  }

  /**
   * Does nothing for null or for a component that is not a RootPaneContainer, such as a plain
   * JPanel. The glass pane is shown while busy so its wait cursor appears over the whole window,
   * and it is hidden again afterwards.
   */
  public static void setBusyCursor(Component target, boolean isBusy) {
    if (target != null && target instanceof RootPaneContainer) {
      Component glassPane = ( (RootPaneContainer) target).getGlassPane();
      Cursor cursor = isBusy ?
          Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) :
          Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
      target.setCursor(cursor);
      glassPane.setCursor(cursor);
      glassPane.setVisible(isBusy);
    }
  }

  /**
   * The component which originates a preview action.
   * @param c Component
   */
  public void setOwner(Component c) {
    owner = c;
  }

  public Component getOwner() {
    return owner;
  }

  // Page rendering functions:

  public BufferedImage renderPage(int pageNo) {
    return renderPage(pageNo, 1d, true, false);
  }

  public BufferedImage renderPage(int pageNo, double ratio,
                                  boolean fitToPage, boolean vertical) {
    // Renders from getPrintablePages, so the image includes N-up grouping and demo pages exactly
    // as the preview shows them.
    return renderPage(getPrintablePages(),
                      pageNo, ratio, fitToPage, vertical);
  }

  public BufferedImage renderPage(Pageable pageable, int pageNo,
                                  double ratio, boolean fitToPage,
                                  boolean vertical) {
    return PreviewDialog.renderPageImage(this, pageable, pageNo,
                                         ratio, fitToPage, vertical);
  }

  public void setFormatIndex(int indexItem) {
    PreviewDialog.setFormatIndex(indexItem);
  }

  public void setFormatFlag(boolean flag) {
    PreviewDialog.setFormatFlag(flag);
  }

  /**
   * The stream is closed in finally even if encoding fails. Any IOException, including one from
   * opening the file, is printed and swallowed, so the caller gets no sign of failure.
   */
  public void saveAsJpeg(BufferedImage image, String path) {
    try {
      FileOutputStream out =
          new FileOutputStream(path);
      try {
        JPEGImageEncoder jpgEncoder =
            JPEGCodec.createJPEGEncoder(out);
        jpgEncoder.encode(image);
      }
      finally {
        out.close();
      }
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Saves the Pageable pages as one HTML + JPEG page per
   * sheet.
   * @param path String
   * @param htmlFileName String
   * @param ratio double
   */
  public void exportHtmlPages(String path, String htmlFileName,
                              double ratio) {
    // Uses the owner field for the cursor. Both the normal end and the early return below reset
    // it.
    setBusyCursor(owner, true);
    BufferedWriter out = null;
    try {
      // A null path is replaced by an empty one, which names the current directory.
      if (path == null || path.equals(""))
        path = "";
      // A missing name gets a fixed default. Any other name without the expected ending, compared
      // in lower case, has that ending appended, so every later file name can be derived from it.
      if (htmlFileName == null || htmlFileName.equals(""))
        htmlFileName = decrypt(encodedStrings[67]);
      else if (!htmlFileName.toLowerCase().endsWith(
                 decrypt(encodedStrings[74])))
        htmlFileName = htmlFileName + decrypt(encodedStrings[74]);
      Pageable pageable = getPrintablePages();
      int numPages = pageable.getNumberOfPages();
      // With no pages nothing is written at all. The cursor must be reset here because this return
      // skips the reset at the end of the method.
      if (numPages == 0) {
        setBusyCursor(owner, false);
        return;
      }
      else {
        // Drops the last five characters. The derived list file, page files and image files all
        // share this base name, so changing the ending check above also changes these names.
        String htmlBase = htmlFileName.substring(0,
                                                 htmlFileName.length() - 5);
        // an empty path is the current directory, not the root
        if (path.length() > 0 && !path.endsWith(File.separator))
          path += File.separator;
        // 1) Write the main index HTML page:
        out =
            new BufferedWriter(new FileWriter(path + htmlFileName, false));
        // The main file is written and closed before the list file is opened, so at most one
        // writer is open at any time.
        writeLine(out,
                  decrypt(encodedStrings[79]));
        writeLine(out,
                  decrypt(encodedStrings[62]));
        writeLine(out, decrypt(encodedStrings[76]) + htmlBase +
                  decrypt(encodedStrings[73]));
        writeLine(out,
                  decrypt(encodedStrings[76]) + htmlBase +
                  decrypt(encodedStrings[72]));
        writeLine(out,
                  decrypt(encodedStrings[70]));
        out.flush();
        out.close();
        // 2) Write the HTML page list:
        out = new BufferedWriter(new FileWriter(path + htmlBase +
                                                decrypt(encodedStrings[83]), false));
        writeLine(out,
                  decrypt(encodedStrings[59]));
        writeLine(out,
                  decrypt(encodedStrings[63]));
        // Page numbers in file names run from 1 to numPages, so a 3-page export lists pages 1, 2
        // and 3.
        for (int i = 1; i <= numPages; i++) {
          // 3) Write an index cell for each page:
          writeLine(out,
                    decrypt(encodedStrings[66]));
          writeLine(out,
                    decrypt(encodedStrings[69]) + htmlBase +
                    decrypt(encodedStrings[80]) + i +
                    decrypt(encodedStrings[82]));
          writeLine(out, decrypt(encodedStrings[77]) + i +
                    decrypt(encodedStrings[60]));
          writeLine(out,
                    decrypt(encodedStrings[68]));
        }
        // 4) Write the list end:
        writeLine(out,
                  decrypt(encodedStrings[78]));
        out.flush();
        out.close();
        // 5) Then open and write the HTML page for each image:
        for (int i = 1; i <= numPages; i++) {
          out = new BufferedWriter(new FileWriter(path + htmlBase +
                                                  decrypt(encodedStrings[80]) + i +
                                                  decrypt(encodedStrings[74]),
                                                  false));
          writeLine(out,
                    decrypt(encodedStrings[81]) +
                    i);
          writeLine(out,
                    decrypt(encodedStrings[65]));
          // link to the next page, wrapping to the first one
          int next = i + 1;
          // For page 3 of 3, next is 4, which exceeds numPages, so the link goes to page 1.
          if (next > numPages)
            next = 1;
          writeLine(out,
                    decrypt(encodedStrings[69]) + htmlBase +
                    decrypt(encodedStrings[80]) + next +
                    decrypt(encodedStrings[61]));
          writeLine(out,
                    decrypt(encodedStrings[64]) + htmlBase +
                    decrypt(encodedStrings[80]) +
                    i + decrypt(encodedStrings[75]));
          writeLine(out,
                    decrypt(encodedStrings[71]));
          out.flush();
          out.close();
          // 6) Render the page and save it as JPEG:
          BufferedImage image = renderPage(pageable, i, ratio,
                                           true, true);
          // The image file takes the same base name and page number as the page's HTML file and
          // differs only in its ending.
          saveAsJpeg(image,
                     path + htmlBase + decrypt(encodedStrings[80]) +
                     i +
                     decrypt(encodedStrings[58]));
        }
      }
    }
    catch (IOException ex) {
      // On an I/O error the remaining pages are skipped. The stack trace is printed, and the
      // method still reaches the cursor reset below.
      ex.printStackTrace();
      try {
        // the file being written when the error came is still open
        if (out != null)
          out.close();
      }
      catch (IOException closeError) {
      }
    }
    setBusyCursor(owner, false);
  }

  /**
   * Each piece of text is followed by the platform line separator, not by a fixed newline
   * character.
   */
  private void writeLine(BufferedWriter out, String text) throws
      IOException {
    out.write(text);
    out.newLine();
  }

  /**
   * Returns null when the resource is missing or its content is not an ImageProducer, because
   * every exception is caught, including the NullPointerException that a missing resource causes.
   */
  private Image loadImage(String path) {
    Image img;
    try {
      img = createImage(
          (ImageProducer) getClass().getResource(path).getContent());
    }
    catch (Exception ex) {
      return null;
    }
    return img;
  }

  /**
   * Tries to load the logo on every paint until loading succeeds. The logo is drawn only at design
   * time, so at run time the component paints nothing.
   */
  public synchronized void paint(Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    if (logoImage == null)
      logoImage = loadImage(decrypt(encodedStrings[48]));
    if (logoImage != null && Beans.isDesignTime()) {
      g2.drawImage(logoImage, 0, 0, this);
    }
  }

  /**
   * All three size methods return 32 by 32, so layout managers can neither stretch nor shrink the
   * component.
   */
  public Dimension getPreferredSize() {
    return new Dimension(32, 32);
  }

  public Dimension getMinimumSize() {
    return getPreferredSize();
  }

  public Dimension getMaximumSize() {
    return getPreferredSize();
  }

  private static void waitForKey() {
    // Prints a prompt and blocks until one byte of standard input arrives. Any read error is
    // ignored.
    System.out.println(decrypt(encodedStrings[19]));
    try {
      System.in.read();
    }
    catch (Exception iox) {}
  }

  /**
   * Copies by writing the object to a byte array with Java serialization and reading it back. The
   * source and everything it refers to must be Serializable; transient fields return as defaults
   * unless the class restores them itself. A null source comes back as null. Any failure, such as
   * NotSerializableException, becomes a CloneException whose message includes source.toString().
   */
  public static Object deepCopy(Object source) {
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ObjectOutputStream oos =
          new ObjectOutputStream(bos);
      // serialize the object
      oos.writeObject(source);
      oos.flush();
      // The bytes are taken after flush, so the buffered object stream has written everything
      // before the copy is read back.
      byte[] barray = bos.toByteArray();
      oos.close();
      ObjectInputStream ois =
          new ObjectInputStream(new ByteArrayInputStream(barray));
      // read back the copy
      Object copy = ois.readObject();
      ois.close();
      return copy;
    }
    catch (Exception e) {
      throw new CloneException(e.toString() +
                                     decrypt(encodedStrings[4]) + source.toString() +
                                     decrypt(encodedStrings[3]) +
                                     decrypt(encodedStrings[2]));
    }
  }

  /**
   * Writes into the shared layout defaults, which every bean reads, rather than into a field of
   * this bean, and fires no property event.
   */
  public void setPageFormat(PageFormat pageFormat) {
    PrintPageLayout.defaults.setPageFormat(pageFormat);
  }

  /**
   * Derived from the shared defaults on every call, so it reflects the latest page dialog or
   * setPageFormat.
   */
  public PageFormat getPageFormat() {
    return PrintPageLayout.defaults.createPageFormat();
  }

  /**
   * Returns a JPanel sized to the content width and the
   * body height for the given subpage.
   * @return JPanel
   */

  public JPanel createPreviewPanel(int subpage) {
    // Both the size and the preferred size are set, so the panel takes the layout's content width
    // and the row height for that subpage, truncated to whole pixels, whether or not a layout
    // manager places it.
    JPanel panel = new JPanel();
    int w = (int) PrintPageLayout.defaults.getContentWidth();
    int h = (int) PrintPageLayout.defaults.getRowHeight(subpage);
    Dimension dim = new Dimension(w, h);
    panel.setSize(dim);
    panel.setPreferredSize(dim);
    return panel;
  }

  public double getPaperWidth() {
    return PrintPageLayout.defaults.getContentWidth();
  }

  public double getPaperHeight(int subpage) {
    return PrintPageLayout.defaults.getRowHeight(subpage);
  }

  /**
   * Drops any sources added with addPageable and leaves p as the only source.
   */
  public void setPageable(Pageable p) {
    pageables = new Vector();
    pageables.addElement(p);
    notifyChange(decrypt(encodedStrings[52]));
  }

  /**
   * Returns the source pageable, joined with a DemoPageable
   * when PrintPageLayout.isLicensed() is false.
   * @return Pageable
   */
  public synchronized Pageable getPrintablePages() {
    // The demo pages are appended on every call, so previews, prints, renders and exports made
    // without a license all carry them. An empty document yields only the demo pages, because
    // concatPageables returns the side that is not empty.
    Pageable p = getSourcePageable();
    if (!PrintPageLayout.isLicensed()) {
      DemoPageable bp = new DemoPageable();
      p = joinPageables(p, bp);
    }
    return p;
  }

  /**
   * Returns a Pageable document (wrapped in a NupPageable
   * when more than one page per sheet is set)
   * @return Pageable
   */
  public synchronized Pageable getSourcePageable() {
    // Merging runs on every call, so changes to the source list are always picked up. With
    // pagesPerSheet 4, a 10-page document goes into a NupPageable grouping 4 per sheet; a value of
    // 0 or 1 leaves the merged document as it is.
    Pageable p = mergePageables(pageables);
    if (pagesPerSheet > 1)
      p = new NupPageable(p, pagesPerSheet);
    return p;
  }

  public void setJobName(String jobName) {
    this.jobName = jobName;
    notifyChange(decrypt(encodedStrings[15]));
  }

  public synchronized String getJobName() {
    return this.jobName;
  }

  public void setCopies(int copies) {
    this.copies = copies;
    notifyChange(decrypt(encodedStrings[53]));
  }

  public synchronized int getCopies() {
    return this.copies;
  }

  public void setShowPrintDialog(boolean showPrintDialog) {
    this.showPrintDialog = showPrintDialog;
    notifyChange(decrypt(encodedStrings[34]));
  }

  public synchronized boolean isShowPrintDialog() {
    return this.showPrintDialog;
  }

  public void setPrintInBackground(boolean printInBackground) {
    this.printInBackground = printInBackground;
    notifyChange(decrypt(encodedStrings[24]));
  }

  public synchronized boolean isPrintInBackground() {
    return this.printInBackground;
  }

  public void setPrinting(boolean printing) {
    this.printing = printing;
    notifyChange(decrypt(encodedStrings[42]));
    // Yields after notifying so other threads get a chance to run. It guarantees no order between
    // them.
    Thread.yield();
  }

  public synchronized boolean isPrinting() {
    return this.printing;
  }

  public void setCurrentPage(int pageNo) {
    this.currentPage = pageNo;
    notifyChange(decrypt(encodedStrings[39]));
    Thread.yield();
  }

  public synchronized int getCurrentPage() {
    return this.currentPage;
  }

  public void setPreviewEnabled(boolean enabled) {
    this.previewEnabled = enabled;
    notifyChange(decrypt(encodedStrings[49]));
    Thread.yield();
  }

  public synchronized boolean isPreviewEnabled() {
    return this.previewEnabled;
  }

  public void setFitToPage(boolean fitToPage) {
    this.fitToPage = fitToPage;
    notifyChange(decrypt(encodedStrings[14]));
    Thread.yield();
  }

  public synchronized boolean isFitToPage() {
    return this.fitToPage;
  }

  public void setScale(double scale) {
    this.scale = scale;
    notifyChange(decrypt(encodedStrings[43]));
  }

  public synchronized double getScale() {
    return this.scale;
  }

  public synchronized double getDialogWidth() {
    return PreviewDialog.getDialogWidth();
  }

  public void setResolution(int dpi) {
    this.resolution = dpi;
    notifyChange(decrypt(encodedStrings[13]));
  }

  public synchronized int getResolution() {
    return this.resolution;
  }

  public synchronized int getDialogHeight() {
    return PreviewDialog.getDialogHeight();
  }

  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
    notifyChange(decrypt(encodedStrings[47]));
  }

  public synchronized boolean isCancelled() {
    return this.cancelled;
  }

  public synchronized boolean isDialogFlag() {
    return PreviewDialog.isDialogFlag();
  }

  public void setParentDialog(Dialog dialog) {
    parentDialog = dialog;
    notifyChange(decrypt(encodedStrings[1]));
  }

  public synchronized Dialog getParentDialog() {
    return parentDialog;
  }

  public void setDialogSetting(int dialogSetting) {
    // Stored as a static page number in PrintPageLayout, not on the bean, so the value is shared
    // by every instance.
    PrintPageLayout.setPageNumber(dialogSetting);
    notifyChange(decrypt(encodedStrings[17]));
  }

  public synchronized int getDialogSetting() {
    return PrintPageLayout.getPageNumber();
  }

  /**
   * A value above 1 causes the PrintPreviewBean to print
   * the indicated number of source pages per printed sheet.
   * @param pagesPerSheet int
   */
  public void setPagesPerSheet(int pagesPerSheet) {
    this.pagesPerSheet = pagesPerSheet;
    notifyChange(decrypt(encodedStrings[85]));
  }

  public synchronized int getPagesPerSheet() {
    return this.pagesPerSheet;
  }

  /**
   * Index 1 is set before index 0, as in all the paired setters. Each of the four indexed calls
   * fires its own event, and one more event follows for all fonts: five events in total.
   */
  public void setAllFonts(Font font) {
    setBodyFontAt(1, font);
    setBodyFontAt(0, font);
    setTitleFontAt(1, font);
    setTitleFontAt(0, font);
    notifyChange(decrypt(encodedStrings[0]));
  }

  public synchronized Font getBodyFont() {
    // Reads only index 1, the index the paired setters write first. A value later set at index 0
    // alone is not returned.
    return getFontAt(1);
  }

  public void setBodyFonts(Font font) {
    setBodyFontAt(1, font);
    setBodyFontAt(0, font);
  }

  public synchronized Font getPrimaryFont() {
    return getFontAt(1);
  }

  public void setBodyFontAt(int idx, Font aFont) {
    // Stored with setHeaderFont and read back by getFontAt through getHeaderFont2, so both must
    // keep addressing the same slot in the shared layout.
    PrintPageLayout.defaults.setHeaderFont(idx, aFont);
    notifyChange(decrypt(encodedStrings[18]));
  }

  public synchronized Font getFontAt(int idx) {
    return PrintPageLayout.defaults.getHeaderFont2(idx);
  }

  public void setTitleFonts(Font font) {
    setTitleFontAt(1, font);
    setTitleFontAt(0, font);
  }

  public synchronized Font getTitleFont() {
    return getTitleFontAt(1);
  }

  public void setTitleFontAt(int idx, Font font) {
    // Title fonts go through setFooterFont and come back through getFooterFont2 in the shared
    // layout.
    PrintPageLayout.defaults.setFooterFont(idx, font);
    notifyChange(decrypt(encodedStrings[36]));
  }

  public synchronized Font getTitleFontAt(int idx) {
    return PrintPageLayout.defaults.getFooterFont2(idx);
  }

  public void setHeaders(Object headerTitle) {
    setHeaderAt(1, headerTitle);
    setHeaderAt(0, headerTitle);
  }

  public synchronized Object getHeaders() {
    return getHeaderAt(1);
  }

  public void setHeaderAt(int idx, Object header) {
    // A null header is replaced by a fixed stored text, so getHeaderAt never returns the null that
    // was passed in.
    PrintPageLayout.defaults.setFooterLeft(idx, header == null ?
                     decrypt(encodedStrings[7]) : header);
    notifyChange(decrypt(encodedStrings[8]));
  }

  public synchronized Object getHeaderAt(int idx) {
    return PrintPageLayout.defaults.getFooterLeft(idx);
  }

  public void setFooters(Object footer) {
    setFooterAt(1, footer);
    setFooterAt(0, footer);
  }

  public synchronized Object getFooters() {
    return getFooterAt(1);
  }

  public void setFooterAt(int idx, Object footerText) {
    // As with headers, a null footer becomes a fixed stored text instead of being stored as null.
    PrintPageLayout.defaults.setFooterCenter(idx, footerText == null ?
                       decrypt(encodedStrings[51]) : footerText);
    notifyChange(decrypt(encodedStrings[50]));
  }

  public synchronized Object getFooterAt(int idx) {
    return PrintPageLayout.defaults.getFooterCenter2(idx);
  }

  public void setTitles(Object title) {
    setTitleAt(1, title);
    setTitleAt(0, title);
  }

  public synchronized Object getTitles() {
    return getTitleAt(1);
  }

  public void setTitleAt(int idx, Object title) {
    PrintPageLayout.defaults.setFooterRight(idx, title == null ?
                      decrypt(encodedStrings[54]) : title);
    notifyChange(decrypt(encodedStrings[55]));
  }

  public synchronized Object getTitleAt(int idx) {
    return PrintPageLayout.defaults.getFooterRight2(idx);
  }

  public void setSubtitles(Object subtitle) {
    setSubtitleAt(1, subtitle);
    setSubtitleAt(0, subtitle);
  }

  public synchronized Object getSubtitles() {
    return getSubtitleAt(1);
  }

  public void setSubtitleAt(int idx, Object subtitle) {
    PrintPageLayout.defaults.setHeaderCenter(idx, subtitle == null ?
                       decrypt(encodedStrings[57]) : subtitle);
    notifyChange(decrypt(encodedStrings[56]));
  }

  public synchronized Object getSubtitleAt(int idx) {
    return PrintPageLayout.defaults.getHeaderCenter2(idx);
  }

  public void setNotes(Object note) {
    setNoteAt(1, note);
    setNoteAt(0, note);
  }

  public synchronized Object getNotes() {
    return getNoteAt(1);
  }

  public void setNoteAt(int idx, Object note) {
    // A null note becomes an empty string. The other label setters substitute a fixed stored text
    // instead.
    PrintPageLayout.defaults.setHeaderRight(idx, note == null ? "" : note);
    notifyChange(decrypt(encodedStrings[11]));
  }

  public synchronized Object getNoteAt(int idx) {
    return PrintPageLayout.defaults.getHeaderRight2(idx);
  }

  public void setSignatures(Object signature) {
    setSignatureAt(1, signature);
    setSignatureAt(0, signature);
  }

  public synchronized Object getSignatures() {
    return getSignatureAt(1);
  }

  public void setSignatureAt(int idx, Object signature) {
    PrintPageLayout.defaults.setHeaderLeft(idx, signature == null ?
                     decrypt(encodedStrings[38]) : signature);
    notifyChange(decrypt(encodedStrings[37]));
  }

  public synchronized Object getSignatureAt(int i) {
    return PrintPageLayout.defaults.getHeaderLeft(i);
  }

  public void setAlignments(int headerBorder) {
    setAlignmentAt(1, headerBorder);
    setAlignmentAt(0, headerBorder);
  }

  public synchronized int getAlignments() {
    return getAlignmentAt(1);
  }

  public void setAlignmentAt(int idx, int headerBorder) {
    // UNSET_VALUE (-1) becomes ALIGN_RIGHT (2). Every other value, including ones outside the
    // ALIGN constants, is stored as given.
    PrintPageLayout.defaults.setHeaderBorder(idx,
                       headerBorder == UNSET_VALUE ? ALIGN_RIGHT : headerBorder);
    notifyChange(decrypt(encodedStrings[12]));
  }

  public synchronized int getAlignmentAt(int idx) {
    return PrintPageLayout.defaults.getHeaderBorder2(idx);
  }

  public void setSpacings(int footerBorder) {
    setSpacingAt(1, footerBorder);
    setSpacingAt(0, footerBorder);
  }

  public synchronized int getSpacings() {
    return getSpacingAt(1);
  }

  public void setSpacingAt(int idx, int footerBorder) {
    // Uses the same rule as alignment: -1 becomes ALIGN_RIGHT, and every other value is stored
    // unchanged.
    PrintPageLayout.defaults.setFooterBorder(idx,
                       footerBorder == UNSET_VALUE ?
                       ALIGN_RIGHT : footerBorder);
    notifyChange(decrypt(encodedStrings[84]));
  }

  public synchronized int getSpacingAt(int idx) {
    return PrintPageLayout.defaults.getFooterBorder2(idx);
  }

  public void clearHeadersAndFooters() {
    clearHeaderFooter(1);
    clearHeaderFooter(0);
  }

  /**
   * Clears the subtitle, note and signature at one index; each of the three setters fires its own
   * event.
   */
  public void clearHeaderFooter(int which) {
    setSubtitleAt(which, "");
    setNoteAt(which, "");
    setSignatureAt(which, "");
  }

  public void clearAllLabels() {
    clearLabels(1);
    clearLabels(0);
  }

  /**
   * Clears the header, footer and title at one index with empty strings, which are stored as they
   * are, not replaced by defaults.
   */
  public void clearLabels(int i) {
    setHeaderAt(i, "");
    setFooterAt(i, "");
    setTitleAt(i, "");
  }

  public void setMarginTop(double marginTop) {
    // The margin setters map top, bottom, left and right onto the layout's left, right, top and
    // bottom slots. Each getter reads the same slot its setter writes, so values round-trip
    // through this bean.
    PrintPageLayout.defaults.setLeftMargin(marginTop);
    notifyChange(decrypt(encodedStrings[20]));
  }

  public synchronized double getMarginTop() {
    return PrintPageLayout.defaults.getLeftMargin();
  }

  public void setMarginBottom(double marginBottom) {
    PrintPageLayout.defaults.setRightMargin(marginBottom);
    notifyChange(decrypt(encodedStrings[23]));
  }

  public synchronized double getMarginBottom() {
    return PrintPageLayout.defaults.getRightMargin();
  }

  public void setMarginLeft(double marginLeft) {
    PrintPageLayout.defaults.setTopMargin(marginLeft);
    notifyChange(decrypt(encodedStrings[44]));
  }

  public synchronized double getMarginLeft() {
    return PrintPageLayout.defaults.getTopMargin();
  }

  public void setMarginRight(double marginRight) {
    PrintPageLayout.defaults.setBottomMargin(marginRight);
    notifyChange(decrypt(encodedStrings[21]));
  }

  public synchronized double getMarginRight() {
    return PrintPageLayout.defaults.getBottomMargin();
  }

  public void setHeaderMargin(double headerMargin) {
    // The header margin is kept as the layout's spacing, and the footer margin below as its
    // padding.
    PrintPageLayout.defaults.setSpacing(headerMargin);
    notifyChange(decrypt(encodedStrings[35]));
  }

  public synchronized double getHeaderMargin() {
    return PrintPageLayout.defaults.getSpacing();
  }

  public void setFooterMargin(double footerMargin) {
    PrintPageLayout.defaults.setPadding(footerMargin);
    notifyChange(decrypt(encodedStrings[22]));
  }

  public synchronized double getFooterMargin() {
    return PrintPageLayout.defaults.getPadding();
  }

  public void setPaperMargin(double paperMargin) {
    // Stored as the layout's scale, which is separate from the bean's own scale field written by
    // setScale.
    PrintPageLayout.defaults.setScale(paperMargin);
    notifyChange(decrypt(encodedStrings[45]));
  }

  public synchronized double getPaperMargin() {
    return PrintPageLayout.defaults.getScale();
  }

  public void setOrientationFlag(int orientationFlag) {
    PrintPageLayout.defaults.setOrientation(orientationFlag);
    notifyChange(decrypt(encodedStrings[41]));
  }

  public synchronized int getOrientationFlag() {
    return PrintPageLayout.defaults.getOrientation();
  }

  public synchronized void setPaperSize(double width, double height) {
    // The paper size is static in PrintPageLayout, so this changes it for every bean. The
    // constructors that set up a job also set it from that job's default page.
    PrintPageLayout.setPaperSize(width, height);
    notifyChange(decrypt(encodedStrings[46]));
  }

  /**
   * Returns the shared paper width. getPaperWidth reads the layout's content width instead.
   */
  public double getDefaultWidth() {
    return PrintPageLayout.getPaperWidth();
  }

  public double getDefaultHeight() {
    return PrintPageLayout.getPaperHeight();
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.removePropertyChangeListener(listener);
  }

  public void notifyChange(String name) {
    // Old and new values are both null. PropertyChangeSupport suppresses an event only when the
    // two values are equal and not null, so every call reaches the listeners, and they must read
    // the new value back through the getter.
    changeSupport.firePropertyChange(name, null, null);
  }

  public static String getAppName() {
    return appName;
  }


  public static void showAbout(String[] args) {
    JFrame frame = new JFrame(decrypt(encodedStrings[27]));
    JLabel label = new JLabel();
    label.setFont(new Font(decrypt(encodedStrings[26]), Font.PLAIN, 11));
    label.setForeground(Color.black);
    label.setText(decrypt(encodedStrings[25]) +
                  appName +
                  decrypt(encodedStrings[32]) +
                  decrypt(encodedStrings[28]) +
                  appVersion +
                  decrypt(encodedStrings[31]) +
                  appCopyright +
                  decrypt(encodedStrings[29]) +
                  appCopyright +
                  decrypt(encodedStrings[33]) +
                  decrypt(encodedStrings[30])
                  );
    label.setBorder(new EmptyBorder(10, 10, 10, 10));
    frame.getContentPane().add(label);
    // setSize comes after pack, so the fixed 225 by 210 size replaces the label's preferred size.
    frame.pack();
    frame.setSize(225, 210);
    Dimension size = frame.getSize();
    Dimension screen = frame.getToolkit().getScreenSize();
    // Centers the window on the screen. On a 1024 by 768 screen the window goes to (399, 279),
    // since integer division drops the half pixel.
    frame.setLocation( (screen.width - size.width) / 2,
                      (screen.height - size.height) / 2);
    frame.getContentPane().setBackground(Color.white);
    frame.setResizable(false);
    frame.setVisible(true);
    frame.addWindowListener(new WindowExitListener());
  }

  public static Class loadClass(String name) {
    try {
      // An empty name yields null without a lookup. A class that cannot be found is rethrown as
      // NoClassDefFoundError, an Error, so callers that catch only Exception will not catch it.
      return name.isEmpty() ? null : Class.forName(name);
    }
    catch (ClassNotFoundException nfx) {
      throw new NoClassDefFoundError(nfx.getMessage());
    }
  }
  /**
   * XORs each character with a five-character key, cycling through the key by position. The length
   * is kept, and applying the method twice gives back the input.
   */
  static private String decrypt(String s) {
    final char key[] = {
        0x36, 0x5A, 0x1D, 0x24, 0x06};
    char in[] = s.toCharArray();
    final int ip = in.length;
    for (int i = 0; i < ip; i++)
      in[i] = (char) (in[i] ^ key[i % key.length]);
    return new String(in);
  }

  /**
   * Changes only strings shorter than two characters: a single character is XORed with 0x5A.
   * Longer strings come back as their characters unchanged.
   */
  static private char[] decodeChars(String s) {
    char c[] = s.toCharArray();
    if (c.length < 2) {
      for (int i = 0; i < c.length; i++) {
        c[0] = (char) (c[0] ^ 0x5A);
      }
    }
    return c;
  }

  /**
   * XORs the array in place with its own five-value cycle, so the caller's array is modified. The
   * result is interned, so equal texts share one instance.
   */
  static private String decodeString(char c[]) {
    for (int a = 0; a < c.length; a++) {
      c[a] ^= new int[] {
          0x1A, 0x54, 0x20, 0x65, 0x5A}[a % 5];
    }
    return new String(c).intern();
  }
}
