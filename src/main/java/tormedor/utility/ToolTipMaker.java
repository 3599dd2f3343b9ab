/*
 * Builds two string tables when the class loads by running each literal through toXorChars and
 * then decodeXor. translate looks for a tag taken from encodedStrings[0]. It wraps the argument
 * run after each tag between encodedStrings[1] and encodedStrings[2], with newlines turned into
 * commas, and keeps the text that lies between tags. translateLinkMap writes each scriptStrings
 * entry on its own line, then the translated text. main joins chosen encodedStrings entries with
 * newlines and prints their translation.
 */
package tormedor.utility;

public class ToolTipMaker {
    /**
     * Indices 0 to 2 feed translate as the tag and the text placed before and after each argument
     * run, and main reads indices 3 to 10; all are decoded once, during class initialization.
     */
    private static String[] encodedStrings = new String[]{
            decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars(""))
    };

    /**
     * Emitted in this order, one per line, ahead of the translated text by translateLinkMap; the
     * bare literals are used as they stand, without decoding.
     */
    static String[] scriptStrings = {
            decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")), "",
            decodeXor(toXorChars("")), "", decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")), "",
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), "", "",
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            "", "", decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), "", "", decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), "", "",
            decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), "", "", decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), "", "", "", decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), "", "",
            decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")), "", "", "",
            decodeXor(toXorChars("")),
            decodeXor(toXorChars(""))};

    public static void main(String[] argv) {

        // The order here is the order of lines in the sample, with entry 7 placed between most of
        // the others.
        String[] testStrings = new String[]{
                encodedStrings[4], encodedStrings[7], encodedStrings[3], encodedStrings[7],
                encodedStrings[10], encodedStrings[7], encodedStrings[5], encodedStrings[7],
                encodedStrings[6], encodedStrings[7], encodedStrings[9], encodedStrings[8]
        };
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < testStrings.length; i++) {
            // Every entry gets a trailing newline, so the buffer passed to translate ends with
            // one.
            sb.append(testStrings[i] + "\n");
        }
        String test = translate(sb.toString());
        System.out.println(test);
    }

    static String tokenToArgs(String in) {
        // A run such as "a\nb\nc" becomes "a,b,c"; all other characters are kept.
        return in.replace('\n', ',');
    }

    static String translate(String in) {
        String tag = encodedStrings[0];

        int st, end;
        // When the tag is empty or absent, the input is returned as it is, without building a
        // copy.
        st = tag.isEmpty() ? -1 : in.indexOf(tag, 0);
        if (st == -1) {
            return in;
        }
        // Text ahead of the first tag is copied unchanged.
        StringBuffer copy = new StringBuffer(in.substring(0, st));
        end = 0;
        while (st != -1) {
            end = in.indexOf("", st + 5);
            // The argument run starts five characters past the tag's start, so this offset assumes
            // a five-character tag.
            String args = in.substring(st + 5, end);

            copy.append(encodedStrings[1]);
            copy.append(tokenToArgs(args));
            copy.append(encodedStrings[2]);

            st = in.indexOf("", end + 1);
            st = in.indexOf("", st + 1);
            end = st;
            // The next search begins after the current end, so a tag is never matched twice.
            st = in.indexOf(tag, end + 1);
            if (st != -1) {
                copy.append(in.substring(end + 1, st));
            } else {
                // The last segment stops one character short of the input's end, which drops a
                // trailing newline such as the one main appends.
                copy.append(in.substring(end + 1, in.length() - 1));
            }
        }
        return copy.toString();
    }

    public static String translateLinkMap(String in) {
        // Translation happens first, but its result is placed after all the script lines.
        String t = translate(in);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < scriptStrings.length; i++) {
            sb.append(scriptStrings[i] + "\n");
        }
        sb.append(t);
        return sb.toString();
    }

    // XORs each character with a five-value repeating key
    private static String decodeXor(char[] chars) {
        // The key cycles through 24, 39, 123, 67 and 69 by index, so index 5 uses 24 again; XOR
        // undoes itself, so decoding twice gives the original.
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 24;
                    break;
                case 1:
                    key = 39;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 67;
                    break;
                default:
                    key = 69;
                    break;
            }
            // The XOR yields an int, which is cast back to char; every key is below 128, so only
            // the low seven bits can change.
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }

        // Interning lets equal decoded strings share one instance.
        return new String(chars).intern();
    }

    private static char[] toXorChars(String toXor) {
        // toCharArray gives a fresh array, so the in-place XOR in decodeXor leaves the source
        // literal untouched.
        char[] targ = toXor.toCharArray();
        if (targ.length != 1) {
            return targ;
        }
        // A one-character input is XORed with 0x45 here and then with 24 at index 0 in decodeXor;
        // empty or longer input skips this step.
        targ[0] ^= 0x45;
        return targ;
    }

}
