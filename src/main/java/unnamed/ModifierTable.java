/*
 * Keeps static lookup tables for named modifiers: a two-way map between names and character codes
 * read from a class-path resource, a map from names to bitmask flags, and a map from names to
 * arrays of alternate spellings. The static initializer first builds the string constants and
 * lookupStrings, then the flag and alias tables, and last calls loadTables, so the code tables are
 * filled before any public method runs. Flag queries upper-case the name and test bits through
 * hasFlags. Alias queries compare without case. codeOf and nameOf look up the loaded code tables
 * with exact keys.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

public final class ModifierTable {
    public static final String KEYWORD_A;
    public static final String KEYWORD_B;
    public static final String KEYWORD_C;
    public static final String KEYWORD_D;
    /**
     * Code-to-name half of the table that loadTables fills; keys are Integer values made from
     * chars, so they lie in 0 to 65535.
     */
    private static Hashtable charToName;
    /**
     * Name-to-code half; loadTables treats a non-null value here as a sign that the tables are
     * already built.
     */
    private static Hashtable nameToChar;
    /**
     * Maps a name to its String[] of alternate spellings, filled only in the static initializer.
     */
    private static Hashtable nameToAliases;
    /**
     * Maps a name to an Integer bitmask built from the flag constants below; hasFlags reads it
     * using the upper-cased name.
     */
    private static Hashtable nameToFlags;
    /**
     * Class-path resource that loadTables reads code entries from; it also appears in the
     * load-failure message.
     */
    private static final String resourceName;
    private static final int PUBLIC_FLAG = 1;
    private static final int PRIVATE_FLAG = 2;
    private static final int PROTECTED_FLAG = 4;
    private static final int STATIC_FLAG = 8;
    /**
     * Two bits at once, PUBLIC_FLAG plus 16, so isPublicFinal needs both to be set.
     */
    private static final int PUBLIC_FINAL_FLAGS = 17;
    private static final int SYNCHRONIZED_FLAG = 32;
    private static final int VOLATILE_FLAG = 64;
    private static final int TRANSIENT_FLAG = 128;
    private static final int NATIVE_FLAG = 256;
    private static final int INTERFACE_FLAG = 512;
    private static final int ENUM_FLAG = 16384;

    /**
     * Returns the code registered for the exact name, or -1 when the name is absent; unlike the
     * flag and alias queries, the name is not upper-cased.
     */
    public static int codeOf(final String name) {
        loadTables();
        final Object value = nameToChar.get(name);
        if (value != null && value instanceof Integer) {
            return ((Integer) value).intValue();
        }
        return -1;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the calling static
     * code has no checked exception to declare.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Stores a one-element array; because Hashtable.put replaces, a later registration for the
     * same name discards the earlier aliases.
     */
    private static void registerAlias(final String name, final String alias) {
        registerAliases(name, new String[]{alias});
    }

    private static void registerAliases(final String name, final String[] aliases) {
        ModifierTable.nameToAliases.put(name, aliases);
    }

    private static void registerFlags(final String name, final int flags) {
        ModifierTable.nameToFlags.put(name, new Integer(flags));
    }

    /**
     * The first code read for a name wins, and later lines with that name are ignored; if two
     * names share a code, charToName keeps the later name because put replaces the entry.
     */
    private static void registerCode(final String name, final char code) {
        if (ModifierTable.nameToChar.get(name) == null) {
            ModifierTable.nameToChar.put(name, new Integer(code));
            ModifierTable.charToName.put(new Integer(code), name);
        }
    }

    public static String nameOf(final int code) {
        // Codes are stored from chars, so anything above 65535 cannot match and returns null
        // without touching the tables; negative codes simply find no entry.
        if (code > 65535) {
            return null;
        }
        loadTables();
        return (String) ModifierTable.charToName.get(new Integer(code));
    }

    /**
     * Reads the resource once; each usable line is a name, a space, then a decimal code,
     * optionally followed by more text after another space. Example: the line ABC 65 rest
     * registers ABC with code 65, while empty lines and lines starting with # are skipped.
     */
    private static void loadTables() {
        BufferedReader reader = null;
        InputStream resourceStream = null;
        // The early return makes later calls cheap; because both tables are assigned before
        // reading starts, a failed load leaves them partly filled and no later call retries.
        if (ModifierTable.nameToChar != null) {
            return;
        }
        try {
            ModifierTable.nameToChar = new Hashtable();
            ModifierTable.charToName = new Hashtable();
            // cachedClass holds the class named by lookupStrings[16], so that class is resolved
            // only once; the resource is located relative to it.
            resourceStream = (cachedClass != null ? cachedClass : (cachedClass = loadClass(lookupStrings[16]))).getResourceAsStream(resourceName);
            if (resourceStream == null) {
                throw new RuntimeException(lookupStrings[15]);
            }
            reader = new BufferedReader(new InputStreamReader(resourceStream));
            String line = reader.readLine();
            while (line != null) {
                if (line.length() == 0 || line.charAt(0) == '#') {
                    line = reader.readLine();
                } else {
                    int spaceIndex = line.indexOf(32);
                    // The name must be at least two characters long; a line with no space, or
                    // whose first space is at index 0 or 1, is skipped.
                    if (spaceIndex > 1) {
                        final String entryName = line.substring(0, spaceIndex);
                        ++spaceIndex;
                        // A line that ends right after the space has no code text and is skipped.
                        if (spaceIndex < line.length()) {
                            String codeText = line.substring(spaceIndex);
                            // Only the text up to the next space is parsed; any further columns
                            // are ignored.
                            final int codeEnd = codeText.indexOf(32);
                            if (codeEnd > 0) {
                                codeText = codeText.substring(0, codeEnd);
                            }
                            // Integer.parseInt throws on non-numeric text, which aborts the whole
                            // load through the catch below; values outside 0 to 65535 wrap when
                            // cast to char.
                            registerCode(entryName, (char) Integer.parseInt(codeText));
                        }
                    }
                    line = reader.readLine();
                }
            }
            resourceStream.close();
        } catch (Exception e) {
            throw new RuntimeException(new StringBuffer().append(lookupStrings[14]).append(e.toString()).append("\n").append(ModifierTable.resourceName).append("\t").append(e.toString()).toString());
        } finally {
            // Closes the stream on the error path as well as after a normal read.
            if (resourceStream != null) {
                try {
                    resourceStream.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Returns true when any stored alias of the upper-cased name equals alias, ignoring case; a
     * name with no alias array gives false, and a null name throws NullPointerException from
     * toUpperCase.
     */
    public static boolean matchesAlias(final String name, final String alias) {
        final String[] aliases = (String[]) ModifierTable.nameToAliases.get(name.toUpperCase());
        if (aliases == null) {
            return false;
        }
        for (int index = 0; index < aliases.length; ++index) {
            if (aliases[index].equalsIgnoreCase(alias)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks a flag bit from the modifier word, compared without case against lookupStrings, and
     * tests that bit on name. The word at index 7 returns true only when SYNCHRONIZED_FLAG is
     * absent. Groups of other words test TRANSIENT_FLAG, NATIVE_FLAG, INTERFACE_FLAG or ENUM_FLAG,
     * and any word not listed returns false.
     */
    public static boolean checkFlagFor(final String name, final String modifier) {
        if (modifier.equalsIgnoreCase(lookupStrings[7])) {
            return !hasFlags(name, SYNCHRONIZED_FLAG);
        }
        if (modifier.equalsIgnoreCase("")) {
            return hasFlags(name, VOLATILE_FLAG);
        }
        if (!modifier.equalsIgnoreCase(lookupStrings[3]) && !modifier.equalsIgnoreCase(lookupStrings[6])) {
            if (!modifier.equalsIgnoreCase(lookupStrings[0]) && !modifier.equalsIgnoreCase(lookupStrings[1])) {
                if (!modifier.equalsIgnoreCase(lookupStrings[10]) && !modifier.equalsIgnoreCase(lookupStrings[2]) && !modifier.equalsIgnoreCase(lookupStrings[9])
                        && !modifier.equalsIgnoreCase(lookupStrings[5]) && !modifier.equalsIgnoreCase(lookupStrings[11])) {
                    if (!modifier.equalsIgnoreCase(lookupStrings[4]) && !modifier.equalsIgnoreCase(lookupStrings[8])) {
                        return false;
                    }
                    return hasFlags(name, ENUM_FLAG);
                }
                return hasFlags(name, INTERFACE_FLAG);
            }
            return hasFlags(name, NATIVE_FLAG);
        }
        return hasFlags(name, TRANSIENT_FLAG);
    }

    /**
     * True only when every bit of mask is set. Example: flags 137 (128+8+1) with mask 128 gives
     * 137 & 128 = 128, which is true; flags 49 with mask 17 gives 17, true; flags 64 with mask 17
     * gives 0, false. Unknown names give false.
     */
    private static boolean hasFlags(final String name, final int mask) {
        final Integer flags = (Integer) ModifierTable.nameToFlags.get(name.toUpperCase());
        if (flags == null) {
            return false;
        }
        return (flags & mask) == mask;
    }

    public static boolean isPrivate(final String name) {
        return hasFlags(name, PRIVATE_FLAG);
    }

    public static boolean isPublicFinal(final String name) {
        return hasFlags(name, PUBLIC_FINAL_FLAGS);
    }

    public static boolean isPublic(final String name) {
        return hasFlags(name, PUBLIC_FLAG);
    }

    public static boolean isStatic(final String name) {
        return hasFlags(name, STATIC_FLAG);
    }

    public static boolean isProtected(final String name) {
        return hasFlags(name, PROTECTED_FLAG);
    }

    /**
     * The result depends only on modifier, compared without case against lookupStrings[12] and
     * [13]; lookupStrings[12] is also registered as an alias in the static initializer.
     */
    public static boolean isInitializerName(final String name, final String modifier) {
        return modifier.equalsIgnoreCase(lookupStrings[12]) || modifier.equalsIgnoreCase(lookupStrings[13]);
    }

    // literals shorter than two characters get an extra XOR on their first character
    private static char[] xorChars(String input) {
        char[] inputChars = input.toCharArray();
        int inputLength = inputChars.length;
        if (inputLength >= 2) {
            return inputChars;
        }
        // Empty input comes back as an empty array; a single char is XORed with 'P' here, and
        // xorToString then applies its own XOR on top.
        if (inputLength != 0) {
            inputChars[0] = (char) (inputChars[0] ^ 'P');
        }
        return inputChars;
    }

    /**
     * XORs the char at position i with keyIndexToChar(i), which cycles through five values, and
     * returns the interned result; the array passed in is changed in place.
     */
    private static String xorToString(char[] input) {
        int keyIndex = 0;
        int length = input.length;
        while (true) {
            if (length <= keyIndex) {
                break;
            }
            input[keyIndex] = (char) (input[keyIndex] ^ keyIndexToChar(keyIndex));
            keyIndex++;
        }
        return new String(input).intern();
    }

    private static int keyIndexToChar(int index) {
        switch (index % 5) {
            case 0:
                return 114;
            case 1:
                return 18;
            case 2:
                return 125;
            case 3:
                return 36;
            default:
                return 80;
        }
    }

    /**
     * Set on first use in loadTables and reused on every later call.
     */
    static Class cachedClass;
    /**
     * Holds 17 entries set by the static initializer: indices 0 to 11 are the words checkFlagFor
     * compares against, 12 and 13 the words isInitializerName accepts, 14 and 15 error-message
     * text, and 16 the class name that loadTables resolves.
     */
    private static String[] lookupStrings;

    static {
        // Order matters here: lookupStrings must be assigned before the registerFlags calls that
        // index it, each table must exist before its register calls, and loadTables runs last
        // because it needs resourceName and lookupStrings[14] to [16].
        String[] storage = new String[17];
        KEYWORD_C = xorToString(xorChars(""));
        resourceName = xorToString(xorChars(""));
        KEYWORD_B = xorToString(xorChars(""));
        KEYWORD_D = xorToString(xorChars(""));
        KEYWORD_A = xorToString(xorChars(""));
        storage[0] = xorToString(xorChars(""));
        storage[1] = xorToString(xorChars(""));
        storage[2] = xorToString(xorChars(""));
        storage[3] = xorToString(xorChars(""));
        storage[4] = xorToString(xorChars(""));
        storage[5] = xorToString(xorChars(""));
        storage[6] = xorToString(xorChars(""));
        storage[7] = xorToString(xorChars(""));
        storage[8] = xorToString(xorChars(""));
        storage[9] = xorToString(xorChars(""));
        storage[10] = xorToString(xorChars(""));
        storage[11] = xorToString(xorChars(""));
        storage[12] = xorToString(xorChars(""));
        storage[13] = xorToString(xorChars(""));
        storage[14] = xorToString(xorChars(""));
        storage[15] = xorToString(xorChars(""));
        storage[16] = xorToString(xorChars(""));
        lookupStrings = storage;
        // Masks combine the flag constants; for example, 522 is INTERFACE_FLAG 512 plus
        // STATIC_FLAG 8 plus PRIVATE_FLAG 2.
        ModifierTable.nameToFlags = new Hashtable();
        registerFlags(xorToString(xorChars("")), 64);
        registerFlags(xorToString(xorChars("")), 17);
        registerFlags(xorToString(xorChars("")), 49);
        registerFlags(xorToString(xorChars("")), 17);
        registerFlags(xorToString(xorChars("")), 64);
        registerFlags(xorToString(xorChars("")), 8);
        registerFlags(xorToString(xorChars("")), 17);
        registerFlags(xorToString(xorChars("")), 17);
        registerFlags(lookupStrings[11], 522);
        registerFlags(lookupStrings[6], 137);
        registerFlags(xorToString(xorChars("")), 64);
        registerFlags(xorToString(xorChars("")), 66);
        registerFlags(lookupStrings[3], 137);
        registerFlags(xorToString(xorChars("")), 64);
        registerFlags(xorToString(xorChars("")), 64);
        registerFlags(xorToString(xorChars("")), 25);
        registerFlags(xorToString(xorChars("")), 64);
        registerFlags(xorToString(xorChars("")), 64);
        registerFlags(xorToString(xorChars("")), 64);
        registerFlags(xorToString(xorChars("")), 64);
        registerFlags(xorToString(xorChars("")), 64);
        registerFlags(xorToString(xorChars("")), 64);
        registerFlags(lookupStrings[7], 10);
        registerFlags(xorToString(xorChars("")), 81);
        registerFlags(xorToString(xorChars("")), 10);
        registerFlags(xorToString(xorChars("")), 17);
        registerFlags(xorToString(xorChars("")), 17);
        registerFlags(xorToString(xorChars("")), 49);
        registerFlags(lookupStrings[0], 265);
        registerFlags(xorToString(xorChars("")), 49);
        registerFlags(xorToString(xorChars("")), 32);
        registerFlags(xorToString(xorChars("")), 49);
        registerFlags(xorToString(xorChars("")), 66);
        registerFlags(xorToString(xorChars("")), 2);
        registerFlags(lookupStrings[1], 265);
        registerFlags("", 328);
        registerFlags(xorToString(xorChars("")), 17);
        registerFlags(xorToString(xorChars("")), 68);
        registerFlags(xorToString(xorChars("")), 36);
        registerFlags(xorToString(xorChars("")), 36);
        registerFlags(xorToString(xorChars("")), 2);
        registerFlags(xorToString(xorChars("")), 36);
        registerFlags(xorToString(xorChars("")), 66);
        registerFlags(lookupStrings[9], 522);
        registerFlags(lookupStrings[8], 16392);
        registerFlags(xorToString(xorChars("")), 4);
        registerFlags(lookupStrings[2], 522);
        registerFlags(lookupStrings[4], 16392);
        registerFlags(lookupStrings[10], 522);
        registerFlags(xorToString(xorChars("")), 32);
        registerFlags(lookupStrings[5], 522);
        registerFlags(xorToString(xorChars("")), 66);
        // Names stored here are later looked up by matchesAlias using the upper-cased form of the
        // caller's name.
        ModifierTable.nameToAliases = new Hashtable();
        registerAlias(xorToString(xorChars("")), lookupStrings[12]);
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        registerAliases(xorToString(xorChars("")), new String[]{xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars(""))});
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        final String aliasKey = lookupStrings[1];
        final String[] aliasValues = new String[3];
        aliasValues[0] = xorToString(xorChars(""));
        aliasValues[1] = xorToString(xorChars(""));
        aliasValues[2] = xorToString(xorChars(""));
        registerAliases(aliasKey, aliasValues);
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        registerAliases(xorToString(xorChars("")), new String[]{xorToString(xorChars("")), xorToString(xorChars(""))});
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        registerAlias(lookupStrings[8], xorToString(xorChars("")));
        registerAlias(lookupStrings[4], xorToString(xorChars("")));
        registerAliases(xorToString(xorChars("")), new String[]{xorToString(xorChars("")), xorToString(xorChars(""))});
        registerAlias(xorToString(xorChars("")), xorToString(xorChars("")));
        // Loads the code tables eagerly, so a missing or malformed resource makes class
        // initialization fail with ExceptionInInitializerError.
        loadTables();
    }
}
