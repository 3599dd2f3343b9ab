package unnamed;

import java.util.Hashtable;

public class TextLookup {
    private static Hashtable entries;
    private static Hashtable secondaryEntries;

    private TextLookup() {
    }

    public static String find(String key) {
        return (String) entries.get(key.toUpperCase());
    }

    public static String findSecondary(String key) {
        return (String) secondaryEntries.get(key.toUpperCase());
    }

    // Strings of other than one character pass through; a single character has its first char flipped.
    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0x21;
        return chars;
    }

    // XORs every character with a key that cycles over five positions.
    private static String decode(char[] chars) {
        int length = chars.length;
        int i = 0;
        while (i < length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 12;
                    break;
                case 2:
                    key = 64;
                    break;
                case 3:
                    key = 125;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }


    static
    {
        entries = new Hashtable();
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        String property = System.getProperties().getProperty(decode(toXorChars("")), "");
        if (!property.equals(decode(toXorChars(""))) && !property.startsWith(decode(toXorChars("")))) {
            entries.put(decode(toXorChars("")), decode(toXorChars("")));
        } else {
            entries.put(decode(toXorChars("")), decode(toXorChars("")));
        }
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        entries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries = new Hashtable();
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
        secondaryEntries.put(decode(toXorChars("")), decode(toXorChars("")));
    }
}
