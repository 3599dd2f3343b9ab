/*
 * Holds page margins, orientation, scale and header and footer settings, and paints the header and
 * footer bands of each printed page. Each of the two rows (REST = 0, FIRST = 1) has three slots in
 * the header and three in the footer, plus a border style and a font. An unset field (negative
 * number or null) takes its value from the shared defaults instance that the static initializer
 * fills. Static fields hold the paper size and the unprintable page edges for all instances;
 * initFromPrinterJob or applyPageFormat refresh them, and the layout queries and paintPage read
 * them. A static table also turns a string of base-16 groups into a stored key value that
 * isKeyValid and isLicensed check.
 */
package com.pridarel.j2printerworks;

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

/**
 * PageLayout
 * 
 * Header, footer and margin settings used when printing pages.
 * 
 */
class PageLayout {
	/**
	 * Converts the inch values taken and returned by the public setters and getters into the
	 * points stored in the fields; for example 0.5 inch is stored as 36.
	 */
	private static final int POINTS_PER_INCH = 72;
	/**
	 * REST (0) and FIRST (1) index every two-element per-row array, so any row argument other than
	 * 0 or 1 throws ArrayIndexOutOfBoundsException.
	 */
	public static final int FIRST = 1;
	public static final int REST = 0;
	/**
	 * Border styles read by the band painters: LINE draws only the line between band and body, BOX
	 * adds the other three sides, and any other value draws nothing.
	 */
	public static final int NONE = 0;
	public static final int LINE = 1;
	public static final int BOX = 2;

	/**
	 * These alias the PageFormat values, so they can go straight into setOrientation and
	 * PageFormat.setOrientation.
	 */
	public static final int LANDSCAPE =
		PageFormat.LANDSCAPE;
	public static final int PORTRAIT =
		PageFormat.PORTRAIT;
	public static final int REVERSE_LANDSCAPE =
		PageFormat.REVERSE_LANDSCAPE;

	/**
	 * setTopBorderAt and setBottomBorderAt store this value as BOX.
	 */
	public static final int GLOBAL = -1;

	// margins are kept in points (72 per inch);
	// a negative value means "use the defaults instance"
	private double marginLeft;
	private double marginRight;
	private double marginTop;
	private double marginBottom;
	// gaps between header/footer and the content
	private double headerGap;
	private double footerGap;

	/**
	 * -1 means "use defaults.orientation"; PageFormat.LANDSCAPE is 0, so resolveOrientation tests
	 * >= 0, not > 0.
	 */
	private int orientation;

	/**
	 * -1 means "use defaults.scale", which the static initializer sets to 1.0; unlike the margins
	 * it is stored unconverted.
	 */
	private double scale;

	/**
	 * Header slots per row, each a String, JLabel or JTextComponent; anything else, null included,
	 * is neither painted nor measured. Null top slots are not filled from defaults, and a non-null
	 * pageable replaces these arrays.
	 */
	private Object[] topLeft;
	private Object[] topCenter;
	private Object[] topRight;

	/**
	 * Footer slots per row; a null slot falls back to the same slot of the defaults instance.
	 */
	private Object[] bottomLeft;
	private Object[] bottomCenter;
	private Object[] bottomRight;

	/**
	 * Border style per row; -1, set by the constructor, falls back to the defaults instance.
	 */
	private int[] topBorder;
	private int[] bottomBorder;

	/**
	 * Font per row. Bottom fonts fall back to defaults when null, top fonts do not, and with a
	 * pageable the top font comes from it.
	 */
	private Font[] topFont;
	private Font[] bottomFont;

	private long stamp;

	/**
	 * When non-null, header contents and header font are read from this object instead of the
	 * local arrays.
	 */
	private J2Pageable pageable;

	/**
	 * Shared fallback for every unset field of every instance; built first in the static
	 * initializer.
	 */
	static PageLayout defaults;

	static Object lock;

	/**
	 * Unprintable page edges in points, always on the portrait paper's axes; select*Margin maps
	 * them onto the rotated page.
	 */
	private static double defaultLeftMargin;
	private static double defaultRightMargin;
	private static double defaultTopMargin;
	private static double defaultBottomMargin;

	/**
	 * Portrait paper size in points, shared by all instances; it stays 0.0 until setPaperSize,
	 * applyPageFormat or initFromPrinterJob writes it.
	 */
	private static double paperWidth;
	private static double paperHeight;
	/**
	 * Static, so it affects every instance; when true, computeLeftInset and computeTopInset shift
	 * the band origin by the default edges.
	 */
	private static boolean mirrorMargins;

	/**
	 * One date for all date patterns, created on first use and kept until resetDate, so every page
	 * of a run shows the same time.
	 */
	static Date currentDate;

	/**
	 * Sixteen digit symbols; initKeyTable maps the symbol at index c to the value c.
	 */
	static String[] digitSymbols;

	/**
	 * Symbol-to-Integer lookup read by parseDigits; empty until initKeyTable runs.
	 */
	static Hashtable digitValues;

	/**
	 * keyValue is the product built by computeKey (1 means no group matched); keyCheck is compared
	 * with getExpectedCheck in isLicensed.
	 */
	static long keyValue;
	static long keyCheck;
	/**
	 * When true, initFromPrinterJob keeps the built-in edges and never calls validatePage.
	 */
	static boolean skipValidation;

	/**
	 * Shared offset for printed page numbers; paintPage prints pageNumber + startingPageNumber -
	 * 1.
	 */
	static int startingPageNumber;

	/**
	 * Never shown; it only supplies FontMetrics when heights are measured without a Graphics.
	 */
	private JLabel measureLabel;
	private PropertyChangeSupport changeSupport;

