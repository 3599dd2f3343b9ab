/*
 * Supplies a fixed table of string key/value pairs to Java's resource-bundle lookup, building each
 * key and value at class initialization by passing a string literal through two character-XOR
 * helpers. toScrambledChars copies the literal into a fresh char array and, only when that array
 * holds exactly one character, XORs it with 0xF. fromScrambledChars then XORs each position of
 * that same array with a key that repeats every five characters and interns the resulting string.
 * The table is built once, when the class is initialized. getContents hands that same array to the
 * ListResourceBundle machinery whenever it is asked.
 */
package unnamed;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means key lookup, fallback to a parent bundle and the key set all
 * come from the base class; this class adds only the pair table returned by getContents.
 */
public class ResourceStrings2 extends ListResourceBundle {

    /**
     * Each row is a two-element {key, value} pair, the layout ListResourceBundle expects, and both
     * cells are Strings from the same helper chain. The helpers read only their argument and local
     * variables, so calling them while this static field is initialized does not depend on any
     * other static being set first. The final modifier fixes only the outer reference: the row
     * arrays stay writable, and getContents returns this very array. ListResourceBundle loads the
     * pairs into a map, so rows with equal keys do not stay separate entries.
     */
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

    /**
     * ListResourceBundle calls this when it first needs its lookup table and keeps its own map
     * built from the rows. Changes made to entries after that first lookup are therefore not
     * guaranteed to show up in later results.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array rather than a copy, so every instance of this bundle
        // reads the same rows.
        return entries;
    }

    // Single characters get their first pass here.
    private static char[] toScrambledChars(final String value) {
        // String.toCharArray allocates a new array, so the in-place XORs here and in
        // fromScrambledChars never alter the literal itself. A null argument would throw
        // NullPointerException at this call, before any other step runs.
        final char[] chars = value.toCharArray();
        // Only a length of exactly one is altered. Empty input and input of two or more characters
        // pass through untouched, so for those the five-step key in fromScrambledChars is the only
        // change applied.
        if (chars.length != 1) {
            // This early return also covers the zero-length array, which then reaches
            // fromScrambledChars unchanged and skips its loop entirely.
            return chars;
        }
        // A compound XOR on a char narrows back to char implicitly, so no cast is needed here.
        // Combined with the key at index 0 in fromScrambledChars, a lone character is XORed first
        // with 0xF and then with 0x20, a net XOR of 0x2F. For example, 'A' (0x41) becomes 0x4E
        // here and 0x6E, which is 'n', after the second step.
        chars[0] ^= 0xF;
        // Returns the same array object, not a copy, and fromScrambledChars then overwrites that
        // array in place.
        return chars;
    }

    // XORs every character with a five-step key.
    private static String fromScrambledChars(final char[] chars) {
        // Walks the array by index because the key character depends on position, and writes each
        // result back into the caller's array. Passing one array in twice would apply the key
        // twice and, since XOR undoes itself, give back the first input.
        int i = 0;
        // An empty array skips the loop and yields an empty string. For any other length, the loop
        // visits each index exactly once, from 0 upward.
        while (i < chars.length) {
            // The variable is final and has no initializer, so the switch must assign it exactly
            // once on each path. The default branch makes that hold for every remainder, or the
            // method would not compile.
            final char xor;
            // i % 5 cycles through 0, 1, 2, 3 and 4, so index 5 reuses the key of index 0, index 6
            // the key of index 1, and so on. Because i starts at 0 and only grows, the remainder
            // is never negative, and default catches only remainder 4.
            switch (i % 5) {
                case 0:
                    // Key 0x20 applies at positions 0, 5, 10 and onward. XOR with 0x20 flips one
                    // bit, turning 'A' (0x41) into 'a' (0x61) and back again.
                    xor = ' ';
                    // Without this break, control would fall into the next case and assign the
                    // final xor a second time, which the compiler rejects. The same holds for each
                    // later break.
                    break;
                case 1:
                    // Key 0x61 applies at positions 1, 6, 11 and onward. A two-character input
                    // such as "AB" leaves toScrambledChars unchanged. It comes out as 0x41^0x20 =
                    // 0x61, which is 'a', followed by 0x42^0x61 = 0x23, which is '#'.
                    xor = 'a';
                    break;
                case 2:
                    // Key 0x23 applies at positions 2, 7, 12 and onward. All five key values are
                    // below 0x80, so only the low seven bits of a character can change, and any
                    // higher bits pass through as they are.
                    xor = '#';
                    break;
                case 3:
                    // Key 0x31 applies at positions 3, 8, 13 and onward, completing the printable
                    // part of the cycle before the 0xF step.
                    xor = '1';
                    break;
                default:
                    // Key 0xF applies at positions 4, 9, 14 and onward; it is the same value
                    // toScrambledChars applies to a lone character. A one-character array never
                    // reaches index 4, so the two uses of 0xF never meet on one character and do
                    // not cancel.
                    xor = 0xF;
                    break;
            }
            // Both operands are chars, so ^ promotes them to int. The result stays below 0x10000,
            // so the explicit cast narrows it back without losing bits. Because XOR is its own
            // inverse, running an output array through this same key restores the characters it
            // was given.
            chars[i] = (char) (chars[i] ^ xor);
            i++;
        }
        // new String copies the array's current contents, and intern returns the pooled canonical
        // instance. Equal results produced anywhere in the class therefore share one String object
        // and compare equal with == as well as with equals. The char array is not kept after this
        // point.
        return new String(chars).intern();
    }

}
