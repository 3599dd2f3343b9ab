/*
 * Looks up localized message text by integer key and optionally fills placeholders with
 * MessageFormat. An integer key indexes messageKeys to get a bundle key, and the bundle is loaded
 * under bundleName. The loaded bundle is cached per instance along with the locale it was loaded
 * for. The next call reloads it only when the requested locale object differs. Out-of-range keys
 * and formatting failures are handled by the bundle's own messages rather than by returning null.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class LocalizedMessages
  implements MessageSource {

  public static final String displayName;
  /**
   * Only read and written by getLocale/setLocale; getMessage uses its locale argument instead of
   * this field.
   */
  private Locale locale = null;
  private ResourceBundle bundle = null;
  /**
   * The locale the cached bundle was loaded for, compared by reference, so an equal but distinct
   * Locale object still forces a reload.
   */
  private Locale bundleLocale = null;

  private static int nextKey = 0;

  static {
    displayName = decodeXor(xorChars(""));
    // Keys are numbered in declaration order: KEY_INVALID_INDEX 0, KEY_ERROR_PREFIX 1, KEY_SLOT_G
    // 2, up to KEY_SLOT_AD 25.
    nextKey = 0;
    KEY_INVALID_INDEX = nextKey++;
    KEY_ERROR_PREFIX = nextKey++;
    KEY_SLOT_G = nextKey++;
    KEY_SLOT_H = nextKey++;
    KEY_SLOT_I = nextKey++;
    KEY_SLOT_J = nextKey++;
    KEY_SLOT_K = nextKey++;
    KEY_SLOT_L = nextKey++;
    KEY_SLOT_M = nextKey++;
    KEY_SLOT_N = nextKey++;
    KEY_SLOT_O = nextKey++;
    KEY_SLOT_P = nextKey++;
    KEY_SLOT_Q = nextKey++;
    KEY_SLOT_R = nextKey++;
    KEY_SLOT_S = nextKey++;
    KEY_SLOT_T = nextKey++;
    KEY_SLOT_U = nextKey++;
    KEY_SLOT_V = nextKey++;
    KEY_SLOT_W = nextKey++;
    KEY_SLOT_X = nextKey++;
    KEY_SLOT_Y = nextKey++;
    KEY_SLOT_Z = nextKey++;
    KEY_SLOT_AA = nextKey++;
    KEY_SLOT_AB = nextKey++;
    KEY_SLOT_AC = nextKey++;
    KEY_SLOT_AD = nextKey++;
    // Not incremented, so KEY_SLOT_AE is 26, equal to messageKeys.length; getMessage treats it as
    // out of range.
    KEY_SLOT_AE = nextKey;
  }

  public static final int KEY_INVALID_INDEX;
  public static final int KEY_ERROR_PREFIX;
  public static final int KEY_SLOT_G;
  public static final int KEY_SLOT_H;
  public static final int KEY_SLOT_I;
  public static final int KEY_SLOT_J;
  public static final int KEY_SLOT_K;
  public static final int KEY_SLOT_L;
  public static final int KEY_SLOT_M;
  public static final int KEY_SLOT_N;
  public static final int KEY_SLOT_O;
  public static final int KEY_SLOT_P;
  public static final int KEY_SLOT_Q;
  public static final int KEY_SLOT_R;
  public static final int KEY_SLOT_S;
  public static final int KEY_SLOT_T;
  public static final int KEY_SLOT_U;
  public static final int KEY_SLOT_V;
  public static final int KEY_SLOT_W;
  public static final int KEY_SLOT_X;
  public static final int KEY_SLOT_Y;
  public static final int KEY_SLOT_Z;
  public static final int KEY_SLOT_AA;
  public static final int KEY_SLOT_AB;
  public static final int KEY_SLOT_AC;
  public static final int KEY_SLOT_AD;
  public static final int KEY_SLOT_AE;
  /**
   * Same index as KEY_INVALID_INDEX.
   */
  public static final int KEY_DEFAULT = 0;

  /**
   * Indexed by the KEY_ constants, so entry order must match the numbering in the static block.
   */
  public static final String[] messageKeys = {
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars("")),
    decodeXor(xorChars(""))
  };

  private static String bundleName = decodeXor(xorChars(""));

  public String getMessage(Locale locale, int key, int length, Object[] parameters) {
    boolean rethrow = false;

    // A null bundle on the first call forces a load; after that, only a different locale reference
    // triggers one.
    if (bundle==null || locale!=bundleLocale) {
      bundleLocale = locale;
      bundle = null;
      if (locale!=null) bundle = ResourceBundle.getBundle(bundleName,locale);
      // getBundle throws MissingResourceException rather than returning null, so this
      // default-locale load runs only when locale is null.
      if (bundle==null) bundle = ResourceBundle.getBundle(bundleName);
    }

    // An out-of-range key such as 30 or -1 is replaced by index 0. That message is still
    // formatted, then thrown as a RuntimeException instead of being returned.
    if (key<0 || key>=messageKeys.length) {
      key = KEY_INVALID_INDEX;
      rethrow=true;
    }
    String messageKey = messageKeys[key];
    String message = bundle.getString(messageKey);
    // With null parameters the bundle text is returned as is, placeholders included.
    if (parameters != null) {
      try {
        message = MessageFormat.format(message, parameters);
      } catch (Exception e) {
        // On a formatting failure, the result becomes the error-prefix message, a space, and the
        // unformatted text for the original key.
        String prefix = bundle.getString(messageKeys[KEY_ERROR_PREFIX]);
        message = new StringBuffer().append(prefix).append(" ").append(bundle.getString(messageKey)).toString();
      }
    }
    if (rethrow) throw new RuntimeException(message);
    return message;
  }

  public Locale getLocale() { return locale; }

  public void setLocale(Locale loc) { locale = loc; }

  // Strings shorter than two characters carry an extra mask on their first character.
  private static char[] xorChars(String xored) {
    char[] raw = xored.toCharArray();
    if (raw.length == 1) raw[0]^='\022';
    return raw;
  }

  // Removes the rotating five-value XOR mask from an encoded string.
  private static String decodeXor(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      switch (i % 5) {
      case 0 : chars[i]^='\177'; break;
      case 1 : chars[i]^='q'; break;
      case 2 : chars[i]^='q'; break;
      case 3 : chars[i]^='W'; break;
      default : chars[i]^='\022';
      }
    }
    return new String(chars).intern();
  }
}
