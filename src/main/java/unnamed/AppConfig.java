/*
 * Holds application-wide settings as static fields and starts the application. Most text fields
 * are built at class load by passing a literal through toXorChars and then fromXorChars, so their
 * values are fixed once the class initialises. init applies a look-and-feel, can override the
 * theme, dark mode and label from a properties file whose keys come from lookupKeys, and only then
 * starts Launcher. Code must read those fields after init has run to see the file's values. The
 * mutable static fields are globals shared by the whole program.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.UIManager;

/** Главный класс конфигурации приложения */
public class AppConfig {

    // --- Основные текстовые поля (обфусцированы через XOR) ---
    public static final String appTitle = fromXorChars(toXorChars(""));
    public static final String vendorName = fromXorChars(toXorChars(""));
    public static final String helpUrl = fromXorChars(toXorChars(""));
    public static final String configFilePath = fromXorChars(toXorChars(""));
    public static final String iconPath = fromXorChars(toXorChars(""));
    public static final String versionLabel = fromXorChars(toXorChars(""));

    /**
     * Unlike the constants around them, these two paths are not final, so other code may reassign
     * them after class load.
     */
    public static String userHomePath = fromXorChars(toXorChars(""));
    public static String workingDirPath = fromXorChars(toXorChars(""));
    public static final String settingsFileName = fromXorChars(toXorChars(""));
    public static final String cacheDirName = fromXorChars(toXorChars(""));
    public static final String tempFileName = fromXorChars(toXorChars(""));
    public static final String backupDirName = fromXorChars(toXorChars(""));
    public static final String logDirName = fromXorChars(toXorChars(""));
    public static final String homeDirName = fromXorChars(toXorChars(""));

    public static final String fontFamily = fromXorChars(toXorChars(""));
    public static final String separatorText = fromXorChars(toXorChars(""));
    public static final String errorMessageText = fromXorChars(toXorChars(""));
    public static final String emptyStateText = fromXorChars(toXorChars(""));
    public static final String okText = fromXorChars(toXorChars(""));
    public static final String cancelText = fromXorChars(toXorChars(""));
    public static final String confirmText = fromXorChars(toXorChars(""));

    public static final String dateFormat = fromXorChars(toXorChars(""));
    public static final String timeFormat = fromXorChars(toXorChars(""));
    public static final String exportExtension = fromXorChars(toXorChars(""));
    public static final String importExtension = fromXorChars(toXorChars(""));
    public static final String encodingName = fromXorChars(toXorChars(""));
    public static final String statusText = fromXorChars(toXorChars(""));

    /**
     * These are fixed bounds, and nothing in this class checks any value against them.
     */
    public static final int minPageCount = 100;
    public static final int maxPageCount = 200;
    public static final String titleFormat = fromXorChars(toXorChars(""));