	/**
	 * Table of property-change names and text markers, read by index and passed through
	 * decodeString each time it is used.
	 */
	private static String[] propertyNames =
		{
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars("")),
			fromScrambledChars(toScrambledChars(""))
		};

	static {
		// Must come first: the constructor allocates the per-row arrays that the assignments below
		// fill.
		defaults = new PageLayout();
		lock = new Object();
		currentDate = null;

		// Zero default margins mean the effective margins come from the static page edges, which
		// win in every Math.max of the layout code.
		defaults.marginBottom = 0;
		defaults.marginTop = 0;
		defaults.marginRight = 0;
		defaults.marginLeft = 0;
		// 9 points is one eighth of an inch between a band and the body.
		defaults.footerGap = 9;
		defaults.headerGap = 9;
		defaults.scale = 1.0;
		defaults.orientation = PageFormat.PORTRAIT;
		defaults.topLeft[REST] = defaults.topLeft[FIRST] =
			decodeString(fromScrambledChars(toScrambledChars("")));
		defaults.topCenter[REST] = defaults.topCenter[FIRST] =
			decodeString(fromScrambledChars(toScrambledChars("")));
		defaults.topRight[REST] = defaults.topRight[FIRST] =
			decodeString(fromScrambledChars(toScrambledChars("")));
		defaults.bottomLeft[REST] = defaults.bottomLeft[FIRST] =
			decodeString(fromScrambledChars(toScrambledChars("")));
		String s;

		// A bundle value shorter than two characters makes substring throw, which the catch turns
		// into the fallback text, as does a missing bundle or key.
		try {
			Locale locale = Locale.getDefault();
			String rbc = fromScrambledChars(toScrambledChars(""));
			ResourceBundle rb = ResourceBundle.getBundle(decodeString(rbc), locale);
			String bk = fromScrambledChars(toScrambledChars(""));
			s = rb.getString(decodeString(bk));
			// strip first and last characters of value
			s = s.substring(1, s.length() - 1);
		} catch (Exception e) {
			s =
				decodeString(fromScrambledChars(toScrambledChars("")));
		}

		// The default footer centre ends with entry 19, which substitutePlaceholders replaces with
		// the page number.
		defaults.bottomCenter[REST] = defaults.bottomCenter[FIRST] =
			s + decodeString(propertyNames[19]);
		defaults.bottomRight[REST] = defaults.bottomRight[FIRST] =
			decodeString(fromScrambledChars(toScrambledChars("")));
		defaults.topBorder[REST] =
			defaults.topBorder[FIRST] = BOX;
		defaults.bottomBorder[REST] =
			defaults.bottomBorder[FIRST] = BOX;
		// Both bands default to a plain 10-point font named by entry 28.
		defaults.topFont[REST] =
			defaults.topFont[FIRST] =
				new Font(decodeString(propertyNames[28]), Font.PLAIN
			, 10);
		defaults.bottomFont[REST] =
			defaults.bottomFont[FIRST] =
				new Font(decodeString(propertyNames[28]), Font.PLAIN
			, 10);

		// Both properties default to "", so the prefix tests below never see null.
		String propertyValue =
			System.getProperties().getProperty(
				decodeString(fromScrambledChars(toScrambledChars(""))), "");

		String otherPropertyValue =
			System.getProperties().getProperty(
				decodeString(fromScrambledChars(toScrambledChars(""))), "");

		boolean otherMatches;

		if ((!otherPropertyValue.startsWith(decodeString(fromScrambledChars(toScrambledChars("")))))
			&& (!otherPropertyValue.equals(decodeString(fromScrambledChars(toScrambledChars("")))))) {
			otherMatches = false;
		} else
			otherMatches = true;

		// Mirroring is on only when both property tests match and J2Printer.loopFlag is 0.
		if (startsWithPrefix(propertyValue, decodeString(fromScrambledChars(toScrambledChars(""))))
			&& otherMatches) {
			mirrorMargins = true;
			if (J2Printer.loopFlag != 0)
				mirrorMargins = false;
		} else
			mirrorMargins = false;

		// default unprintable page edges in points, reset by PrinterJob.validatePage
		defaultLeftMargin = 18.0;
		// These built-in edges are also restored at the start of every initFromPrinterJob call.
		defaultRightMargin = 18.0;
		defaultTopMargin = 18.0;
		defaultBottomMargin = 15.12;

		digitSymbols =
			new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
		digitValues = new Hashtable();
		// With 1 here, isKeyValid is false until a key with at least one matching group is loaded.
		keyValue = 1L;
		keyCheck = 4394407462734848467L;
		// True when either property starts with its prefix; startsWithPrefix returns false for a
		// blank prefix.
		skipValidation =
			startsWithPrefix(System.getProperties().getProperty(
				decodeString(fromScrambledChars(toScrambledChars(""))), ""),
				decodeString(fromScrambledChars(toScrambledChars(""))))
				|| startsWithPrefix(System.getProperties().getProperty(
					decodeString(fromScrambledChars(toScrambledChars(""))), ""),
					decodeString(fromScrambledChars(toScrambledChars(""))));
		startingPageNumber = 1;
	}

	/**
	 * Every number starts at -1 and every slot at null, so each getter of a new instance falls
	 * back to defaults until a setter runs. The two-element arrays must exist before the static
	 * initializer writes into the defaults instance.
	 */
	PageLayout() {
		int flag = J2Printer.loopFlag;
		marginLeft = -1;
		marginRight = -1;
		marginTop = -1;
		marginBottom = -1;
		headerGap = -1;
		footerGap = -1;
		orientation = -1;
		scale = -1;
		topLeft = new Object[2];
		topCenter = new Object[2];
		topRight = new Object[2];
		bottomLeft = new Object[2];
		bottomCenter = new Object[2];
		bottomRight = new Object[2];
		topBorder = new int[2];
		bottomBorder = new int[2];
		topBorder[REST] = topBorder[FIRST] = -1;
		bottomBorder[REST] = bottomBorder[FIRST] = -1;
		topFont = new Font[2];
		bottomFont = new Font[2];
		measureLabel = new JLabel();
		changeSupport = new PropertyChangeSupport(this);

		if (flag != 0)
			J2Pageable.branchToggle = !J2Pageable.branchToggle;
	}

	/**
	 * Binds the pageable that supplies header contents and font; verifyKey may then overwrite the
	 * shared keyCheck.
	 */
	PageLayout(J2Pageable pageable, long check) {
		this();
		this.pageable = pageable;
		verifyKey(check);
	}

	/**
	 * Must run before computeKey, because parseDigits reads only symbols already in digitValues.
	 * Calling it again re-puts the same sixteen pairs and recomputes the key.
	 */
	static void initKeyTable(String keyRoot) {
		for (int c = 0; c < 16; c++) {
			digitValues.put(digitSymbols[c], new Integer(c));
		}
		long keyValue = computeKey(keyRoot);
		setKeyValue(keyValue);
	}

	// The key is read in groups of 12 base-16 digits; a group counts
	// only when its first 6 digits equal the product of the next 3 and
	// the last 3 digits.

	private static long computeKey(String keyRoot) {
		if (keyRoot == null) {
			return 1L;
		}

		// Letters are upper-cased and every '-', ',' and space is removed, so the groups are read
		// from one run of symbols.
		String keyStr = keyRoot.toUpperCase();

		keyStr = keyStr.replace('-', ' ');

		keyStr = keyStr.replace(',', ' ');

		int index;

		while ((index = keyStr.indexOf(" ")) >= 0) {
			keyStr =
				keyStr.substring(0, index)
					+ keyStr.substring(index + 1);
		}

		long keyValue = 1L;

		int s = 0;

		// Trailing symbols that do not fill a whole group of 12 are ignored. Example with digit
		// values p123 = 0x004E6F (20079), p23 = 0x123 (291), p3 = 0x045 (69): 291 * 69 = 20079
		// matches, and the factor is 256*(291/256) + 16*(291%16) + 69/16%16 = 256 + 48 + 4 = 308.
		// The long product wraps silently on overflow.
		while (keyStr.length() >= s + 12) {
			int p123 = parseDigits(keyStr, s + 0, s + 6);
			int p23 = parseDigits(keyStr, s + 6, s + 9);
			int p3 = parseDigits(keyStr, s + 9, s + 12);

			if (p23 * p3 == p123)
				keyValue =
					keyValue
						* (256 * (p23 / 256)
							+ 16 * (p23 % 16)
							+ p3 / 16 % 16);

			s += 12;
		}

		return keyValue;
	}

	/**
	 * Reads the symbols in [first, last) as base-16 digits, most significant first; one symbol
	 * missing from digitValues makes the whole field 0.
	 */
	private static int parseDigits(
		String keyStr,
		int first,
		int last) {
		int value = 0;
		for (int i = first; i < last; i++) {
			String digit = keyStr.substring(i, i + 1);
			Object d = digitValues.get(digit);
			if (d == null) {
				return 0;
			}
			value = value * 16 + ((Integer) d).intValue();
		}

		return value;
	}

	/**
	 * True only when the stored product is greater than 1 and divides the constant evenly; with
	 * the initial value 1 it is false.
	 */
	static boolean isKeyValid() {
		long factor = getKeyValue();
		return (4394407462734848467L
			% factor == 0L
			&& factor > 1)
			;
	}

	/**
	 * A check equal to the constant, or to the one special value mapped onto it, leaves keyCheck
	 * alone; any other value writes the constant into keyCheck.
	 */
	private static void verifyKey(long mixedKey) {
		long predicateKey =
			mixedKey == -2943723732452240L
				? 4394407462734848467L
				: mixedKey;

		if (predicateKey != 4394407462734848467L)
			setKeyCheck(4394407462734848467L);
	}

	/**
	 * Needs both a valid key product and a keyCheck equal to getExpectedCheck.
	 */
	static boolean isLicensed() {
		return (isKeyValid()
			&& getKeyCheck() == getExpectedCheck());
	}

	static long getExpectedCheck() {
		return 4394407462734848467L;
	}

	/**
	 * For positive values each bracketed term is 1 only when l1 equals 1087, or equals l4 =
	 * constant / l2, and 0 otherwise. The result is therefore 0, 1 or 2 times l4*l2, which is the
	 * constant rounded down to a multiple of l2. A zero l1 or l2 throws ArithmeticException.
	 */
	static long mixKeys(long l1, long l2) {
		long l3 = 4394407462734848467L;
		long l4 = l3 / l2;
		return (l4
			* (l1 / 1087 * (1087 / l1)
				+ l1 / l4 * (l4 / l1)))
			* l2;
	}

	static long getKeyValue() {
		return keyValue;
	}

	static void setKeyValue(long key) {
		keyValue = key;
	}

	static long getKeyCheck() {
		return keyCheck;
	}

	static void setKeyCheck(long productKey) {
		keyCheck = productKey;
	}

	/**
	 * The margins come from the imageable area. For example, width 612 with imageable x 72 and
	 * width 468 gives a right margin of 612 - 468 - 72 = 72. Margins are set directly and fire no
	 * events, while the orientation goes through setOrientation and fires one. The paper size is
	 * written to the shared static fields.
	 */
	void applyPageFormat(PageFormat pageFormat) {
		marginLeft = pageFormat.getImageableX();
		marginTop = pageFormat.getImageableY();
		marginRight =
			pageFormat.getWidth()
				- pageFormat.getImageableWidth()
				- marginLeft;
		marginBottom =
			pageFormat.getHeight()
				- pageFormat.getImageableHeight()
				- marginTop;
		setOrientation(pageFormat.getOrientation());
		Paper p = pageFormat.getPaper();
		setPaperSize(p.getWidth(), p.getHeight());
	}

	/**
	 * Static and synchronized on the class, so all instances see the new size.
	 */
	static synchronized void setPaperSize(
		double width,
		double height) {
		paperWidth = width;
		paperHeight = height;
	}

	static double getPaperWidth() {
		return paperWidth;
	}

	static double getPaperHeight() {
		return paperHeight;
	}

	/**
	 * Builds a portrait Paper whose imageable area is this layout's effective margins, mapped onto
	 * the paper's axes and raised to at least the device edges, then applies the orientation. In
	 * landscape with a top margin of 54, the paper's left margin is max(18, 54) = 54.
	 */
	PageFormat createPageFormat() {
		PageFormat pageFormat = new PageFormat();
		Paper p = new Paper();

		int orientation = resolveOrientation();

		double dMarginLeft;
		double dMarginRight;
		double dMarginTop;
		double dMarginBottom;
		double marginLeft = getEffectiveLeftMargin();
		double marginRight =
			getEffectiveRightMargin();
		double marginTop = getEffectiveTopMargin();
		double marginBottom =
			getEffectiveBottomMargin();

		dMarginLeft = marginLeft;
		dMarginRight = marginRight;
		dMarginTop = marginTop;
		dMarginBottom = marginBottom;

		// margins are given for the rotated page, the paper is always portrait
		if (orientation == PageFormat.LANDSCAPE) {
			dMarginLeft = marginTop;
			dMarginRight = marginBottom;
			dMarginTop = marginRight;
			dMarginBottom = marginLeft;
		} else if (orientation == PageFormat.REVERSE_LANDSCAPE) {
			dMarginLeft = marginBottom;
			dMarginRight = marginTop;
			dMarginTop = marginLeft;
			dMarginBottom = marginRight;
		}

		dMarginLeft = Math.max(defaultLeftMargin, dMarginLeft);
		dMarginRight =
			Math.max(defaultRightMargin, dMarginRight);
		dMarginTop = Math.max(defaultTopMargin, dMarginTop);
		dMarginBottom =
			Math.max(defaultBottomMargin, dMarginBottom);

		// Width and height come from the shared paper size, so it must be set before this call.
		p.setImageableArea(
			dMarginLeft,
			dMarginTop,
			getPaperWidth() - dMarginLeft - dMarginRight,
			getPaperHeight() - dMarginTop - dMarginBottom);
		p.setSize(getPaperWidth(), getPaperHeight());
		pageFormat.setPaper(p);
		pageFormat.setOrientation(orientation);
		return pageFormat;
	}

	double getLeftInset() {
		return computeLeftInset();
	}

	/**
	 * Body top for a row, from the page top: the top inset, plus header height + header gap + 1
	 * when the header has content. Inset 20, header 12 and gap 9 give 42.
	 */
	double getRowTop(int row) {
		double y =
			this.computeTopInset();
		if (measureTopHeight(row) > 0) {
			y =
				y
					+ measureTopHeight(row)
					+ getEffectiveHeaderGap()
					+ 1;
		}
		return y;
	}

	double getContentWidth() {
		return computeContentWidth();
	}

	/**
	 * A negative height prints two diagnostic lines to stderr and returns 0, so callers never get
	 * a negative height.
	 */
	double getRowHeight(int row) {
		double rowHeight =
			computeRowBottom(row) - getRowTop(row);
		if (rowHeight < 0) {
			System
				.err
				.println(
					decodeString(propertyNames[4])
						+ getRowTop(row)
						+ decodeString(propertyNames[5])
						+ computeRowBottom(row));
			System
				.err
				.println(
					decodeString(propertyNames[3]));
			return 0;
		}
		return rowHeight;
	}

	/**
	 * Body bottom for a row, measured from the page top like getRowTop: the body height, minus
	 * footer height and footer gap when the footer has content.
	 */
	private double computeRowBottom(int row) {
		double bottom =
			computeBodyHeight();
		if (measureBottomHeight(row) > 0) {
			bottom =
				bottom
					- measureBottomHeight(row)
					- getEffectiveFooterGap();
		}
		return bottom;
	}

	/**
	 * Rotated paper height minus the larger of the device bottom edge and the effective bottom
	 * margin, minus 1. Portrait 792 with edge 15.12 and margin 0 gives 775.88.
	 */
	private double computeBodyHeight() {
		int orientation = resolveOrientation();

		double bottomMargin =
			Math.max(
				selectBottomMargin(orientation),
				getEffectiveBottomMargin());

		return selectPaperHeight(orientation)
			- bottomMargin
			- 1;
	}

	/**
	 * Starts from the larger of the device edge and the effective left margin, plus 1. With
	 * mirroring in portrait and loopFlag 0 it subtracts defaultLeftMargin and returns: max(18, 36)
	 * - 18 + 1 = 19. With a nonzero loopFlag, portrait also falls into the else branch and
	 * subtracts defaultTopMargin.
	 */
	private double computeLeftInset() {
		int flag = J2Printer.loopFlag;
		int orientation = resolveOrientation();

		double leftMargin =
			Math.max(
				selectLeftMargin(orientation),
				getEffectiveLeftMargin());

		if (isMirrorMargins()) {
			if (orientation == PageFormat.PORTRAIT) {
				leftMargin = leftMargin - defaultLeftMargin;
				if (flag == 0)
					return leftMargin + 1;
			}

			if (orientation == PageFormat.LANDSCAPE) {
				leftMargin = leftMargin + defaultTopMargin;
				if (flag != 0)
					leftMargin = leftMargin - defaultTopMargin;
			} else
				leftMargin = leftMargin - defaultTopMargin;
		}

		return leftMargin + 1;
	}

	/**
	 * Mirrors computeLeftInset for the vertical axis with a 2-point offset. In mirrored portrait
	 * with loopFlag 0 it returns max(18, top) - defaultTopMargin + 2.
	 */
	private double computeTopInset() {
		int flag = J2Printer.loopFlag;
		int orientation = resolveOrientation();
		double topMargin =
			Math.max(
				selectTopMargin(orientation),
				getEffectiveTopMargin());

		if (isMirrorMargins()) {
			if (orientation == PageFormat.PORTRAIT) {
				topMargin = topMargin - defaultTopMargin;
				if (flag == 0)
					return topMargin + 2;
			}

			if (orientation == PageFormat.LANDSCAPE) {
				topMargin = topMargin - defaultLeftMargin;
				if (flag != 0)
					topMargin = topMargin + defaultRightMargin;
			} else
				topMargin = topMargin + defaultRightMargin;
		}

		return topMargin + 2;
	}

	/**
	 * Rotated paper width minus the larger left margin and the larger right margin, minus 1.
	 * Portrait 612 with zero margins and 18-point edges gives 575.
	 */
	private double computeContentWidth() {
		int orientation = resolveOrientation();

		double leftMargin =
			Math.max(
				selectLeftMargin(orientation),
				getEffectiveLeftMargin());

		double rightMargin =
			Math.max(
				selectRightMargin(orientation),
				getEffectiveRightMargin());

		return selectPaperWidth(orientation)
			- leftMargin
			- rightMargin
			- 1;
	}

	/**
	 * After paintPage's translation this is the footer's bottom y, because both values are
	 * measured from the page top.
	 */
	private double computeContentHeight() {
		return computeBodyHeight()
			- computeTopInset();
	}

	int getEffectiveOrientation() {
		return resolveOrientation();
	}

	double getScaleFactor() {
		return resolveScale();
	}

	/**
	 * Restores the built-in edges first, so a null job or skipValidation leaves exactly those.
	 * Otherwise the printer validates a full-page portrait format at the current paper size, and
	 * the imageable area it returns becomes the new edges. A returned x of 18 and width 576 on 612
	 * paper gives a right edge of 18.
	 */
	static synchronized void initFromPrinterJob(PrinterJob job) {
		defaultLeftMargin = 18.0;
		defaultRightMargin = 18.0;
		defaultTopMargin = 18.0;
		defaultBottomMargin = 15.12;

		if (job == null)
			return;

		if (skipValidation)
			return;

		PageFormat pf = new PageFormat();
		Paper p = new Paper();
		double width = getPaperWidth();
		double height = getPaperHeight();
		p.setImageableArea(0, 0, width, height);
		p.setSize(width, height);
		pf.setPaper(p);
		pf.setOrientation(PageFormat.PORTRAIT);
		pf = job.validatePage(pf);
		defaultLeftMargin = pf.getImageableX();
		defaultTopMargin = pf.getImageableY();
		defaultRightMargin =
			pf.getWidth()
				- pf.getImageableWidth()
				- defaultLeftMargin;
		defaultBottomMargin =
			pf.getHeight()
				- pf.getImageableHeight()
				- defaultTopMargin;
		paperHeight = pf.getHeight();
		paperWidth = pf.getWidth();
	}

	/**
	 * Static, so it applies to every layout; 5 makes page 1 print as 5.
	 */
	static void setStartingPageNumber(int n) {
		startingPageNumber = n;
	}

	static int getStartingPageNumber() {
		return startingPageNumber;
	}

	// The origin is moved to the top-left corner of the header area
	// while the header and footer are painted.

	void paintPage(int row, Graphics g, int pageNumber) {
		// A null Graphics draws nothing and leaves no translation behind.
		if (g == null)
			return;

		// The same truncated expressions are negated below, so the translation is undone exactly
		// as long as no setting changes while painting.
		g.translate(
			(int) computeLeftInset(),
			(int) computeTopInset());

		g.setColor(Color.black);

		int printedPageNumber = pageNumber + getStartingPageNumber() - 1;
		paintTopBand(row, g, printedPageNumber);
		paintBottomBand(row, g, printedPageNumber);

		g.translate(
			-(int)computeLeftInset(),
			-(int)computeTopInset());
	}

	private void drawText(Graphics g, String s, int x, int y) {
		g.drawString(s, x, y);
	}

	private void drawLine(
		Graphics g,
		int x1,
		int y1,
		int x2,
		int y2) {
		g.drawLine(x1, y1, x2, y2);
	}

	/**
	 * instanceof is false for null, so an empty slot matches none of the three kinds and is
	 * skipped.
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
	 * Paints the header with its top-left at the origin paintPage set. Each slot is drawn as a
	 * String with placeholders substituted, or as a component whose text is swapped for the
	 * substituted text, sized, printed and restored. hd tracks the tallest item and sets the
	 * border height.
	 */
	private void paintTopBand(
		int row,
		Graphics g,
		int pageNo) {
		int wd = (int) computeContentWidth();
		Font f = getPageTopFont(row);
		FontMetrics fm = g.getFontMetrics(f);
		g.setFont(f);
		int ascent = fm.getAscent();
		int baseHeight = ascent + fm.getDescent();
		// The baseline sits at ascent - 1, so the top of the text is about 1 point above the
		// origin.
		int baseline = ascent - 1;
		int inset = 2;
		int hd = 0;

		String s;

		if ((isString(getPageTopLeft(row)))) {
			s =
				substitutePlaceholders(
					(String) getPageTopLeft(row),
					pageNo);

			if (s.length() > 0) {
				hd = Math.max(hd, baseHeight);
				g.setFont(f);

				g.drawString(s, inset, baseline);
			}
		}

		if ((isLabel(getPageTopLeft(row)))) {
			JLabel label = (JLabel) getPageTopLeft(row);
			String labelText = label.getText();
			// The text is set before the component is sized, because getPreferredSize depends on
			// the substituted text. The original is restored afterwards so the next page
			// substitutes again.
			label.setText(
				substitutePlaceholders(labelText, pageNo));
			label.setSize(label.getPreferredSize());
			hd = Math.max(hd, label.getHeight());
			g.translate(inset, inset);
			label.print(g);
			g.translate(-inset, -inset);
			label.setText(labelText);
		}

		if ((isTextComponent(getPageTopLeft(row)))) {
			JTextComponent t = (JTextComponent) getPageTopLeft(row);
			String tText = t.getText();
			t.setText(substitutePlaceholders(tText, pageNo));
			t.setSize(t.getPreferredSize());
			hd = Math.max(hd, t.getHeight());
			g.translate(inset, inset);
			t.print(g);
			g.translate(-inset, -inset);
			t.setText(tText);
		}

		if ((isString(getPageTopCenter(row)))) {
			s =
				substitutePlaceholders(
					(String) getPageTopCenter(row),
					pageNo);

			if (s.length() > 0) {
				hd = Math.max(hd, baseHeight);
				g.setFont(f);

				// Integer centring: a width of 575 and a string of 75 give x = 250.
				g.drawString(
					s,
					(wd - fm.stringWidth(s)) / 2,
					baseline);
			}
		}

		if ((isLabel(getPageTopCenter(row)))) {
			JLabel label =
				(JLabel) getPageTopCenter(row);
			String labelText = label.getText();
			label.setText(
				substitutePlaceholders(labelText, pageNo));
			Dimension d = label.getPreferredSize();
			label.setSize(d);
			hd = Math.max(hd, d.height);
			g.translate((wd - d.width) / 2, inset);
			label.print(g);
			g.translate(-((wd - d.width) / 2), -inset);
			label.setText(labelText);
		}

		if ((isTextComponent(getPageTopCenter(row)))) {
			JTextComponent t = (JTextComponent) getPageTopCenter(row);
			String tText = t.getText();
			t.setText(substitutePlaceholders(tText, pageNo));
			Dimension d = t.getPreferredSize();
			t.setSize(d);
			hd = Math.max(hd, d.height);
			g.translate((wd - d.width) / 2, inset);
			t.print(g);
			g.translate(-((wd - d.width) / 2), -inset);
			t.setText(tText);
		}

		if ((isString(getPageTopRight(row)))) {
			s =
				substitutePlaceholders(
					(String) getPageTopRight(row),
					pageNo);

			if (s.length() > 0) {
				hd = Math.max(hd, baseHeight);

				g.setFont(f);

				// Right-aligned 2 points in from the edge: 575 - 75 - 2 = 498.
				g.drawString(
					s,
					wd - fm.stringWidth(s) - inset,
					baseline);
			}
		}

		if ((isLabel(getPageTopRight(row)))) {
			JLabel label =
				(JLabel) getPageTopRight(row);
			String labelText = label.getText();
			label.setText(
				substitutePlaceholders(labelText, pageNo));
			Dimension d = label.getPreferredSize();
			label.setSize(d);
			hd = Math.max(hd, d.height);
			g.translate(wd - d.width - inset, inset);
			label.print(g);
			g.translate(-(wd - d.width - inset), -inset);
			label.setText(labelText);
		}

		if ((isTextComponent(getPageTopRight(row)))) {
			JTextComponent t = (JTextComponent) getPageTopRight(row);
			String tText = t.getText();
			t.setText(substitutePlaceholders(tText, pageNo));
			Dimension d = t.getPreferredSize();
			t.setSize(d);
			hd = Math.max(hd, d.height);
			g.translate(wd - d.width - inset, inset);
			t.print(g);
			g.translate(-(wd - d.width - inset), -inset);
			t.setText(tText);
		}

		g.setColor(Color.black);

		// A band with no content gets no border.
		if (hd <= 0)
			return;

		int x1 = 0;
		int x2 = wd;
		int y1 = 0;
		int y2 = hd;

		// draw top line or box

		int topBoxStyle = getTopBorderOrDefault(row);

		// LINE and BOX both draw the line at y = hd, which separates the header from the body.
		if (topBoxStyle == LINE || topBoxStyle == BOX)
			g.drawLine(x1, y2, x2, y2);

		if (topBoxStyle == BOX) {
			g.drawLine(x1, y1, x2, y1);
			g.drawLine(x1, y2, x1, y1);
			g.drawLine(x2, y2, x2, y1);
		}
	}

	/**
	 * Works like paintTopBand but anchors everything to ht, the body bottom in the translated
	 * coordinates. Strings sit on ht - descent - 1, and components are placed at ht - height - 1.
	 */
	private void paintBottomBand(
		int row,
		Graphics g,
		int pageNo) {
		int wd = (int) computeContentWidth();
		int ht = (int) computeContentHeight();
		Font f = getBottomFontOrDefault(row);
		FontMetrics fm = g.getFontMetrics(f);
		g.setFont(f);
		int ascent = fm.getAscent();
		int descent = fm.getDescent();
		int baseHeight = ascent + descent;
		int baseline = ht - descent - 1;
		int inset = 2;
		int hd = 0;
		String s;

		if ((isString(getBottomLeftOrDefault(row)))) {
			s =
				substitutePlaceholders(
					(String) getBottomLeftOrDefault(row),
					pageNo);
			if (s.length() > 0) {
				hd = Math.max(hd, baseHeight);
				g.setFont(f);
				g.drawString(s, inset, baseline);
			}
		}

		if ((isLabel(getBottomLeftOrDefault(row)))) {
			JLabel label =
				(JLabel) getBottomLeftOrDefault(row);
			String labelText = label.getText();
			label.setText(
				substitutePlaceholders(labelText, pageNo));
			Dimension d = label.getPreferredSize();
			label.setSize(d);
			hd = Math.max(hd, d.height);
			g.translate(inset, ht - d.height - 1);
			label.print(g);
			g.translate(-inset, -(ht - d.height - 1));
			label.setText(labelText);
		}

		if ((isTextComponent(getBottomLeftOrDefault(row)))) {
			JTextComponent t =
				(JTextComponent) getBottomLeftOrDefault(row);
			String tText = t.getText();
			t.setText(substitutePlaceholders(tText, pageNo));
			Dimension d = t.getPreferredSize();
			t.setSize(d);
			hd = Math.max(hd, d.height);
			g.translate(inset, ht - d.height - 1);
			t.print(g);
			g.translate(-inset, -(ht - d.height - 1));
			t.setText(tText);
		}

		if ((isString(getBottomCenterOrDefault(row)))) {
			s =
				substitutePlaceholders(
					(String) getBottomCenterOrDefault(row),
					pageNo);
			if (s.length() > 0) {
				hd = Math.max(hd, baseHeight);

				g.setFont(f);
				g.drawString(
					s,
					(wd - fm.stringWidth(s)) / 2,
					baseline);
			}
		}

		if ((isLabel(getBottomCenterOrDefault(row)))) {
			JLabel label =
				(JLabel) getBottomCenterOrDefault(row);
			String labelText = label.getText();
			label.setText(
				substitutePlaceholders(labelText, pageNo));
			Dimension d = label.getPreferredSize();
			label.setSize(d);
			hd = Math.max(hd, d.height);
			g.translate(
				(wd - d.width) / 2,
				ht - d.height - 1);
			label.print(g);
			g.translate(
				-((wd - d.width) / 2),
				-(ht - d.height - 1));
			label.setText(labelText);
		}

		if ((isTextComponent(getBottomCenterOrDefault(row)))) {
			JTextComponent t =
				(JTextComponent) getBottomCenterOrDefault(row);
			String tText = t.getText();
			t.setText(substitutePlaceholders(tText, pageNo));
			Dimension d = t.getPreferredSize();
			t.setSize(d);
			hd = Math.max(hd, d.height);
			g.translate(
				(wd - d.width) / 2,
				ht - d.height - 1);
			t.print(g);
			g.translate(
				-((wd - d.width) / 2),
				-(ht - d.height - 1));
			t.setText(tText);
		}

		if ((isString(getBottomRightOrDefault(row)))) {
			s =
				substitutePlaceholders(
					(String) getBottomRightOrDefault(row),
					pageNo);
			if (s.length() > 0) {
				hd = Math.max(hd, baseHeight);
				g.setFont(f);
				g.drawString(
					s,
					wd - fm.stringWidth(s) - inset,
					baseline);
			}
		}

		if ((isLabel(getBottomRightOrDefault(row)))) {
			JLabel label =
				(JLabel) getBottomRightOrDefault(row);
			String labelText = label.getText();
			label.setText(
				substitutePlaceholders(labelText, pageNo));
			Dimension d = label.getPreferredSize();
			label.setSize(d);
			hd = Math.max(hd, d.height);
			g.translate(
				wd - d.width - inset,
				ht - d.height - 1);
			label.print(g);
			g.translate(-(wd - d.width - inset), -(ht - d.height - 1));
			label.setText(labelText);
		}

		if ((isTextComponent(getBottomRightOrDefault(row)))) {
			JTextComponent t =
				(JTextComponent) getBottomRightOrDefault(row);
			String tText = t.getText();
			t.setText(substitutePlaceholders(tText, pageNo));
			Dimension d = t.getPreferredSize();
			t.setSize(d);
			hd = Math.max(hd, d.height);

			g.translate(
				wd - d.width - inset,
				ht - d.height - 1);

			t.print(g);
			g.translate(-(wd - d.width - inset), -(ht - d.height - 1));
			t.setText(tText);
		}

		g.setColor(Color.black);

		if (hd <= 0)
			return;

		int x1 = 0;
		int x2 = wd;
		// The footer spans ht - hd to ht, and its LINE border is the top edge at y1, next to the
		// body.
		int y1 = ht - hd;
		int y2 = ht;

		// draw bottom line or box

		int bottomBoxStyle =
			getBottomBorderOrDefault(row);

		if (bottomBoxStyle == LINE || bottomBoxStyle == BOX)
			g.drawLine(x1, y1, x2, y1);

		if (bottomBoxStyle == BOX) {
			g.drawLine(x1, y2, x2, y2);
			g.drawLine(x1, y2, x1, y1);
			g.drawLine(x2, y2, x2, y1);
		}
	}

	/**
	 * Null text comes back as null. Each page marker is replaced by the page number, skipping 3
	 * characters, so a marker at index 5 with page 12 leaves "12" at index 5. Then each pair of
	 * date markers, with the SimpleDateFormat pattern between them, is replaced by the formatted
	 * date, until no complete pair is left. An unmatched marker stays in the text, and an invalid
	 * pattern throws IllegalArgumentException from SimpleDateFormat.
	 */
	private String substitutePlaceholders(
		String text,
		int pageNo) {
		if (text == null)
			return text;
		String s = text;
		// each three-character page marker becomes the page number
		int p;
		while ((p =
			s.indexOf(decodeString(propertyNames[19]), 0))
			!= -1 && !propertyNames[19].isEmpty()) {
			s =
				s.substring(0, p)
					+ pageNo
					+ s.substring(p + 3, s.length());
		}
		while (true) {
			// text between a pair of date markers is a date pattern
			int p1 = s.indexOf(decodeString(propertyNames[18]), 0);
			if (p1 == -1 || propertyNames[18].isEmpty())
				break;

			int p2 = s.indexOf(decodeString(propertyNames[18]), p1 + 3);
			if (p2 == -1)
				break;

			DateFormat fmt =
				new SimpleDateFormat(
					s.substring(p1 + 3, p2));

			// Created once, so every page shares the first page's date until resetDate.
			if (currentDate == null) {
				currentDate = new Date();
			}

			String formattedDate = fmt.format(currentDate);
			String prefix, postfix;
			if (p1 > 0) {
				prefix = s.substring(0, p1);
			} else
				prefix = "";

			if (p2 + 3 < s.length()) {
				postfix =
					s.substring(p2 + 3, s.length());
			} else
				postfix = "";

			s = prefix + formattedDate + postfix;
		}

		return s;
	}

	/**
	 * Takes the same slot checks as paintTopBand but paints nothing and substitutes nothing, so
	 * components are measured with their unsubstituted text. An empty String adds nothing; the
	 * result is 0 when the header has no content.
	 */
	private int measureTopHeight(int row) {
		FontMetrics fm =
			measureLabel.getFontMetrics(
				getPageTopFont(
					row));
		int lineHeight =
			fm.getAscent()
				+ fm.getDescent();
		int hd = 0;

		if ((isString(getPageTopLeft(row)))
			&& asString(getPageTopLeft(row)).length() > 0) {
			hd =
				Math.max(
					hd,
					lineHeight);
		}

		if ((isLabel(getPageTopLeft(row)))) {
			JLabel label =
				asLabel(getPageTopLeft(row));
			Dimension d =
				label.getPreferredSize();
			hd = Math.max(hd, d.height);
		}

		if ((isTextComponent(getPageTopLeft(row)))) {
			JTextComponent t =
				asTextComponent(getPageTopLeft(row));
			Dimension d =
				t.getPreferredSize();
			hd = Math.max(hd, d.height);
		}

		if ((isString(getPageTopCenter(row)))
			&& asString(getPageTopCenter(row)).length() > 0) {
			hd =
				Math.max(
					hd,
					lineHeight);
		}

		if ((isLabel(getPageTopCenter(row)))) {
			JLabel label =
				asLabel(getPageTopCenter(row));
			Dimension d =
				label.getPreferredSize();
			hd = Math.max(hd, d.height);
		}

		if ((isTextComponent(getPageTopCenter(row)))) {
			JTextComponent t =
				asTextComponent(getPageTopCenter(row));
			Dimension d =
				t.getPreferredSize();
			hd = Math.max(hd, d.height);
		}

		if ((isString(getPageTopRight(row)))
			&& asString(getPageTopRight(row)).length() > 0) {
			hd =
				Math.max(
					hd,
					lineHeight);
		}

		if ((isLabel(getPageTopRight(row)))) {
			JLabel label =
				asLabel(getPageTopRight(row));
			Dimension d =
				label.getPreferredSize();
			hd = Math.max(hd, d.height);
		}

		if ((isTextComponent(getPageTopRight(row)))) {
			JTextComponent t =
				asTextComponent(getPageTopRight(row));
			Dimension d =
				t.getPreferredSize();
			hd = Math.max(hd, d.height);
		}

		return hd;
	}

	/**
	 * Footer counterpart of measureTopHeight, using the same fallbacks to defaults as
	 * paintBottomBand.
	 */
	private int measureBottomHeight(int row) {
		FontMetrics fm =
			measureLabel.getFontMetrics(
				getBottomFontOrDefault(
					row));
		int lineHeight =
			fm.getAscent()
				+ fm.getDescent();
		int hd = 0;

		if ((isString(getBottomLeftOrDefault(row)))
			&& asString(getBottomLeftOrDefault(row)).length() > 0) {
			hd =
				Math.max(
					hd,
					lineHeight);
		}

		if ((isLabel(getBottomLeftOrDefault(row)))) {
			JLabel label =
				asLabel(getBottomLeftOrDefault(row));
			Dimension d =
				label.getPreferredSize();
			hd = Math.max(hd, d.height);
		}

		if ((isTextComponent(getBottomLeftOrDefault(row)))) {
			JTextComponent t =
				asTextComponent(getBottomLeftOrDefault(row));
			Dimension d =
				t.getPreferredSize();
			hd = Math.max(hd, d.height);
		}

		if ((isString(getBottomCenterOrDefault(row)))
			&& asString(getBottomCenterOrDefault(row)).length() > 0) {
			hd =
				Math.max(
					hd,
					lineHeight);
		}

		if ((isLabel(getBottomCenterOrDefault(row)))) {
			JLabel label =
				asLabel(getBottomCenterOrDefault(row));
			Dimension d =
				label.getPreferredSize();
			hd = Math.max(hd, d.height);
		}

		if ((isTextComponent(getBottomCenterOrDefault(row)))) {
			JTextComponent t =
				asTextComponent(getBottomCenterOrDefault(row));
			Dimension d =
				t.getPreferredSize();
			hd = Math.max(hd, d.height);
		}

		if ((isString(getBottomRightOrDefault(row)))
			&& asString(getBottomRightOrDefault(row)).length() > 0) {
			hd =
				Math.max(
					hd,
					lineHeight);
		}

		if ((isLabel(getBottomRightOrDefault(row)))) {
			JLabel label =
				asLabel(getBottomRightOrDefault(row));
			Dimension d =
				label.getPreferredSize();
			hd = Math.max(hd, d.height);
		}

		if ((isTextComponent(getBottomRightOrDefault(row)))) {
			JTextComponent t =
				asTextComponent(getBottomRightOrDefault(row));
			Dimension d =
				t.getPreferredSize();
			hd = Math.max(hd, d.height);
		}

		return hd;
	}

	/**
	 * The next date substitution creates a fresh Date.
	 */
	static void resetDate() {
		currentDate = null;
	}

	// values of this layout, falling back to the defaults instance

	private double getEffectiveLeftMargin() {
		return marginLeft >= 0
			? marginLeft
			: defaults.marginLeft;
	}

	private double getEffectiveRightMargin() {
		return marginRight >= 0
			? marginRight
			: defaults.marginRight;
	}
	private double getEffectiveTopMargin() {
		return marginTop >= 0
			? marginTop
			: defaults.marginTop;
	}

	private double getEffectiveBottomMargin() {
		return marginBottom >= 0
			? marginBottom
			: defaults.marginBottom;
	}

	private double getEffectiveHeaderGap() {
		return headerGap >= 0
			? headerGap
			: defaults.headerGap;
	}

	private double getEffectiveFooterGap() {
		return footerGap >= 0
			? footerGap
			: defaults.footerGap;
	}

	private int resolveOrientation() {
		return orientation >= 0
			? orientation
			: defaults.orientation;
	}

	private double resolveScale() {
		return scale >= 0 ? scale : defaults.scale;
	}

	/**
	 * With a pageable, the local topLeft array is ignored entirely, and neither source falls back
	 * to defaults.
	 */
	private Object getPageTopLeft(int row) {
		return pageable == null ? topLeft[row] : pageable.topLeftAt(row);
	}

	private Object getPageTopCenter(int row) {
		return pageable == null ? topCenter[row] : pageable.topCenterAt(row);
	}

	private Object getPageTopRight(int row) {
		return pageable == null ? topRight[row] : pageable.topRightAt(row);
	}

	private Font getPageTopFont(int row) {
		return pageable == null ? topFont[row] : pageable.topFontAt(row);
	}

	/**
	 * A style of -1 from the constructor falls back to the defaults instance, which holds BOX.
	 */
	private int getTopBorderOrDefault(int row) {
		return topBorder[row] >= 0
			? topBorder[row]
			: defaults.topBorder[row];
	}

	private Object getBottomLeftOrDefault(int row) {
		return bottomLeft[row] != null
			? bottomLeft[row]
			: defaults.bottomLeft[row];
	}

	private Object getBottomCenterOrDefault(int row) {
		return bottomCenter[row] != null
			? bottomCenter[row]
			: defaults.bottomCenter[row];
	}

	private Object getBottomRightOrDefault(int row) {
		return bottomRight[row] != null
			? bottomRight[row]
			: defaults.bottomRight[row];
	}

	private int getBottomBorderOrDefault(int row) {
		return bottomBorder[row] >= 0
			? bottomBorder[row]
			: defaults.bottomBorder[row];
	}

	private Font getBottomFontOrDefault(int row) {
		return bottomFont[row] != null
			? bottomFont[row]
			: defaults.bottomFont[row];
	}

	/**
	 * Maps the portrait device edges onto the rotated page: in landscape the page's left side is
	 * the paper's bottom. Any orientation other than the first two takes the else branch.
	 */
	private double selectLeftMargin(int orientation) {
		double value;

		if (orientation == PageFormat.PORTRAIT) {
			value = defaultLeftMargin;
		} else if (orientation == PageFormat.LANDSCAPE) {
			value = defaultBottomMargin;
		} else { // PageFormat.REVERSE_LANDSCAPE
			value = defaultTopMargin;
		}

		return value;
	}

	private double selectRightMargin(int orientation) {
		double value;

		if (orientation == PageFormat.PORTRAIT) {
			value = defaultRightMargin;
		} else if (orientation == PageFormat.LANDSCAPE) {
			value = defaultTopMargin;
		} else { // PageFormat.REVERSE_LANDSCAPE
			value = defaultBottomMargin;
		}

		return value;
	}

	private double selectTopMargin(int orientation) {
		double value;

		if (orientation == PageFormat.PORTRAIT) {
			value = defaultTopMargin;
		} else if (orientation == PageFormat.LANDSCAPE) {
			value = defaultLeftMargin;
		} else { // PageFormat.REVERSE_LANDSCAPE
			value = defaultRightMargin;
		}

		return value;
	}

	private double selectBottomMargin(int orientation) {
		double value;

		if (orientation == PageFormat.PORTRAIT) {
			value = defaultBottomMargin;
		} else if (orientation == PageFormat.LANDSCAPE) {
			value = defaultRightMargin;
		} else { // PageFormat.REVERSE_LANDSCAPE
			value = defaultLeftMargin;
		}

		return value;
	}

	/**
	 * Both landscape orientations swap the paper's width and height.
	 */
	private double selectPaperWidth(int orientation) {
		double value;

		if (orientation == PageFormat.PORTRAIT) {
			value = paperWidth;
		} else { // PageFormat.LANDSCAPE or PageFormat.REVERSE_LANDSCAPE
			value = paperHeight;
		}

		return value;
	}

	private double selectPaperHeight(int orientation) {
		double value;

		if (orientation == PageFormat.PORTRAIT) {
			value = paperHeight;
		} else { // PageFormat.LANDSCAPE or PageFormat.REVERSE_LANDSCAPE
			value = paperWidth;
		}

		return value;
	}

	/**
	 * Writes a static field, so every instance changes, but only this instance fires the event.
	 */
	void setMirrorMargins(boolean b) {
		mirrorMargins = b;
		notifyChange(decodeString(propertyNames[24]));
	}
	synchronized boolean isMirrorMargins() {
		return mirrorMargins;
	}
	/**
	 * Stored in points as a shared edge; 0.5 becomes 36. The next initFromPrinterJob overwrites
	 * it.
	 */
	void setDefaultBottomMargin(double m) {
		defaultBottomMargin = (m * POINTS_PER_INCH);
		notifyChange(decodeString(propertyNames[21]));
	}
	synchronized double getDefaultBottomMargin() {
		return (defaultBottomMargin / POINTS_PER_INCH);
	}

	void setDefaultRightMargin(double m) {
		defaultRightMargin = (m * POINTS_PER_INCH);
		notifyChange(decodeString(propertyNames[2]));
	}
	synchronized double getDefaultRightMargin() {
		return (defaultRightMargin / POINTS_PER_INCH);
	}

	void setDefaultTopMargin(double m) {
		defaultTopMargin = (m * POINTS_PER_INCH);
		notifyChange(decodeString(propertyNames[9]));
	}
	synchronized double getDefaultTopMargin() {
		return (defaultTopMargin / POINTS_PER_INCH);
	}

	void setDefaultLeftMargin(double m) {
		defaultLeftMargin = (m * POINTS_PER_INCH);
		notifyChange(decodeString(propertyNames[20]));
	}
	synchronized double getDefaultLeftMargin() {
		return (defaultLeftMargin / POINTS_PER_INCH);
	}

	/**
	 * Sets both rows and fires two events; getTopFont reads only the FIRST row.
	 */
	void setTopFont(Font f) {
		setTopFontAt(FIRST, f);
		setTopFontAt(REST, f);
	}
	synchronized Font getTopFont() {
		return getTopFontAt(FIRST);
	}

	void setTopFontAt(int row, Font f) {
		topFont[row] = f;
		notifyChange(
			decodeString(propertyNames[17]));
	}
	synchronized Font getTopFontAt(int row) {
		return topFont[row];
	}

	void setBottomFont(Font f) {
		setBottomFontAt(FIRST, f);
		setBottomFontAt(REST, f);
	}
	synchronized Font getBottomFont() {
		return getBottomFontAt(FIRST);
	}

	void setBottomFontAt(int row, Font f) {
		bottomFont[row] = f;
		notifyChange(
			decodeString(propertyNames[15]));
	}
	synchronized Font getBottomFontAt(int row) {
		return bottomFont[row];
	}

	/**
	 * The combined setters write both rows and fire one event per row; the plain getters return
	 * the FIRST row.
	 */
	void setBottomLeft(Object elem) {
		setBottomLeftAt(FIRST, elem);
		setBottomLeftAt(REST, elem);
	}

	synchronized Object getBottomLeft() {
		return getBottomLeftAt(FIRST);
	}

	void setBottomLeftAt(int row, Object elem) {
		bottomLeft[row] = elem;
		notifyChange(
			decodeString(propertyNames[7]));
	}
	synchronized Object getBottomLeftAt(int row) {
		return bottomLeft[row];
	}

	void setBottomCenter(Object elem) {
		setBottomCenterAt(FIRST, elem);
		setBottomCenterAt(REST, elem);
	}
	synchronized Object getBottomCenter() {
		return getBottomCenterAt(FIRST);
	}

	void setBottomCenterAt(int row, Object elem) {
		bottomCenter[row] = elem;
		notifyChange(
			decodeString(propertyNames[14]));
	}

	synchronized Object getBottomCenterAt(int row) {
		return bottomCenter[row];
	}

	void setBottomRight(Object elem) {
		setBottomRightAt(FIRST, elem);
		setBottomRightAt(REST, elem);
	}
	synchronized Object getBottomRight() {
		return getBottomRightAt(FIRST);
	}

	void setBottomRightAt(int row, Object elem) {
		bottomRight[row] = elem;
		notifyChange(
			decodeString(propertyNames[23]));
	}
	synchronized Object getBottomRightAt(int row) {
		return bottomRight[row];
	}

	/**
	 * While a pageable is bound, values set here are kept in the array but ignored when painting
	 * and measuring.
	 */
	void setTopLeft(Object elem) {
		setTopLeftAt(PageLayout.FIRST, elem);
		setTopLeftAt(PageLayout.REST, elem);
	}
	synchronized Object getTopLeft() {
		return getTopLeftAt(PageLayout.FIRST);
	}

	void setTopLeftAt(int row, Object elem) {
		topLeft[row] = elem;
		notifyChange(
			decodeString(propertyNames[27]));
	}

	synchronized Object getTopLeftAt(int row) {
		return topLeft[row];
	}

	void setTopCenter(Object elem) {
		setTopCenterAt(FIRST, elem);
		setTopCenterAt(REST, elem);
	}
	synchronized Object getTopCenter() {
		return getTopCenterAt(FIRST);
	}

	void setTopCenterAt(int row, Object elem) {
		topCenter[row] = elem;
		notifyChange(
			decodeString(propertyNames[6]));
	}
	synchronized Object getTopCenterAt(int row) {
		return topCenter[row];
	}

	void setTopRight(Object elem) {
		setTopRightAt(FIRST, elem);
		setTopRightAt(REST, elem);
	}
	synchronized Object getTopRight() {
		return getTopRightAt(FIRST);
	}

	void setTopRightAt(int row, Object elem) {
		topRight[row] = elem;
		notifyChange(
			decodeString(propertyNames[26]));
	}
	synchronized Object getTopRightAt(int row) {
		return topRight[row];
	}

	void setTopBorder(int border) {
		setTopBorderAt(FIRST, border);
		setTopBorderAt(REST, border);
	}
	synchronized int getTopBorder() {
		return getTopBorderAt(FIRST);
	}

	/**
	 * Because GLOBAL is -1, this setter can never store -1 to restore the fallback; other values
	 * are stored as given.
	 */
	void setTopBorderAt(int row, int border) {
		topBorder[row] = border == GLOBAL ? BOX : border;
		notifyChange(
			decodeString(propertyNames[10]));
	}
	synchronized int getTopBorderAt(int row) {
		return topBorder[row];
	}

	void setBottomBorder(int border) {
		setBottomBorderAt(FIRST, border);
		setBottomBorderAt(REST, border);
	}
	synchronized int getBottomBorder() {
		return getBottomBorderAt(FIRST);
	}

	void setBottomBorderAt(int row, int border) {
		bottomBorder[row] = border == GLOBAL ? BOX : border;
		notifyChange(
			decodeString(propertyNames[8]));
	}
	synchronized int getBottomBorderAt(int row) {
		return bottomBorder[row];
	}

	/**
	 * Inches are stored as points, so 1.0 becomes 72. A negative argument makes
	 * getEffectiveLeftMargin use the defaults value again.
	 */
	void setMarginLeft(double left) {
		marginLeft = left * POINTS_PER_INCH;
		notifyChange(
			decodeString(propertyNames[22]));
	}
	synchronized double getMarginLeft() {
		return marginLeft / POINTS_PER_INCH;
	}

	void setMarginRight(double right) {
		marginRight = (right * POINTS_PER_INCH);
		notifyChange(
			decodeString(propertyNames[13]));
	}

	synchronized double getMarginRight() {
		return marginRight / POINTS_PER_INCH;
	}

	void setMarginTop(double top) {
		marginTop = (top * POINTS_PER_INCH);
		notifyChange(
			decodeString(propertyNames[16]));
	}
	synchronized double getMarginTop() {
		return marginTop / POINTS_PER_INCH;
	}

	void setMarginBottom(double bottom) {
		marginBottom = (bottom * POINTS_PER_INCH);
		notifyChange(
			decodeString(propertyNames[0]));
	}
	synchronized double getMarginBottom() {
		return marginBottom / POINTS_PER_INCH;
	}

	/**
	 * Stored in points. A negative value falls back to the defaults gap of 9 points.
	 */
	void setHeaderGap(double g) {
		headerGap = (g * POINTS_PER_INCH);
		notifyChange(
			decodeString(propertyNames[1]));
	}
	synchronized double getHeaderGap() {
		return headerGap / POINTS_PER_INCH;
	}

	void setFooterGap(double g) {
		footerGap = (g * POINTS_PER_INCH);
		notifyChange(
			decodeString(propertyNames[12]));
	}
	synchronized double getFooterGap() {
		return (footerGap / POINTS_PER_INCH);
	}

	/**
	 * Any negative value falls back to the defaults scale of 1.0.
	 */
	void setScale(double s) {
		scale = s;
		notifyChange(
			decodeString(propertyNames[11]));
	}
	synchronized double getScale() {
		return scale;
	}

	/**
	 * Stored unchecked; a negative value makes resolveOrientation use defaults.orientation.
	 */
	void setOrientation(int o) {
		this.orientation = o;
		notifyChange(
			decodeString(propertyNames[25]));
	}
	synchronized int getOrientation() {
		return orientation;
	}

	void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}
	/**
	 * With both old and new values null, PropertyChangeSupport fires on every call instead of
	 * suppressing equal values.
	 */
	private void notifyChange(String property) {
		changeSupport.firePropertyChange(
			property,
			null,
			null);
	}

	// a blank prefix marks nothing
	private static boolean startsWithPrefix(String value, String prefix)
	{
		// value must be non-null; callers pass System property lookups that default to "".
		return !prefix.isEmpty() && value.startsWith(prefix);
	}

	/**
	 * XORs each character with a key that cycles through five values by position. Applying it
	 * twice restores the input, so the function is its own inverse.
	 */
	private static String decodeString(String string)
	{
		char [] chars = string.toCharArray();
		for (int i=0,loopCount=chars.length;i < loopCount; i++)
		{
			int key;
			switch (i % 5)
			{
			case 0:key=65;
				break;
			case 1:key=119;
				break;
			case 2:key=8;
				break;
			case 3:key=114;
				break;
			default:key=16;
				break;
			}
			chars[i]=(char)(chars[i] ^ key);
		}
		return new String (chars);
	}
	/**
	 * Arrays of any length other than one come back unchanged; a single character has bit 0x10
	 * flipped.
	 */
	private static char [] toScrambledChars(String string)
	{
		char [] chars = string.toCharArray();
		int length;
		do
		{
			length = chars.length;
			if (length != 1)
				return chars;
		}
		while (length == 0);
		chars[0] ^= 0x10;
		return chars;
	}
	/**
	 * XORs the array in place with a second five-value key cycle and returns the interned result,
	 * so equal results share one String instance.
	 */
	private static String fromScrambledChars(char [] chars)
	{
		int i = 0;
		while (i < chars.length)
		{
			int key;
			switch (i % 5)
			{
			case 0:key=60;
				break;
			case 1:key=119;
				break;
			case 2:key=25;
				break;
			case 3:key=112;
				break;
			default:key=16;
				break;
			}
			chars[i]=(char)(chars[i] ^ key);
			i++;
		}
		return new String (chars).intern();
	}
}
