/*
 * Builds a set of constant label strings once, at class load. PREFIX is a single decoded string.
 * Each LABEL_ constant joins a decoded part with AppConfig.tokenPrefix, and a few add a suffix.
 * Whatever tokenPrefix holds at initialization is fixed into these finals; later changes to it are
 * not reflected, and a null prefix would be appended as the text "null" by StringBuffer.
 */
package unnamed;

public class StringTable {

  public static final String PREFIX;
  public static final String LABEL_B;
  public static final String LABEL_C;
  public static final String LABEL_D;
  public static final String LABEL_E;
  public static final String LABEL_F;
  public static final String LABEL_G;
  public static final String LABEL_H;
  static {
    // Temporary holding each decoded leading part before it is combined with the prefix.
    String xor;
    PREFIX = decodeXor(xorChars(""));
    xor = decodeXor(xorChars(""));
    // Layout is decoded part then prefix, so the prefix always ends up after the decoded text.
    LABEL_B = new StringBuffer().append(xor).append(AppConfig.tokenPrefix).toString();
    xor = decodeXor(xorChars(""));
    LABEL_C = new StringBuffer().append(xor).append(AppConfig.tokenPrefix).toString();
    xor = decodeXor(xorChars(""));
    LABEL_D = new StringBuffer().append(xor).append(AppConfig.tokenPrefix).toString();
    xor = decodeXor(xorChars(""));
    LABEL_E = new StringBuffer().append(xor).append(AppConfig.tokenPrefix).append("").toString();
    xor = decodeXor(xorChars(""));
    // LABEL_F alone appends a second decoded part after the prefix.
    LABEL_F = new StringBuffer().append(xor).append(AppConfig.tokenPrefix).append(decodeXor(xorChars(""))).toString();
    xor = decodeXor(xorChars(""));
    LABEL_G = new StringBuffer().append(xor).append(AppConfig.tokenPrefix).append("").toString();
    xor = decodeXor(xorChars(""));
    LABEL_H = new StringBuffer().append(xor).append(AppConfig.tokenPrefix).append("").toString();
  }

  // Strings shorter than two characters carry an extra mask on their first character.
  private static char[] xorChars(String xored) {
    char[] raw = xored.toCharArray();
    // For one-char input this extra mask stacks with decodeXor's index-0 mask.
    if (raw.length == 1) raw[0]^='V';
    return raw;
  }

  // Removes the rotating five-value XOR mask from an encoded string.
  private static String decodeXor(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      switch (i % 5) {
      case 0 : chars[i]^='@'; break;
      case 1 : chars[i]^='+'; break;
      case 2 : chars[i]^=14; break;
      case 3 : chars[i]^='@'; break;
      default : chars[i]^='V';
      }
    }
    // Interning lets equal labels share a single String instance.
    return new String(chars).intern();
  }
}