    public static boolean useNativeLook = true;
    public static final String lookAndFeelClass = fromXorChars(toXorChars(""));
    public static final int iconSize = 70;
    public static boolean autoSave = true;
    public static boolean featureEnabled = true;
    /**
     * Index roles as used below: 0 is the value that turns dark mode on, 1 is the dark-mode
     * property key, 2 the label key, 3 the theme key and 4 the accent colour text.
     */
    private static String[] lookupKeys = {
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars(""))
    };

    // --- Цвета и размеры ---
    public static Color backgroundColor = Color.white;
    public static Color foregroundColor = Color.white;
    /**
     * This works only because lookupKeys is declared above it, since static initialisers run in
     * source order. If this field moved before lookupKeys it would read a null array and fail
     * class loading. Integer.decode accepts decimal, 0x, # or leading-0 octal forms and throws
     * NumberFormatException on anything else, which would also fail class loading.
     */
    public static Color accentColor = lookupKeys[4].isEmpty() ? null : new Color(Integer.decode(lookupKeys[4]));
    public static String accentColorHex = lookupKeys[4];
    public static int pageSize = 25;
    public static Dimension splashSize = new Dimension(300, 175);
    public static Dimension mainWindowSize = new Dimension(600, 375);
    public static Dimension thumbnailSize = new Dimension(150, 100);
    public static Dimension toolbarSize = new Dimension(520, 62);
    public static Dimension panelSize = new Dimension(645, 454);
    public static Dimension browserSize = new Dimension(600, 475);
    public static Dimension tableSize = new Dimension(575, 485);
    public static Dimension buttonSize = new Dimension(180, 50);
    public static Dimension previewSize = new Dimension(620, 370);
    public static Dimension sidebarSize = new Dimension(150, 220);
    public static Dimension dialogSize = new Dimension(660, 450);
    public static Dimension largeWindowSize = new Dimension(700, 475);
    public static int rowHeight = 40;

    // --- Флаги функциональности ---
    public static boolean debugMode = false;
    public static boolean verboseLogging = false;
    public static boolean readOnlyMode = false;
    public static boolean disabledFeature = false;
    public static boolean logEnabled = true;
    public static boolean darkMode = false;
    public static String customLabel = "";

    // --- Дополнительные настройки ---
    public static String defaultLocale = fromXorChars(toXorChars(""));
    public static String defaultEncoding = fromXorChars(toXorChars(""));
    public static String defaultTheme = fromXorChars(toXorChars(""));
    public static String preferredTheme = fromXorChars(toXorChars(""));
    public static int refreshIntervalSeconds = 3600;
    public static String defaultUserName = fromXorChars(toXorChars(""));
    /**
     * Copies the value at class load, so later changes to defaultUserName do not reach this field.
     */
    public static String fallbackUserName = defaultUserName;
    public static String proxyHost = fromXorChars(toXorChars(""));
    public static String proxyPort = fromXorChars(toXorChars(""));
    public static String sessionKey = fromXorChars(toXorChars(""));
    public static String sessionPrefix = fromXorChars(toXorChars(""));
    public static String tokenName = fromXorChars(toXorChars(""));
    public static String tokenPrefix = fromXorChars(toXorChars(""));
    public static String cookieName = fromXorChars(toXorChars(""));
    public static String cookiePath = fromXorChars(toXorChars(""));
    public static String cookieDomain = fromXorChars(toXorChars(""));

    /** Инициализация приложения с загрузкой настроек из файла */
    public static void initWithSettings() throws Exception {
        // Always loads the settings file, so a missing or unreadable file makes this throw before
        // Launcher starts.
        init(true);
    }

    /** Основная инициализация */
    public static void init(boolean loadSettings) throws Exception {
        try {
            // Runs before Launcher creates any components, so they pick up this look-and-feel.
            if (!lookAndFeelClass.isEmpty()) UIManager.setLookAndFeel(lookAndFeelClass);

            if (loadSettings) {
                Properties props = new Properties();
                // try-with-resources closes the stream even when load fails. A missing file throws
                // FileNotFoundException and skips everything after it, including Launcher.
                try (FileInputStream in = new FileInputStream(new File(configFilePath))) {
                    props.load(in);
                }

                String theme = props.getProperty(lookupKeys[3]);
                // getProperty returns null for an absent key, so the default stays in place.
                if (theme != null) preferredTheme = theme;

                String dark = props.getProperty(lookupKeys[1]);
                // This only switches dark mode on. A value that does not match, ignoring case,
                // leaves the flag unchanged, including when it is already true.
                if (dark != null && dark.equalsIgnoreCase(lookupKeys[0])) darkMode = true;

                String label = props.getProperty(lookupKeys[2]);
                // The value is trimmed, so a value made only of spaces becomes an empty label.
                if (label != null) customLabel = label.trim();
            }

            new Launcher().start();

        } catch (Exception e) {
            // The exception is printed here and then rethrown unchanged, so callers still see the
            // original exception.
            e.printStackTrace();
            throw e;
        }
    }

    /** Вспомогательные методы (обфускация) */
    private static char[] toXorChars(String v) {
        char[] chars = v.toCharArray();
        int length;
        // строки, кроме односимвольных, возвращаются без изменений
        do {
            length = chars.length;
            if (length != 1) return chars;
        } while (length == 0);
        // Modifies the passed array in place and returns that same array. For a single 'A' (65),
        // 65 ^ 0x69 = 65 ^ 105 = 40.
        chars[0] ^= 0x69;
        return chars;
    }

    private static String fromXorChars(char[] chars) {
        int i = 0;
        while (i < chars.length) {
            // Each char is XORed with a key chosen by its index modulo 5, so the key sequence 49,
            // 46, 70, 66, 105 repeats. Index 7 gives 7 % 5 = 2 and uses 70. The input array is
            // overwritten.
            chars[i] ^= switch (i % 5) {
                case 0 -> 49;
                case 1 -> 46;
                case 2 -> 70;
                case 3 -> 66;
                default -> 105;
            };
            i++;
        }
        // intern returns the pooled instance, so equal results share one String object.
        return new String(chars).intern();
    }
}
