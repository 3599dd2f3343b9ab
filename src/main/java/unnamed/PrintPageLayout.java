/*
 * Works out page geometry for printing and paints a header band and a footer band of left, center
 * and right cells onto each page. Each instance keeps settings for two subpages (index 0 and 1),
 * where a negative number or a null cell means unset; the resolve and get methods then fall back
 * to the shared defaults instance. Default printer margins, paper size, the page-number offset and
 * the token date are static, so every instance shares them; the paper size has to be set through
 * configureFromPrinterJob, setPageFormat or setPaperSize before the geometry methods give useful
 * numbers. paintPage moves the graphics origin to the content corner, paints the header at y 0 and
 * the footer at the content height, then moves the origin back. The class also keeps static key
 * state, read by isLicensed and isActivated.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

public class PrintPageLayout {
    /**
     * Points per inch, the unit java.awt.print uses; setters that take inches multiply by it and
     * the matching getters divide by it again.
     */
    static final private int POINTS_PER_INCH = 72;

    /**
     * Border codes read by paintHeader and paintFooter: 0 draws nothing, 1 draws a single
     * separator line, and the unnamed value 2 draws a full box around the band.
     */
    public static final int BORDER_BOTTOM = 1;
    public static final int BORDER_NONE = 0;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int ANCHOR_TOP = 0;
    public static final int ANCHOR_MIDDLE = 1;
    public static final int ANCHOR_BOTTOM = 2;
    /**
     * Marks an unset int setting; the resolve methods treat any negative value as unset, not just
     * this one.
     */
    public static final int UNSET = -1;
 
    /**
     * Margins in points, -1 from the constructor until set; resolveLeftMargin and its siblings
     * then use the defaults instance instead.
     */
    private double leftMargin;
    private double rightMargin;
    private double topMargin;
    private double bottomMargin;

    /**
     * Points between the header band and the first row, and between the last row and the footer
     * band, used by getRowTop and computeRowBottom.
     */
    private double spacing;
    private double padding;

    /**
     * A PageFormat orientation constant, or UNSET to take the default orientation.
     */
    private int orientation;

    /**
     * Scale factor stored as given (no inch conversion); in this class it is only returned through
     * getEffectiveScale and plays no part in the geometry.
     */
    private double scale;

    /**
     * Cell contents per subpage; a cell can hold a String, a JLabel or a JTextComponent, and a
     * null or any other type paints nothing and takes no height.
     */
    private Object[] headerCenter; 
    private Object[] headerRight; 
    private Object[] headerLeft;     
    private Object[] footerLeft;
    private Object[] footerCenter; 
    private Object[] footerRight;      

    /**
     * Border codes per subpage; negative entries fall back to the defaults instance.
     */
    private int[] headerBorder;
    private int[] footerBorder;

    /**
     * Fonts per subpage for the header and footer; string cells use them for both painting and
     * measuring.
     */
    private Font[] headerFont;
    private Font[] footerFont;

    private long lastModified;

    /**
     * When this is non-null, the three header cells and the header font come from it instead of
     * the arrays above; footer cells and all borders never use it.
     */
    private PageContentSource contentSource;
        
    /**
     * Shared fallback instance whose fields are filled by the static block; every resolve and get
     * method of every instance reads its values for unset settings.
     */
    public static PrintPageLayout defaults = new PrintPageLayout();
    
    public static Object lock = new Object();

    /**
     * Default printer margins in points, shared by all instances; createPageFormat and the content
     * geometry never use a margin smaller than these.
     */
    private static double defaultLeftMargin;
    private static double defaultRightMargin;
    private static double defaultTopMargin;
    private static double defaultBottomMargin;

    /**
     * Paper size in points, shared by all instances; zero until setPaperSize, setPageFormat or
     * configureFromPrinterJob sets it.
     */
    private static double paperWidth;
    private static double paperHeight;

    /**
     * Static flag read by computeContentLeft and computeContentTop; although setEnabled is an
     * instance method, it writes this shared field.
     */
    private static boolean enabled;

    /**
     * Date used for date tokens, created on first use and kept until resetDate, so every page
     * painted in between shows the same moment.
     */
    public static Date date = null;

    /**
     * Sixteen digit keys; loadKeys maps each entry to its index in digitValues, and decodeDigits
     * reads one-character substrings through that map.
     */
    public static String[] variableNames = {
        "", "", "", "",
        "", "", "", "",
        "", "", "", "",
        "", "", "", ""};

    /**
     * Lookup from a one-character key to its Integer digit value, filled by loadKeys; decodeDigits
     * returns 0 for a character that is not in it.
     */
    public static Hashtable digitValues = new Hashtable();

    /**
     * Static key state: licenseKey starts at 1 and is replaced by loadKeys, and licenseCheck
     * starts at the value getKeyConstant returns; isLicensed and isActivated compare the two
     * against that constant.
     */
    public static long licenseKey = 1;
    public static long licenseCheck = 4394407462734848467L;

    /**
     * Computed once from a system property with startsWithPrefix; when true,
     * configureFromPrinterJob keeps the built-in default margins and does not ask the printer job.
     */
    public static boolean isMac = startsWithPrefix(System.getProperties().getProperty(decryptString(fromObfuscatedChars(toObfuscatedChars(""))), ""), decryptString(fromObfuscatedChars(toObfuscatedChars("")))) ||
        startsWithPrefix(System.getProperties().getProperty(decryptString(fromObfuscatedChars(toObfuscatedChars(""))), ""), decryptString(fromObfuscatedChars(toObfuscatedChars(""))));

    /**
     * Table of encoded texts, each passed through decryptString before use; entry 3 is the
     * page-number token and prefix of the footer center default, entry 2 is the date delimiter,
     * entry 28 is the default font family, and the rest name the property-change events.
     */
    private static String[] encodedStrings = {
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")), 
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")), 
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")), 
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")),
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")), 
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")),
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")), 
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")),
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")), 
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")),
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")), 
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")),
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")), 
        fromObfuscatedChars(toObfuscatedChars("")), fromObfuscatedChars(toObfuscatedChars("")),
        fromObfuscatedChars(toObfuscatedChars(""))};

    static {
        // Zero default margins mean an instance with nothing set gets only the printer's own
        // default margins, because createPageFormat and the geometry raise every margin to at
        // least the default printer margin.
        defaults.leftMargin = defaults.rightMargin = defaults.topMargin = defaults.bottomMargin = 0;
        defaults.spacing = defaults.padding = 9;    // 1/8 inch    
        // A scale of 1 means unscaled content when an instance leaves its scale unset.
        defaults.scale = 1d;

        // Portrait is the fallback for every instance whose orientation is left negative.
        defaults.orientation = PageFormat.PORTRAIT;

        // Both subpages of the defaults instance get the same cell values, so subpage 0 and 1 look
        // alike unless a caller sets them apart.
        defaults.headerCenter[0] = defaults.headerCenter[1] = 
            decryptString(fromObfuscatedChars(toObfuscatedChars("")));
        defaults.headerRight[0] = defaults.headerRight[1] = 
            decryptString(fromObfuscatedChars(toObfuscatedChars("")));
        defaults.headerLeft[0] = defaults.headerLeft[1] = 
            decryptString(fromObfuscatedChars(toObfuscatedChars("")));
        defaults.footerLeft[0] = defaults.footerLeft[1] = 
            decryptString(fromObfuscatedChars(toObfuscatedChars("")));
        // The page label comes from a resource bundle for the default locale; any exception, such
        // as a missing bundle or key, falls back to the built-in label.
        String pageLabel = null;
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(decryptString(fromObfuscatedChars(toObfuscatedChars(""))), Locale.getDefault());
            pageLabel = bundle.getString(decryptString(fromObfuscatedChars(toObfuscatedChars(""))));
            // Drops the first and last character of the bundle value; a 6-character value keeps
            // its 4 middle characters, and a value shorter than 2 makes substring throw, which the
            // catch turns into the fallback.
            pageLabel = pageLabel.substring(1, pageLabel.length() - 1);

        } catch (Exception e) {
            pageLabel = decryptString(fromObfuscatedChars(toObfuscatedChars("")));
        }

        // The label followed by the page-number token, so substituteTokens turns it into the label
        // plus the current page number when the footer is painted.
        defaults.footerCenter[0] = defaults.footerCenter[1] = 
            pageLabel + decryptString(encodedStrings[3]);
        defaults.footerRight[0] = defaults.footerRight[1] = 
            decryptString(fromObfuscatedChars(toObfuscatedChars("")));
        // Full box for both bands on both subpages.
        defaults.headerBorder[0] = defaults.headerBorder[1] = 
            defaults.footerBorder[0] = defaults.footerBorder[1] = 2;
        // A 10-point plain font for both bands, built from the family name in table entry 28.
        defaults.headerFont[0] = defaults.headerFont[1] = 
            new Font(decryptString(encodedStrings[28]), Font.PLAIN, 10);
        defaults.footerFont[0] = defaults.footerFont[1] = 
            new Font(decryptString(encodedStrings[28]), Font.PLAIN, 10);

        // Both properties default to a blank string when missing, so the comparisons below never
        // see null.
        String osName = System.getProperties().getProperty(decryptString(fromObfuscatedChars(toObfuscatedChars(""))), "");
        String javaVersion = System.getProperties().getProperty(decryptString(fromObfuscatedChars(toObfuscatedChars(""))), ""); 

        boolean javaVersionMatches =  javaVersion.startsWith(decryptString(fromObfuscatedChars(toObfuscatedChars("")))) || 
            javaVersion.equals(decryptString(fromObfuscatedChars(toObfuscatedChars(""))));
            
        // The shared flag is set only when the OS name prefix and the Java version both match and
        // the debug level is zero; in every other case it is false.
        if (startsWithPrefix(osName, decryptString(fromObfuscatedChars(toObfuscatedChars("")))) && javaVersionMatches) {
            enabled = true;
            if (PrintPreviewBean.debugLevel != 0)
                enabled = false;
        } else {
            enabled = false;
        }

        // With int arithmetic 72 / 4 is exactly 18 points; the bottom works out to 21 * 72 / 100 =
        // 15.12 points. configureFromPrinterJob resets to these same numbers first.
        defaultLeftMargin = defaultRightMargin = defaultTopMargin =  POINTS_PER_INCH / 4;   // 1/4 inch
        defaultBottomMargin = 21d * POINTS_PER_INCH / 100d; // ~1/5 inch 
    }

    /**
     * Never shown; it exists so the measure methods can get FontMetrics for a font without a
     * Graphics object.
     */
    private JLabel measureLabel = new JLabel();
    
    /**
     * Delivers the events fired by notifyChange to listeners added through
     * addPropertyChangeListener.
     */
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    /**
     * Starts every setting as unset (-1, UNSET or null) so each value falls back to the defaults
     * instance until a setter changes it; the static block then overwrites these values on the
     * defaults instance itself.
     */
    public PrintPageLayout() {
        int debugLevel = PrintPreviewBean.debugLevel;

        leftMargin = rightMargin = topMargin = bottomMargin = spacing = padding = -1;
        orientation = UNSET;
        scale = -1; 

        // Each cell, border and font array has two slots, so every subpage argument elsewhere has
        // to be 0 or 1 or an ArrayIndexOutOfBoundsException follows.
        headerCenter = new Object[2];
        headerRight = new Object[2];
        headerLeft = new Object[2];
        footerLeft = new Object[2];
        footerCenter = new Object[2];
        footerRight = new Object[2];

        headerCenter[0] = headerCenter[1] = null;
        headerRight[0] = headerRight[1] = null;
        headerLeft[0] = headerLeft[1] = null;
        footerLeft[0] = footerLeft[1]  = null;
        footerCenter[0] = footerCenter[1] = null;
        footerRight[0] = footerRight[1] = null;

        headerBorder = new int[2];
        footerBorder = new int[2];

        headerBorder[0] = headerBorder[1] = UNSET;
        footerBorder[0] = footerBorder[1] = UNSET;

        headerFont = new Font[2];
        footerFont = new Font[2];

        headerFont[0] = headerFont[1] = null;
        footerFont[0] = footerFont[1] = null;
        if (debugLevel != 0)
            PageContentSource.debugFlag = !PageContentSource.debugFlag;
    }

    /**
     * Builds an instance whose header cells and header font come from the given source, then
     * passes the code to verifyKey, which only updates the static check value.
     */
    public PrintPageLayout(PageContentSource contentSource, long licenseCode) {
        this();
        this.contentSource = contentSource;
        verifyKey(licenseCode);
    }

    /**
     * Fills digitValues with the sixteen keys before parsing, since parseKey depends on that
     * table; with a zero debug level the loop body runs once and stores the parsed key.
     */
    public static void loadKeys(String licenseKey) {
        int debugLevel = PrintPreviewBean.debugLevel;
        for (int i = 0; i < 16; i++)
            digitValues.put(variableNames[i], new Integer(i));
        do {
            setLicenseKey(parseKey(licenseKey));
        } while (debugLevel != 0);
    }

    /**
     * Returns 1 for a null key. Otherwise it upper-cases the text, strips spaces, dashes and
     * commas (so "ab-cd" becomes "ABCD"), and reads it in 12-character groups split 6, 3 and 3. A
     * group multiplies the key only when the product of its two short parts equals its long part;
     * trailing characters short of a full group are ignored, so "ABCD" leaves the key at 1.
     */
    private static long parseKey(String licenseKey) {
        long key = 1;
        if (licenseKey == null)
            return key;
        licenseKey = licenseKey.toUpperCase();
        licenseKey = licenseKey.replace('-', ' ');
        licenseKey = licenseKey.replace(',', ' ');
        int index = 0;
        while ((index = licenseKey.indexOf(" ")) >= 0) {
            licenseKey = licenseKey.substring(0, index) + licenseKey.substring(index + 1); 
        } 
        int index1 = 0;
        // with the debug flag set the first group is decoded without a length check
        boolean skipCheck = PrintPreviewBean.debugLevel != 0;
        while (skipCheck || licenseKey.length() >= index1 + 12) {
            skipCheck = false;
            int keyValue = PrintPageLayout.decodeDigits(licenseKey, index1 + 0, index1 + 6);
            int keyValue1 = PrintPageLayout.decodeDigits(licenseKey, index1 + 6, index1 + 9);
            int keyValue2 = PrintPageLayout.decodeDigits(licenseKey, index1 + 9, index1 + 12);
            if (keyValue1 * keyValue2 == keyValue)
                key *= 256 * (keyValue1 / 256) + 16 * (keyValue1 % 16) + (keyValue2 / 16) % 16; 
            index1 += 12;
        }
        return key;
    }        

    /**
     * Reads the characters from start up to end as base-16 digits through digitValues: two
     * characters mapping to 1 and 2 give 16 * 1 + 2 = 18. A character not in the table makes the
     * whole value 0.
     */
    private static int decodeDigits(String text, int start, int end) {
        int value = 0;
        // with the debug flag set the first digit is decoded without a bounds check
        boolean skipCheck = PrintPreviewBean.debugLevel != 0;
        for (int i = start; skipCheck || i < end; i++) {
            skipCheck = false;
            Object obj = digitValues.get(text.substring(i, i + 1));
            if (obj == null)
                return 0;
            value = 16 * value + ((Integer) obj).intValue();
        }    
        return value;
    }

    /**
     * True only when the stored key is above 1 and divides getKeyConstant without remainder; the
     * initial key of 1 gives false.
     */
    public static boolean isLicensed() {
        long licenseKey = getLicenseKey();
        return (4394407462734848467L % licenseKey == 0 && licenseKey > 1);
    }

    private static void verifyKey(long licenseCode) {
        if (licenseCode == -2943723732452240L) {
            return;
        }
        if (licenseCode != 4394407462734848467L)
              setLicenseCheck(4394407462734848467L);
    }

    /**
     * Needs isLicensed to hold and the stored check value to equal getKeyConstant.
     */
    public static boolean isActivated() {
        return (isLicensed() && getLicenseCheck() == getKeyConstant());
    }
        
    public static long getKeyConstant() {
        return 4394407462734848467L;
    }

    public static long computeKey(long keyValue, long divisor) {
        long base = 1087;
        long quotient = 4394407462734848467L / divisor;
        return quotient * (keyValue / base * (base / keyValue) + keyValue / quotient * (quotient / keyValue)) * divisor;
    }

    public static long getLicenseKey() {
        return licenseKey;
    }

    public static void setLicenseKey(long key) {
        licenseKey = key;
    }

    public static long getLicenseCheck() {
        return licenseCheck;
    }

    public static void setLicenseCheck(long check) {
        licenseCheck = check;
    }
    
    /**
     * Derives the four margins from the imageable area: a 612-point-wide page with imageable x 72
     * and imageable width 468 gets a right margin of 612 - 468 - 72 = 72. The margins are stored
     * in points without a change event, while the orientation goes through setOrientation, which
     * fires one, and the paper size goes to the shared static fields and so affects every
     * instance.
     */
    public void setPageFormat(PageFormat pageFormat) {
        leftMargin = pageFormat.getImageableX();
        topMargin = pageFormat.getImageableY();
        rightMargin = pageFormat.getWidth() - pageFormat.getImageableWidth() - leftMargin;
        bottomMargin = pageFormat.getHeight() - pageFormat.getImageableHeight() - topMargin;
        
        setOrientation( pageFormat.getOrientation() );

        Paper paper = pageFormat.getPaper();
        setPaperSize(paper.getWidth(), paper.getHeight());
    }

    /**
     * Class-level synchronized, like configureFromPrinterJob, so the two never interleave while
     * writing the shared paper size.
     */
    public static synchronized void setPaperSize(double width, double height) {
        paperWidth = width;
        paperHeight = height;
    }

    public static double getPaperWidth() {
        return paperWidth;
    }

    public static double getPaperHeight() {
        return paperHeight;
    }

    /**
     * Create the PageFormat for this layout
     * <P>The margins are rotated for the landscape orientations:
     * in landscape the top margin becomes the left margin and the bottom
     * margin becomes the right margin; reverse landscape rotates the other way.
     * Each margin is at least the default printer margin.
     */
    public PageFormat createPageFormat () {
        PageFormat pageFormat = new PageFormat();

        Paper p = new Paper();

        // Resolved margins are in the layout's own terms, before the rotation below maps them onto
        // the portrait paper that Paper describes.
        double leftMargin = resolveLeftMargin();
        double rightMargin = resolveRightMargin();
        double topMargin = resolveTopMargin();
        double bottomMargin = resolveBottomMargin();

        int orientation = resolveOrientation();

        double left = leftMargin;
        double right = rightMargin;
        double top = topMargin;
        double bottom = bottomMargin;

        if ( orientation == PageFormat.LANDSCAPE ) {
            left = topMargin; right = bottomMargin; top = rightMargin; bottom = leftMargin;
        } else if ( orientation == PageFormat.REVERSE_LANDSCAPE ) {
            left = bottomMargin; right = topMargin; top = leftMargin; bottom = rightMargin;
        }

        // Raises each side to at least the default printer margin; a resolved side of 0 against a
        // default of 18 becomes 18.
        left = Math.max(defaultLeftMargin, left);
        right = Math.max(defaultRightMargin, right);
        top = Math.max(defaultTopMargin, top);
        bottom = Math.max(defaultBottomMargin, bottom);

        // Paper coordinates stay portrait and PageFormat applies the orientation, so the width
        // here is paper width minus left and right, e.g. 612 - 18 - 18 = 576; the shared paper
        // size has to be set first for this to be positive.
        p.setImageableArea(left, top, getPaperWidth() - left - right, getPaperHeight() - top - bottom);
        p.setSize(getPaperWidth(), getPaperHeight());
        pageFormat.setPaper(p);

        pageFormat.setOrientation(orientation);
        return pageFormat;
    }

    /**
     * X offset of the content corner in page coordinates; paintPage moves the graphics origin by
     * the same value.
     */
    public double getContentLeft() {
        return computeContentLeft();
    }

    /**
     * Rows start below the header band only when it has height: a content top of 20, a 13-point
     * header and 9 points of spacing give 20 + 13 + 9 + 1 = 43; with an empty header the rows
     * start at the content top.
     */
    public double getRowTop(int subpage) {  
        double t = computeContentTop();
        if (measureHeaderHeight(subpage) > 0)
           t += (measureHeaderHeight(subpage) + resolveSpacing() + 1);
        return t;
    }

    public double getContentWidth() {
        return computeContentWidth();
    }

    /**
     * Space between the first row top and the row bottom; when the footer and header overlap so
     * the difference is negative, it prints both positions to standard error and returns 0
     * instead.
     */
    public double getRowHeight(int subpage) {
        double cellHeight = computeRowBottom(subpage) - getRowTop(subpage);
        if (cellHeight < 0) {
            System.err.println(decryptString(encodedStrings[16]) + 
                getRowTop(subpage) + decryptString(encodedStrings[17]) + computeRowBottom(subpage));
            System.err.println(decryptString(encodedStrings[15]));
            return 0;
        }
        return cellHeight; 
    }

    /**
     * Content bottom less the footer band and padding, only when the footer has height; unlike
     * getRowTop, no extra point is subtracted.
     */
    private double computeRowBottom(int subpage) {
        double boundary = computeContentBottom();
        if (measureFooterHeight(subpage) > 0)
            boundary -= measureFooterHeight(subpage) + resolvePadding();
        return boundary;
    }

    /**
     * Page height in the current orientation less the larger of the printer default and the
     * resolved bottom margin, less 1: a portrait 792-point page with a 15.12 default and a 0
     * margin gives 792 - 15.12 - 1 = 775.88.
     */
    private double computeContentBottom() {
        int orientation = resolveOrientation();
        return getHeightFor(orientation) - Math.max(defaultBottomMarginFor(orientation), resolveBottomMargin()) - 1;
    }

    /**
     * Starts from the larger of the orientation's default left margin and the resolved left margin
     * and adds 1. When the shared flag is set and the debug level is zero, portrait subtracts the
     * default left margin (36 with a default of 18 gives 36 - 18 + 1 = 19), landscape adds the
     * default top margin, and any other orientation subtracts it.
     */
    private double computeContentLeft() {
        int debugLevel = PrintPreviewBean.debugLevel;
        int orientation = resolveOrientation();
        double left = Math.max(defaultLeftMarginFor(orientation), resolveLeftMargin());
        if (isEnabled()) {
            if ( orientation == PageFormat.PORTRAIT ) {
                left -= defaultLeftMargin;
                if (debugLevel == 0)
                    return left + 1;
            }
            if ( orientation == PageFormat.LANDSCAPE ) {
                left += defaultTopMargin;
                if (!(debugLevel == 0))
                   left -= defaultTopMargin;
            }
            else 
                left -= defaultTopMargin;
        }
        return left + 1;
    }

    /**
     * Same pattern as computeContentLeft, with 2 added instead of 1. When the shared flag is set
     * and the debug level is zero, portrait subtracts the default top margin, landscape subtracts
     * the default left margin, and any other orientation adds the default right margin.
     */
    private double computeContentTop() {
        int debugLevel = PrintPreviewBean.debugLevel;
        int orientation = resolveOrientation();
        double top = Math.max(defaultTopMarginFor(orientation), resolveTopMargin());
        if (isEnabled()) {
            if ( orientation == PageFormat.PORTRAIT ) {
                top -= defaultTopMargin;
                if ( debugLevel == 0 )
                    return top + 2;
            }
            if ( orientation == PageFormat.LANDSCAPE ) {
                top -= defaultLeftMargin;
                if ( !(debugLevel == 0) )
                   top += defaultRightMargin;
            }
            else 
              top += defaultRightMargin;
        }
        return top + 2;
    }

    /**
     * Page width in the current orientation less both larger margins and 1 point; a portrait
     * 612-point page with 18-point defaults and no margins set gives 612 - 18 - 18 - 1 = 575.
     */
    private double computeContentWidth() {
        int orientation = resolveOrientation();
        return getWidthFor(orientation) - 
            Math.max(defaultLeftMarginFor(orientation), resolveLeftMargin()) - 
            Math.max(defaultRightMarginFor(orientation), resolveRightMargin()) - 1;
    }

    /**
     * The footer band is placed from this height, measured from the content top, inside the origin
     * that paintPage sets.
     */
    private double computeContentHeight() {
        return computeContentBottom() - computeContentTop();
    }

    public int getEffectiveOrientation() {
        return resolveOrientation();
    }

    public double getEffectiveScale() {
        return resolveScale();
    }

    /**
     * Resets the default printer margins, then, unless the job is null or isMac is true, asks the
     * job to validate a portrait page of the current paper size with no margins. The imageable
     * area the job returns becomes the new default printer margins, and its page size becomes the
     * shared paper size.
     */
    public static synchronized void configureFromPrinterJob(PrinterJob job) {
        // Reset the default printer margins before asking the printer job
        defaultLeftMargin = defaultRightMargin = defaultTopMargin =  POINTS_PER_INCH / 4;   // 1/4 inch
        defaultBottomMargin = 21d * POINTS_PER_INCH / 100d; // ~1/5 inch 
    
        if ( job == null )
            return;
        
        if ( isMac )
            return;

        PageFormat pageFormat = new PageFormat();
        Paper paper = new Paper();
        double width = getPaperWidth();
        double height = getPaperHeight();
        double left = 0;
        double right = 0;
        double top = 0; 
        double bottom = 0; 
        paper.setImageableArea(left, top, width - left - right, height - top - bottom);
        paper.setSize(width, height);
        pageFormat.setPaper(paper);
        pageFormat.setOrientation(PageFormat.PORTRAIT);

        // validatePage hands back a copy adjusted to what the current printer can print; the zero
        // margins above let every non-zero side of its imageable area show up as a printer margin.
        PageFormat updated = job.validatePage(pageFormat);

        defaultLeftMargin = updated.getImageableX();
        defaultTopMargin = updated.getImageableY();
        // Right and bottom margins are what is left of the page beyond the imageable area, derived
        // the same way as in setPageFormat.
        defaultRightMargin = updated.getWidth() - updated.getImageableWidth() - defaultLeftMargin;
        defaultBottomMargin = updated.getHeight() - updated.getImageableHeight() - defaultTopMargin;  

        paperHeight = updated.getHeight();
        paperWidth = updated.getWidth();        
    }
        
    /**
     * Number shown for the first page; paintPage adds pageCount - 1 to each page number, so the
     * default 1 leaves numbers as they are and 5 makes page 1 print as 5.
     */
    public static int pageCount = 1;

    public static void setPageNumber(int pages) {
        pageCount = pages;
    }

    public static int getPageNumber() {
        return pageCount;
    }

    /**
     * Paint the header and footer of the page
     * <P>Paints the header and footer cells and their borders based on the
     * <CODE>PageContentSource</CODE> and this layout's settings.
     * @param subpage the subpage index used to pick the cell settings
     * @param g the graphics object to use for painting
     * @param pageNumber the page to paint
     */
    public void paintPage(int subpage, Graphics g, int pageNumber) {
        // A null graphics object paints nothing and leaves the state untouched.
        if (g == null) {
            return;
        }
        
        // Moves the origin to the content corner so the header can paint at y 0 and the footer at
        // the content height; the casts truncate, so 19.6 becomes 19, and the same truncated
        // values undo the move below.
        g.translate((int) computeContentLeft(), (int) computeContentTop());
        g.setColor(Color.black);

        // With pageCount 3, page 2 is painted as 2 + 3 - 1 = 4.
        pageNumber = pageNumber + getPageNumber() - 1;

        // Both painters set their font on g and leave it set, so the caller's font is not
        // restored.
        paintHeader(subpage, g, pageNumber);
        paintFooter(subpage, g, pageNumber);
        
        g.translate(-(int) computeContentLeft(), -(int) computeContentTop());
    }

    private void drawText(Graphics g, String s, int x, int y) {
        g.drawString(s, x, y);
    }

    private void drawLine(Graphics g, int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    /**
     * These three type tests decide how each cell is painted and measured; a cell that passes none
     * of them paints nothing.
     */
    private boolean isString(Object o) {
        return o instanceof String;
    }

    private boolean isLabel(Object o) {
        return o instanceof JLabel;
    }

    private boolean isTextComponent(Object o) {
        return o instanceof JTextComponent;
    }

    private String asString(Object o) {
        return (String) o;
    }

    private JLabel asLabel(Object o) {
        return (JLabel) o;
    }

    private JTextComponent asTextComponent(Object o) {
        return (JTextComponent) o;
    }

    /**
     * Paints the three header cells in a band at the top of the content, the left one at x 2, the
     * center one centered across the content width, and the right one ending 2 points before it.
     * maxH tracks the tallest cell that painted anything, and the border is drawn around a band of
     * that height. For JLabel and JTextComponent cells the text is swapped for the substituted
     * text while printing, then put back, so the tokens stay in place for the next page.
     */
    private void paintHeader(int subpage, Graphics g, int pageNumber) {
        int w = (int) computeContentWidth();

        Font font = getHeaderFont(subpage);
        FontMetrics metrics = g.getFontMetrics(font);
        g.setFont(font);
        int fontHeight = metrics.getAscent() + metrics.getDescent();
        // Puts the string baseline one point above the ascent, so string cells sit at the very top
        // of the band.
        int baseline = metrics.getAscent() - 1;

        int maxH = 0;
        int margin = 2;

        if (isString(getHeaderLeftCell(subpage))) {  
            String s = substituteTokens(asString(getHeaderLeftCell(subpage)), pageNumber);
            // A string that comes out empty after substitution adds no height and draws nothing.
            if (s.length() > 0) {
                maxH = Math.max(maxH, fontHeight);
                g.setFont(font);
                g.drawString(s, margin, baseline); 
            }
        } else if (isLabel(getHeaderLeftCell(subpage))) {
            JLabel label = asLabel(getHeaderLeftCell(subpage));
            String txt = label.getText();
            // Substitutes before measuring so the preferred size fits the text that is actually
            // printed.
            label.setText(substituteTokens(txt, pageNumber));
            Dimension size = label.getPreferredSize();
            // Sizes the off-screen component to its preferred size, since print paints it at its
            // current bounds.
            label.setSize(size);
            maxH = Math.max(maxH, size.height);
            g.translate(margin, margin);
            label.print(g);
            g.translate(-margin, -margin);
            label.setText(txt);
        } else if (isTextComponent(getHeaderLeftCell(subpage))) {
            JTextComponent component = asTextComponent(getHeaderLeftCell(subpage));
            String txt = component.getText();
            component.setText(substituteTokens(txt, pageNumber));
            Dimension size = component.getPreferredSize();
            component.setSize(size);
            maxH = Math.max(maxH, size.height);
            g.translate(margin, margin);
            component.print(g);
            g.translate(-margin, -margin);
            component.setText(txt);
        }

        if (isString(getHeaderCenterCell(subpage))) {
            String s = substituteTokens(asString(getHeaderCenterCell(subpage)), pageNumber);
            if (s.length() > 0) {
                maxH = Math.max(maxH, fontHeight);
                g.setFont(font);
                int w1 = metrics.stringWidth(s);
                // Centers the text on the content width: with w 575 and a text width of 75 it
                // starts at (575 - 75) / 2 = 250.
                g.drawString(s, (w - w1) / 2, baseline);
            }
        } else if (isLabel(getHeaderCenterCell(subpage))) {
            JLabel label = asLabel(getHeaderCenterCell(subpage));
            String txt = label.getText();
            label.setText(substituteTokens(txt, pageNumber));
            Dimension size = label.getPreferredSize();
            label.setSize(size);
            maxH = Math.max(maxH, size.height);
            // Centered like string cells; components sit 2 points below the band top instead of on
            // the font baseline.
            int a = (w - size.width) / 2;
            g.translate(a, margin);
            label.print(g);
            g.translate(-a, -margin);
            label.setText(txt);
        } else if (isTextComponent(getHeaderCenterCell(subpage))) {
            JTextComponent component = asTextComponent(getHeaderCenterCell(subpage));
            String txt = component.getText();
            component.setText(substituteTokens(txt, pageNumber));
            Dimension size = component.getPreferredSize();
            component.setSize(size);
            maxH = Math.max(maxH, size.height);
            int a = (w - size.width) / 2;
            g.translate(a, margin);
            component.print(g);
            g.translate(-a, -margin);
            component.setText(txt);
        }

        if (isString(getHeaderRight(subpage))) {
            String s = substituteTokens(asString(getHeaderRight(subpage)), pageNumber);
            if (s.length() > 0) {
                maxH = Math.max(maxH, fontHeight);
                g.setFont(font);
                // Right-aligns with the 2-point margin: a 60-point string on a 575-point width
                // starts at 575 - (60 + 2) = 513.
                int w1 = metrics.stringWidth(s) + margin;
                g.drawString(s, w - w1, baseline);
            }
        } else if (isLabel(getHeaderRight(subpage))) {
            JLabel label = asLabel(getHeaderRight(subpage));
            String txt = label.getText();
            label.setText(substituteTokens(txt, pageNumber));
            Dimension size = label.getPreferredSize();
            label.setSize(size);
            maxH = Math.max(maxH, size.height);
            int a = w - size.width - margin;
            g.translate(a, margin);
            label.print(g);
            g.translate(-a, -margin);
            label.setText(txt);
        } else if (isTextComponent(getHeaderRight(subpage))) {
            JTextComponent component = asTextComponent(getHeaderRight(subpage));
            String txt = component.getText();
            component.setText(substituteTokens(txt, pageNumber));
            Dimension size = component.getPreferredSize();
            component.setSize(size);
            maxH = Math.max(maxH, size.height);
            int a = w - size.width - margin;
            g.translate(a, margin);
            component.print(g);
            g.translate(-a, -margin);
            component.setText(txt);
        }

        g.setColor(Color.black);
        // When every cell is empty no border is drawn, whatever the border code.
        if (maxH > 0) {
            int left = 0;
            int right = w;
            int top = 0;
            int bottom = maxH;
            int border = getHeaderBorder(subpage);
            // Codes 1 and 2 both draw the line under the band at y maxH; only code 2 adds the top
            // and the two sides.
            if (border == BORDER_BOTTOM || border == 2) {
                g.drawLine(left, bottom, right, bottom);   
            }
            if (border == 2) {
                g.drawLine(left, top, right, top);
                g.drawLine(left, bottom, left, top);
                g.drawLine(right, bottom, right, top);
            }    
        }
    }    

    /**
     * Paints the three footer cells in a band ending at the content height h, with the same left,
     * center and right placement as the header. String cells sit on a baseline just above h, and
     * components are placed so their bottom edge is at h - 1. The border uses the band top h -
     * maxH, so for code 1 the single line runs above the footer, between the rows and the footer.
     */
    private void paintFooter(int subpage, Graphics g, int pageNumber) {     
        int w = (int) computeContentWidth();
        int h = (int) computeContentHeight();

        Font font = getFooterFont(subpage);
        FontMetrics metrics = g.getFontMetrics(font);
        g.setFont(font);
        int ascent = metrics.getAscent();
        int descent = metrics.getDescent();
        int fontHeight = ascent + descent;
        // Keeps descenders one point above h: with h 755 and a descent of 3 the baseline is 751.
        int baseline = h - descent - 1;

        int maxH = 0;
        int margin = 2;

        if (isString(getFooterLeftCell(subpage))) {
            String s = substituteTokens(asString(getFooterLeftCell(subpage)), pageNumber);
            if (s.length() > 0) {
                maxH = Math.max(maxH, fontHeight);
                g.setFont(font);
                g.drawString(s, margin, baseline); 
            }
        } else if (isLabel(getFooterLeftCell(subpage))) {
            JLabel label = asLabel(getFooterLeftCell(subpage));
            String txt = label.getText();
            label.setText(substituteTokens(txt, pageNumber));
            Dimension size = label.getPreferredSize();
            label.setSize(size);
            maxH = Math.max(maxH, size.height);
            // Puts the component's bottom edge one point above h: a 14-point label with h 755
            // starts at y 740.
            int b = h - size.height - 1;
            g.translate(margin, b);
            label.print(g);
            g.translate(-margin, -b);
            label.setText(txt);
        } else if (isTextComponent(getFooterLeftCell(subpage))) {
            JTextComponent component = asTextComponent(getFooterLeftCell(subpage));
            String txt = component.getText();
            component.setText(substituteTokens(txt, pageNumber));
            Dimension size = component.getPreferredSize();
            component.setSize(size);
            maxH = Math.max(maxH, size.height);
            int b = h - size.height - 1;
            g.translate(margin, b);
            component.print(g);
            g.translate(-margin, -b);
            component.setText(txt);
        }

        if (isString(getFooterCenter(subpage))) {
            String s = substituteTokens(asString(getFooterCenter(subpage)), pageNumber);
            if (s.length() > 0) {
                maxH = Math.max(maxH, fontHeight);
                g.setFont(font);
                int w1 = metrics.stringWidth(s);
                g.drawString(s, (w - w1) / 2, baseline);
            }
        } else if (isLabel(getFooterCenter(subpage))) {
            JLabel label = asLabel(getFooterCenter(subpage));
            String txt = label.getText();
            label.setText(substituteTokens(txt, pageNumber));
            Dimension size = label.getPreferredSize();
            label.setSize(size);
            maxH = Math.max(maxH, size.height);
            int b = h - size.height - 1;
            int a = (w - size.width) / 2;
            g.translate(a, b);
            label.print(g);
            g.translate(-a, -b);
            label.setText(txt);
        } else if (isTextComponent(getFooterCenter(subpage))) {
            JTextComponent component = asTextComponent(getFooterCenter(subpage));
            String txt = component.getText();
            component.setText(substituteTokens(txt, pageNumber));
            Dimension size = component.getPreferredSize();
            component.setSize(size);
            maxH = Math.max(maxH, size.height);
            int b = h - size.height - 1;
            int a = (w - size.width) / 2;
            g.translate(a, b);
            component.print(g);
            g.translate(-a, -b);
            component.setText(txt);
        }

        if (isString(getFooterRight(subpage))) {
            String s = substituteTokens(asString(getFooterRight(subpage)), pageNumber);
            if (s.length() > 0) {
                maxH = Math.max(maxH, fontHeight);
                g.setFont(font);
                int w1 = metrics.stringWidth(s) + margin;
                g.drawString(s, w - w1, baseline);
            }
        } else if (isLabel(getFooterRight(subpage))) {
            JLabel label = asLabel(getFooterRight(subpage));
            String txt = label.getText();
            label.setText(substituteTokens(txt, pageNumber));
            Dimension size = label.getPreferredSize();
            label.setSize(size);
            maxH = Math.max(maxH, size.height);
            int b = h - size.height - 1;
            int a = w - size.width - margin;
            g.translate(a, b);
            label.print(g);
            g.translate(-a, -b);
            label.setText(txt);
        } else if (isTextComponent(getFooterRight(subpage))) {
            JTextComponent component = asTextComponent(getFooterRight(subpage));
            String txt = component.getText();
            component.setText(substituteTokens(txt, pageNumber));
            Dimension size = component.getPreferredSize();
            component.setSize(size);
            maxH = Math.max(maxH, size.height);
            int b = h - size.height - 1;
            int a = w - size.width - margin;
            g.translate(a, b);
            component.print(g);
            g.translate(-a, -b);
            component.setText(txt);
        }

        g.setColor(Color.black);
        if (maxH > 0) {
            int left = 0;
            int right = w;
            // The band is as tall as the tallest cell that painted, measured up from h.
            int top = h - maxH;
            int bottom = h;
            int border = getFooterBorder(subpage);
            // Code 1 draws only the top line of the footer band, the side facing the rows.
            if (border == BORDER_BOTTOM || border == 2) {
                g.drawLine(left, top, right, top);   
            }
            if (border == 2) {
                g.drawLine(left, bottom, right, bottom);
                g.drawLine(left, bottom, left, top);
                g.drawLine(right, bottom, right, top);
            }    
        }
    }

    /**
     * Returns null for null text. Otherwise it first replaces each page-number token with the
     * number, then replaces each pair of date delimiters and the pattern between them with the
     * shared date formatted by that pattern. Both loops step 3 characters past a match, so they
     * expect each token to be 3 characters long; the isEmpty checks end a loop when the table
     * entry is blank, since indexOf finds a blank string at every position.
     */
    private String substituteTokens(String text, int pageNumber) {
        if (text == null)
            return text;
        
        String s = text;

        int index = 0;
        do {
            index = s.indexOf(decryptString(encodedStrings[3]), 0);
            if (index != -1 && !encodedStrings[3].isEmpty()) {
                // A 3-character token at index 5 in a 12-character string keeps characters 0 to 4,
                // inserts the number, then keeps characters 8 to 11.
                s = s.substring(0, index) + pageNumber + s.substring(index + 3, s.length());   
            } else 
                break;
        } while (true);

        do {
            int start = s.indexOf(decryptString(encodedStrings[2]), 0);
            if (start == -1 || encodedStrings[2].isEmpty())
                break;
            // The closing delimiter is searched for after the opening one; an opening delimiter
            // with no partner is left in the text and stops the loop.
            int finish = s.indexOf(decryptString(encodedStrings[2]), start + 3);
            if (finish == -1)
                break;
            // The text between the delimiters is a SimpleDateFormat pattern; a pattern it rejects
            // throws IllegalArgumentException out of painting.
            DateFormat formatter = new SimpleDateFormat(s.substring(start + 3, finish));

            // Created on first use, then reused for every page until resetDate clears it.
            if (date == null)
              date = new Date();
            String d = formatter.format(date);
            // The text before and after the token pair, blank when the pair is at either end.
            String s1 = (start > 0) ? s.substring(0, start) : "";
            String s2 = (finish + 3 < s.length()) ? s.substring(finish + 3, s.length()) : "";
            s = s1 + d + s2; 
        } while (true);

        return s;
    }

    /**
     * Gives the header band height that paintHeader would produce, measured with measureLabel's
     * metrics and without painting; getRowTop uses it. String cells are tested for emptiness
     * before token substitution, and component heights come from their text with the tokens still
     * in it.
     */
    private int measureHeaderHeight(int subpage) {
        FontMetrics metrics = measureLabel.getFontMetrics(getHeaderFont(subpage));
        int fontHeight = metrics.getAscent() + metrics.getDescent();

        int maxH = 0;

        if (isString(getHeaderLeftCell(subpage)) && asString(getHeaderLeftCell(subpage)).length() > 0)
            maxH = Math.max(maxH, fontHeight);
        else if (isLabel(getHeaderLeftCell(subpage)))
            maxH = Math.max(maxH, asLabel(getHeaderLeftCell(subpage)).getPreferredSize().height);
        else if (isTextComponent(getHeaderLeftCell(subpage)))
            maxH = Math.max(maxH, asTextComponent(getHeaderLeftCell(subpage)).getPreferredSize().height);

        if (isString(getHeaderCenterCell(subpage)) && asString(getHeaderCenterCell(subpage)).length() > 0)
            maxH = Math.max(maxH, fontHeight);
        else if (isLabel(getHeaderCenterCell(subpage)))
            maxH = Math.max(maxH, asLabel(getHeaderCenterCell(subpage)).getPreferredSize().height);
        else if (isTextComponent(getHeaderCenterCell(subpage)))
            maxH = Math.max(maxH, asTextComponent(getHeaderCenterCell(subpage)).getPreferredSize().height);

        if (isString(getHeaderRight(subpage)) && asString(getHeaderRight(subpage)).length() > 0)
            maxH = Math.max(maxH, fontHeight);
        else if (isLabel(getHeaderRight(subpage)))
            maxH = Math.max(maxH, asLabel(getHeaderRight(subpage)).getPreferredSize().height);
        else if (isTextComponent(getHeaderRight(subpage)))
            maxH = Math.max(maxH, asTextComponent(getHeaderRight(subpage)).getPreferredSize().height);
        return maxH;
    }

    /**
     * Measure the footer height
     * @param subpage which subpage is getting measured
     */
    private int measureFooterHeight(int subpage) {
        // Footer counterpart to measureHeaderHeight, used by computeRowBottom to keep rows above
        // the footer band.
        FontMetrics metrics = measureLabel.getFontMetrics(getFooterFont(subpage));
        int fontHeight = metrics.getAscent() + metrics.getDescent();

        int maxH = 0;

        if (isString(getFooterLeftCell(subpage)) && 
            asString(getFooterLeftCell(subpage)).length() > 0)
            maxH = Math.max(maxH, fontHeight);
        else if (isLabel(getFooterLeftCell(subpage)))
            maxH = Math.max(maxH, asLabel(getFooterLeftCell(subpage)).getPreferredSize().height);
        else if (isTextComponent(getFooterLeftCell(subpage)))
            maxH = Math.max(maxH, asTextComponent(getFooterLeftCell(subpage)).getPreferredSize().height);         

        if (isString(getFooterCenter(subpage)) && asString(getFooterCenter(subpage)).length() > 0)
            maxH = Math.max(maxH, fontHeight);
        else if (isLabel(getFooterCenter(subpage)))
            maxH = Math.max(maxH, asLabel(getFooterCenter(subpage)).getPreferredSize().height);
        else if (isTextComponent(getFooterCenter(subpage)))
            maxH = Math.max(maxH, asTextComponent(getFooterCenter(subpage)).getPreferredSize().height);                        

        if (isString(getFooterRight(subpage)) && asString(getFooterRight(subpage)).length() > 0)
            maxH = Math.max(maxH, fontHeight);
        else if (isLabel(getFooterRight(subpage)))
            maxH = Math.max(maxH, asLabel(getFooterRight(subpage)).getPreferredSize().height);
        else if (isTextComponent(getFooterRight(subpage)))
            maxH = Math.max(maxH, asTextComponent(getFooterRight(subpage)).getPreferredSize().height);                         
        return maxH;
    }

    /**
     * Reset the date to make the date value in the header and footer come out current.
     */
    public static void resetDate() {
        // The next token substitution creates a fresh Date, so pages painted after this show the
        // new time.
        date = null;
    }

    /**
     * Return the left margin to be used in printing (taking everything into account) 
     * @return the left margin in units of points
     */
    private double resolveLeftMargin() {
        // Any negative value, including the -1 the constructor sets, falls back to the defaults
        // instance; the same rule holds for the other resolve methods below.
        return leftMargin >= 0 ? leftMargin : defaults.leftMargin;
    }

    /**
     * Return the right margin to be used in printing (taking everything into account) 
     * @return the right margin in units of points
     */
    private double resolveRightMargin() {
        return rightMargin >= 0 ? rightMargin : defaults.rightMargin;
    }

    /**
     * Return the top margin to be used in printing (taking everything into account) 
     * @return the top margin in units of points
     */
    private double resolveTopMargin() {
        return topMargin >= 0 ? topMargin : defaults.topMargin;
    }
    
    /**
     * Return the bottom margin to be used in printing (taking everything into account)
     * @return the bottom margin in units of points
     */
    private double resolveBottomMargin() {
        return bottomMargin >= 0 ? bottomMargin : defaults.bottomMargin;
    }

    /**
     * Return the spacing between the header and the content to be used in printing (taking everything into account)
     * @return the spacing in units of points
     */
    private double resolveSpacing() {
        return spacing >= 0 ? spacing : defaults.spacing;
    }

    /**
     * Return the padding between the content and the footer
     * which is to be used in printing (taking everything into account)
     * @return the padding in units of points
     */
    private double resolvePadding() {
        return padding >= 0 ? padding : defaults.padding;
    }

    /**
     * Return the page orientation to be used in printing (taking everything into account)
     * @return the page orientation
     */
    private int resolveOrientation() {
        return orientation >= 0 ? orientation : defaults.orientation;
    }

    /**
     * Return the scale to be used in printing (taking everything into account)
     * @return the scale factor to use to scale content cell boxes and text
     */
    private double resolveScale() {
        return scale >= 0 ? scale : defaults.scale;
    }
 
    /**
     * Return the header left content from the content source
     * @return the object that is to appear on the left of the header
     */  
    private Object getHeaderLeftCell(int subpage) {
        // A non-null content source wins outright, even over a cell set on this instance; without
        // a source, this instance's cell is used unless it is null, in which case the defaults
        // cell is used.
        return contentSource == null ? (headerLeft[subpage] != null ? headerLeft[subpage] : defaults.headerLeft[subpage]) : contentSource.getLeftValue(subpage);
    }

    /**
     * Return the header center content from the content source
     * @return the object that is to appear in the center of the header
     */
    private Object getHeaderCenterCell(int subpage) {
        return contentSource == null ? (headerCenter[subpage] != null ? headerCenter[subpage] : defaults.headerCenter[subpage]) : contentSource.getCenterValue(subpage);
    }

    /**
     * Return the header right content from the content source
     * @return the object that is to appear on the right of the header
     */
    private Object getHeaderRight(int subpage) {
        return contentSource == null ? (headerRight[subpage] != null ? headerRight[subpage] : defaults.headerRight[subpage]) : contentSource.getRightValue(subpage);
    }

    /**
     * Return the header font from the content source
     * @return the header Font
     */
    private Font getHeaderFont(int subpage) {
        return contentSource == null ? (headerFont[subpage] != null ? headerFont[subpage] : defaults.headerFont[subpage]) : contentSource.getFont(subpage);
    }

    /**
     * Return the header border format to be used in printing (taking everything into account)
     * @return the flag that indicates what if any border line is printed around the header
     */
    private int getHeaderBorder(int subpage) {
        // Borders ignore the content source; a negative entry falls back to the defaults instance.
        return headerBorder[subpage] >= 0 ? headerBorder[subpage] : defaults.headerBorder[subpage];
    }

    /**
     * Return the footer left cell content object to be printed
     * @return the footer left cell object (String, label, or text component)
     */
    private Object getFooterLeftCell(int subpage) {
        // Footer cells ignore the content source and only fall back from this instance's array to
        // the defaults instance.
        return footerLeft[subpage] != null ? footerLeft[subpage] : defaults.footerLeft[subpage];
    }

    /**
     * Return the footer center content object to be printed
     * @return the footer center cell object (String, label, or text component)
     */
    private Object getFooterCenter(int subpage) {
        return footerCenter[subpage] != null ? footerCenter[subpage] : defaults.footerCenter[subpage]; 
    }

    /**
     * Return the footer right cell content object to be printed
     * @return the footer right cell object (String, label, or text component)
     */
    private Object getFooterRight(int subpage) {
        return footerRight[subpage] != null ? footerRight[subpage] : defaults.footerRight[subpage];
    }

    /**
     * Return the footer border format to be used in printing (taking everything into account)
     * @return the flag that indicates what if any border line is printed around the footer
     */
    private int getFooterBorder(int subpage) {
        return footerBorder[subpage] >= 0 ? footerBorder[subpage] : defaults.footerBorder[subpage];
    }

    /**
     * Return the footer font to be used in printing (taking everything into account)
     * @return the footer Font
     */
    private Font getFooterFont(int subpage) {
        return footerFont[subpage] != null ? footerFont[subpage] : defaults.footerFont[subpage];
    }          

    /**
     * Return the default printer margin on the left side of the content for the orientation
     * @param orientation the page orientation
     * @return the margin in points
     */
    private double defaultLeftMarginFor(int orientation) {
        // The paper margin that ends up on the content's left: in portrait the left margin, in
        // landscape the portrait bottom margin, and for any other orientation value the portrait
        // top margin.
        return orientation == PageFormat.PORTRAIT ? defaultLeftMargin :
            (orientation == PageFormat.LANDSCAPE ? defaultBottomMargin : defaultTopMargin);
    }

    /**
     * Return the default printer margin on the right side of the content for the orientation
     * @param orientation the page orientation
     * @return the margin in points
     */
    private double defaultRightMarginFor(int orientation) {
        // In landscape the content's right side lies on the portrait top margin, and for any other
        // non-portrait value on the portrait bottom margin.
        return orientation == PageFormat.PORTRAIT ? defaultRightMargin :
           (orientation == PageFormat.LANDSCAPE ? defaultTopMargin : defaultBottomMargin);
    }

    /**
     * Return the default printer margin above the content for the orientation
     * @param orientation the page orientation
     * @return the margin in points
     */
    private double defaultTopMarginFor(int orientation) {
        // In landscape the content's top lies on the portrait left margin, and for any other
        // non-portrait value on the portrait right margin.
        return orientation == PageFormat.PORTRAIT ? defaultTopMargin: 
            orientation == PageFormat.LANDSCAPE ? defaultLeftMargin : defaultRightMargin;
    }

    /**
     * Return the default printer margin below the content for the orientation
     * @param orientation the page orientation
     * @return the margin in points
     */
    private double defaultBottomMarginFor(int orientation) {
        // In landscape the content's bottom lies on the portrait right margin, and for any other
        // non-portrait value on the portrait left margin.
        return orientation == PageFormat.PORTRAIT ? defaultBottomMargin : 
            orientation == PageFormat.LANDSCAPE ? defaultRightMargin : defaultLeftMargin;
    }

    /**
     * Return the width of the page
     * @return the width of the page in either orientation
     */
    private double getWidthFor(int orientation) {
        // Any non-portrait orientation swaps the paper sides: a 612 by 792 sheet is 792 wide in
        // landscape.
        return orientation == PageFormat.PORTRAIT ? paperWidth : paperHeight;
    }
   
    /**
     * Return the height of the page
     * @return the height of the page in either orientation
     */
    private double getHeightFor(int orientation) {
        return orientation == PageFormat.PORTRAIT ? paperHeight : paperWidth;
    }

    /** 
     * Set whether the content origin is compensated for the default printer margins
     * @param enabled true to compensate for the default printer margins
     */
    public void setEnabled(boolean enabled) {
        // Writes the shared static flag through this reference, so the change affects content
        // placement for every instance.
        this.enabled = enabled;              
        notifyChange(decryptString(encodedStrings[27])); 
    }

    /**
     * Return whether the content origin is compensated for the default printer margins
     * @return the enabled/disabled flag
     */
    public synchronized boolean isEnabled() {
        return enabled;
    }

    /**
     * Set the defaultBottomMargin
     * Inputs are in inches but it is necessary to convert to points
     * @param b the bottom margin in inches
     */
    public void setDefaultBottomMargin(double b) {
        // Converts inches to points, so 0.25 becomes 18; the shared value then applies to every
        // instance.
        b = POINTS_PER_INCH * b; 
        defaultBottomMargin = b;
        notifyChange(decryptString(encodedStrings[19])); 
    }
       
    /**
     * Return the defaultBottomMargin in inches
     * @return the defaultBottomMargin in inches
     */
    public synchronized double getDefaultBottomMargin() {
        // Converts back to inches, so 15.12 points reads as 0.21.
        return defaultBottomMargin / POINTS_PER_INCH; 
    }

    /**
     * Set the defaultRightMargin
     * Inputs are in inches but it is necessary to convert to points
     * @param r the right margin in inches
     */
    public void setDefaultRightMargin(double r) {
        r = POINTS_PER_INCH * r; 
        defaultRightMargin = r;
        notifyChange(decryptString(encodedStrings[20])); 
    }

    /**
     * Return the defaultRightMargin in inches
     * @return the defaultRightMargin in inches
     */
    public synchronized double getDefaultRightMargin() {
        return defaultRightMargin / POINTS_PER_INCH; 
    }

    /**
     * Set the defaultTopMargin
     * Inputs are in inches but it is necessary to convert to points
     * @param t the top margin in inches
     */
    public void setDefaultTopMargin(double t) {
        t = POINTS_PER_INCH * t; 
        defaultTopMargin = t;
        notifyChange(decryptString(encodedStrings[21]));
    }

    /**
     * Return the defaultTopMargin
     * @return the defaultTopMargin in inches
     */
    public synchronized double getDefaultTopMargin() {
        return defaultTopMargin / POINTS_PER_INCH;

    }

    /**
     * Set the defaultLeftMargin
     * Inputs are in inches but it is necessary to convert to points
     * @param l the left margin in inches
     */ 
    public void setDefaultLeftMargin(double l) {
        l = POINTS_PER_INCH * l; 
        defaultLeftMargin = l;
        notifyChange(decryptString(encodedStrings[7]));
    }

    /**
     * Return defaultLeftMargin in inches
     * @return the defaultLeftMargin in inches
     */
    public synchronized double getDefaultLeftMargin() {
        return defaultLeftMargin / POINTS_PER_INCH;
    }
    

    /**
     * Sets subpage 1 and then subpage 0, firing one change event for each.
     */
    public void setHeaderFont(Font headerFont) {
        this.setHeaderFont(1, headerFont);
        this.setHeaderFont(0, headerFont);
    }
    /**
     * Returns this instance's own subpage 1 value, which is null while unset, not the font that
     * printing resolves to.
     */
    public synchronized Font getHeaderFont() {
        return getHeaderFont2(1);
    }

    /**
     * Accepts null, which makes that subpage fall back to the defaults font again.
     */
    public void setHeaderFont(int subpage, Font headerFont) {
        this.headerFont[subpage] = headerFont;
        notifyChange(decryptString(encodedStrings[13]));
    }
    public synchronized Font getHeaderFont2(int subpage) {
        return headerFont[subpage];
    }

    public void setFooterFont(Font footerFont) {
        this.setFooterFont(1, footerFont);
        this.setFooterFont(0, footerFont);
    }
    public synchronized Font getFooterFont() {
        return getFooterFont2(1);
    }       

    public void setFooterFont(int subpage, Font footerFont) {
        this.footerFont[subpage] = footerFont;
        notifyChange(decryptString(encodedStrings[6]));
    }
    public synchronized Font getFooterFont2(int subpage) {
        return footerFont[subpage];
    }

    /**
     * Sets the cell for both subpages, firing two events; the object can be a String, a JLabel or
     * a JTextComponent, and null falls back to the default cell.
     */
    public void setFooterLeft(Object footerLeft) {
        this.setFooterLeft(1, footerLeft);
        this.setFooterLeft(0, footerLeft);
    }
    /**
     * Like every one-argument getter here, it reads subpage 1 without any fallback.
     */
    public synchronized Object getFooterLeft() {
        return getFooterLeft(1);
    }       

    public void setFooterLeft(int subpage, Object footerLeft) {
        this.footerLeft[subpage] = footerLeft;
        notifyChange(decryptString(encodedStrings[23]));
    }
    public synchronized Object getFooterLeft(int subpage) {
        return footerLeft[subpage];
    }

    public void setFooterCenter(Object footerCenter) {
        this.setFooterCenter(1, footerCenter);
        this.setFooterCenter(0, footerCenter);
    }

    public synchronized Object getFooterCenter() {
        return getFooterCenter2(1);
    }
    public void setFooterCenter(int subpage, Object footerCenter) {
        this.footerCenter[subpage] = footerCenter;
        notifyChange(decryptString(encodedStrings[18]));
    }
    public synchronized Object getFooterCenter2(int subpage) {
        return footerCenter[subpage];
    }

    public void setFooterRight(Object footerRight) {
        this.setFooterRight(1, footerRight);
        this.setFooterRight(0, footerRight);
    }

    public synchronized Object getFooterRight() {
        return getFooterRight2(1);
    }
    public void setFooterRight(int subpage, Object footerRight) {
        this.footerRight[subpage] = footerRight;
        notifyChange(decryptString(encodedStrings[1]));
    }
    public synchronized Object getFooterRight2(int subpage) {
        return footerRight[subpage];
    }

    public void setHeaderCenter(Object headerCenter) {
        this.setHeaderCenter(1, headerCenter);
        this.setHeaderCenter(0, headerCenter);
    }

    public synchronized Object getHeaderCenter() {
        return getHeaderCenter2(1);
    }
    public void setHeaderCenter(int subpage, Object headerCenter) {
        this.headerCenter[subpage] = headerCenter;
        notifyChange(decryptString(encodedStrings[24]));
    }
    public synchronized Object getHeaderCenter2(int subpage) {
        return headerCenter[subpage];
    }
    
    public void setHeaderRight(Object headerRight) {
        this.setHeaderRight(1, headerRight);
        this.setHeaderRight(0, headerRight);
    }

    public synchronized Object getHeaderRight() {
        return getHeaderRight2(1);
    }
    public void setHeaderRight(int subpage, Object headerRight) {
        this.headerRight[subpage] = headerRight;
        notifyChange(decryptString(encodedStrings[26]));
    }
    public synchronized Object getHeaderRight2(int subpage) {
        return headerRight[subpage];
    }

    public void setHeaderLeft(Object headerLeft) {
        this.setHeaderLeft(1, headerLeft);
        this.setHeaderLeft(0, headerLeft);
    }
    public synchronized Object getHeaderLeft() {
        return getHeaderLeft(1);
    }

    public void setHeaderLeft(int subpage, Object headerLeft) {
        this.headerLeft[subpage] = headerLeft;
        notifyChange(decryptString(encodedStrings[11]));
    }
    public synchronized Object getHeaderLeft(int subpage) {
        return headerLeft[subpage];
    }       

    /**
     * Sets the header border
     * @param headerBorder the value for the header border (BORDER_NONE, BORDER_BOTTOM, or 2 for a full box)
     */
    public void setHeaderBorder(int headerBorder) {
        // Sets subpage 1 first, then subpage 0, each through the per-subpage setter below.
        this.setHeaderBorder(1, headerBorder);
        this.setHeaderBorder(0, headerBorder);
    }
    public synchronized int getHeaderBorder() {
        return getHeaderBorder2(1);
    }

    /**
     * Sets the header border for a subpage; UNSET selects the full box
     * @param headerBorder the value for the header border (BORDER_NONE, BORDER_BOTTOM, or 2 for a full box)
     */
    public void setHeaderBorder(int subpage, int headerBorder) {
        // UNSET is stored as 2, so this setter cannot bring back the defaults fallback; other
        // negative values are stored as given and still read as unset when printing.
        this.headerBorder[subpage] = (headerBorder == UNSET) ? 2 : headerBorder;
        notifyChange(decryptString(encodedStrings[5]));
    }
    public synchronized int getHeaderBorder2(int subpage) {
        return headerBorder[subpage];
    }

    /**
     * Sets the footer border
     * @param footerBorder the value for the footer border (BORDER_NONE, BORDER_BOTTOM, or 2 for a full box)
     */
    public void setFooterBorder(int footerBorder) {
        this.setFooterBorder(1, footerBorder);
        this.setFooterBorder(0, footerBorder);
    }
    public synchronized int getFooterBorder() {
        return getFooterBorder2(1);
    }

    /**
     * Sets the footer border for a subpage; UNSET selects the full box
     * @param footerBorder the value for the footer border (BORDER_NONE, BORDER_BOTTOM, or 2 for a full box)
     */
    public void setFooterBorder(int subpage, int footerBorder) {
        // Same mapping as setHeaderBorder: UNSET becomes the full box, any other value is stored
        // as given.
        this.footerBorder[subpage] = (footerBorder == UNSET) ? 2 : footerBorder;
        notifyChange(decryptString(encodedStrings[10]));
    }
    public synchronized int getFooterBorder2(int subpage) {
        return footerBorder[subpage];
    }


    /**
     * Takes inches and stores points, so 0.5 becomes 36; a negative argument stays negative and so
     * marks the margin unset.
     */
    public void setLeftMargin(double p) {
        p = POINTS_PER_INCH * p; 
        leftMargin = p;
        notifyChange(decryptString(encodedStrings[25]));
    }      
    /**
     * Reads back in inches; the constructor's -1 reads as about -0.0139.
     */
    public synchronized double getLeftMargin() {
        return leftMargin / POINTS_PER_INCH;
    }
    public void setRightMargin(double p) {
        p = POINTS_PER_INCH * p; 
        rightMargin = p;
        notifyChange(decryptString(encodedStrings[12]));
    }
    public synchronized double getRightMargin() {
        return rightMargin / POINTS_PER_INCH;
    }
    public void setTopMargin(double p) {
        p = POINTS_PER_INCH * p; 
        topMargin = p;
        notifyChange(decryptString(encodedStrings[8]));
    }
    public synchronized double getTopMargin() {
        return topMargin / POINTS_PER_INCH;
    }
    public void setBottomMargin(double p) {
        p = POINTS_PER_INCH * p; 
        bottomMargin = p;
        notifyChange(decryptString(encodedStrings[14]));
    }
    public synchronized double getBottomMargin() {
        return bottomMargin / POINTS_PER_INCH;
    }
    /**
     * The gap below the header band, in inches; 0.125 gives the 9 points the defaults use.
     */
    public void setSpacing(double p) {
        p = POINTS_PER_INCH * p; 
        this.spacing = p;
        notifyChange(decryptString(encodedStrings[22]));
    }
    public synchronized double getSpacing() {
        return spacing / POINTS_PER_INCH;
    }
    /**
     * The gap above the footer band, in inches, stored as points like the margins.
     */
    public void setPadding(double p) {
        p = POINTS_PER_INCH * p; 
        padding = p;
        notifyChange(decryptString(encodedStrings[9]));
    }
    public synchronized double getPadding() {
        return padding / POINTS_PER_INCH;
    }
    /**
     * Stored without conversion; a negative value marks it unset.
     */
    public void setScale(double scale) {
        this.scale = scale;
        notifyChange(decryptString(encodedStrings[0]));
    }
    public synchronized double getScale() {
        return scale;
    }
    /**
     * Any int is stored; a negative value falls back to the default orientation, and any value
     * other than portrait or landscape is handled as reverse landscape by the geometry.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        notifyChange(decryptString(encodedStrings[4]));
    }
    public synchronized int getOrientation() {
        return orientation;
    }

    /**
     * Listeners receive every event fired by the setters, identified only by property name.
     */
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        changeSupport.addPropertyChangeListener(propertyChangeListener);
    }

    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        changeSupport.removePropertyChangeListener(propertyChangeListener);
    }

    /**
     * Old and new values are both null, so PropertyChangeSupport fires every time, even when the
     * value has not changed.
     */
    private void notifyChange(String propertyName) {
        changeSupport.firePropertyChange(propertyName, null, null);
    }

    /**
     * XORs each character with a key that repeats every five positions; the length is kept, and
     * applying it twice gives back the input.
     */
    private static String decryptString(String string) {
        char[] chars = string.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 65;
                    break;
                case 1:
                    mask = 119;
                    break;
                case 2:
                    mask = 8;
                    break;
                case 3:
                    mask = 114;
                    break;
                default:
                    mask = 16;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars);
    }

    // a blank prefix marks nothing
    private static boolean startsWithPrefix(String value, String prefix) {
        return !prefix.isEmpty() && value.startsWith(prefix);
    }

    /**
     * Returns the characters unchanged unless there is exactly one, in which case its lowest bit
     * is flipped; the loop body runs only once.
     */
    private static char[] toObfuscatedChars(String string) {
        char[] chars = string.toCharArray();

        int length;
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);

        chars[0] = (char) (chars[0] ^ 1);
        return chars;
    }

    /**
     * XORs the array in place with a key that repeats every five positions, then returns the
     * interned result, so equal results share one String instance.
     */
    private static String fromObfuscatedChars(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 63;
                    break;
                case 1:
                    mask = 21;
                    break;
                case 2:
                    mask = 87;
                    break;
                case 3:
                    mask = 86;
                    break;
                default:
                    mask = 1;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }

        return new String(chars).intern();
    }
}
