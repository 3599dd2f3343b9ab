/*
 * Builds a fixed table of key/value string pairs and serves it as a resource bundle. Each string
 * literal in the table is passed first through xorChars and then through xorToString while the
 * class initializes, so the bundle holds only the transformed, interned results. The two helpers
 * keep no state between calls, and getContents simply hands back the finished table.
 */
package unnamed;

import java.util.ListResourceBundle;

public class ResourceStrings extends ListResourceBundle {
        /**
         * Each row is one pair, with the key first and the value second, as ListResourceBundle
         * expects. The rows are computed once, when the class is initialized, before any lookup
         * can happen.
         */
        public static final Object[][] entries = new Object[][]{
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
                {xorToString(xorChars("")), xorToString(xorChars(""))},
        };

        /**
         * Returns the shared static array itself rather than a copy, so a caller that writes into
         * it changes the table for every user of this class.
         */
        public Object[][] getContents() {
            return entries;
        }

        /**
         * Applies an extra XOR only to strings of exactly one character. Strings of any other
         * length come back as their char array untouched.
         */
        private static char[] xorChars(String s) {
            char []a = s.toCharArray();

            // Covers length zero and lengths of two or more alike. Their chars reach xorToString
            // unchanged.
            if (a.length != 1)
                return a;

            // Works in place on the fresh array from toCharArray, so the caller's string is not
            // altered. For a one-char input, this XOR with 26 (0x1a) is followed by the XOR with
            // 0x18 at index 0 in xorToString, so the net effect is an XOR with 0x1a ^ 0x18 = 0x02.
            a[0] = (char)(a[0] ^ 26);

            return a;
        }

        /**
         * Decodes the array in place with a repeating five-value XOR key chosen by position. For
         * example, index 7 gives 7 % 5 = 2, so that char is XORed with 0x55.
         */
        private static String xorToString(char []a) {
            int i = 0;
            // An empty array skips the loop and yields an empty string.
            while (i < a.length) {
                    switch (i % 5) {
                        case 0: a[i] = (char)(a[i] ^ 0x18); break;
                        case 1: a[i] = (char)(a[i] ^ 0x78); break;
                        case 2: a[i] = (char)(a[i] ^ 0x55); break;
                        case 3: a[i] = (char)(a[i] ^ 0x30); break;
                        // Positions 4, 9, 14 and so on fall here, which is where the key cycle
                        // repeats.
                        default: a[i] = (char)(a[i] ^ 0x1a);
                            break;
                    }
                    // The counter advances only after the switch, so every position from 0 to
                    // length - 1 is visited exactly once.
                    ++i;
            }
            
            // Interning returns the canonical pooled instance, so equal strings from different
            // rows share one object and compare equal with ==.
            return new String(a).intern();
        }
}
