package unnamed;

import java.util.ListResourceBundle;

public class TextResourceBundle extends ListResourceBundle {

  public static final Object[][] entries = new Object[][] {
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 00
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 01
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 02
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 03
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 04
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 05
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 06
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 07
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 08
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 09
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 0a
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 0b
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 0c
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 0d
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 0e
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 0f
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 10
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 11
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 12
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 13
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 14
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 15
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 16
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 17
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 18
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 19
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 1a
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 1b
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 1c
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 1d
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 1e
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 1f
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 20
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 21
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 22
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 23
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 24
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 25
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 26
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 27
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 28
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 29
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 2a
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 2b
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 2c
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 2d
    { charsToString(xorChars("")), charsToString(xorChars("")) }, // index 2e
    { charsToString(xorChars("")), charsToString(xorChars("")) }  // index 2f
  };

  @Override
  public Object[][] getContents() {
    return entries;
  }

  // Single-character strings get their only character flipped with 0x11; longer ones pass unchanged.
  private static char[] xorChars(String s) {
    char[] x = s.toCharArray();
    if (x.length == 1) {
        x[0] ^= 17;
    }
    return x;
  }

  // Flips every character with a five-value repeating key and returns the interned result.
  private static String charsToString(char[] x) {
    for (int i = 0; i < x.length; i++) {
      switch (i % 5) {
        case 0: x[i] ^= '&'; break;
        case 1: x[i] ^= '\u001b'; break;
        case 2: x[i] ^= ' '; break;
        case 3: x[i] ^= 'o'; break;
        default: x[i] ^= '\u0011';
      }
    }
    return new String(x).intern();
  }
}
