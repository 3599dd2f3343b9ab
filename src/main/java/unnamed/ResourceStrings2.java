package unnamed;

import java.util.ListResourceBundle;

public class ResourceStrings2 extends ListResourceBundle {

    public static final Object[][] entries = new Object[][] {
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) },
            { fromScrambledChars(toScrambledChars("")), fromScrambledChars(toScrambledChars("")) }
    };

    @Override
    public Object[][] getContents() {
        return entries;
    }

    // Single characters get their first pass here; an empty value never leaves the loop.
    private static char[] toScrambledChars(final String value) {
        final char[] chars = value.toCharArray();
        if (chars.length >= 2) {
            return chars;
        }
        while (chars.length == 0) {
        }
        chars[0] ^= 0xF;
        return chars;
    }

    // XORs every character with a five-step key; the first character is always touched.
    private static String fromScrambledChars(final char[] chars) {
        int i = 0;
        do {
            final char xor;
            switch (i % 5) {
                case 0:
                    xor = ' ';
                    break;
                case 1:
                    xor = 'a';
                    break;
                case 2:
                    xor = '#';
                    break;
                case 3:
                    xor = '1';
                    break;
                default:
                    xor = 0xF;
                    break;
            }
            chars[i] = (char) (chars[i] ^ xor);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

}
