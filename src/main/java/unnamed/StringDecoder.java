/*
 * Holds string and integer constants for the rest of the program, with each string built at class
 * initialization by passing a char array through two masking steps. Every string field calls
 * prepareChars on a literal and feeds the result to decodeString, which XORs each character with a
 * key value chosen by its position and returns an interned String. The two helpers share no state
 * and read no field, so the order in which the fields initialize does not change their values. The
 * integer fields are plain compile-time constants and take no part in the masking.
 */
package unnamed;

/**
 * Being final, the class cannot be subclassed; all of its members are static and are reached
 * through the class name.
 */
public final class StringDecoder {

   /**
    * Each strNN field follows the same pattern: prepareChars turns the literal into a fresh array,
    * decodeString unmasks it in place and interns the result. Because the initializer is a method
    * call, these fields are not compile-time constants, so callers read them at run time and a
    * changed literal takes effect without recompiling those callers.
    */
   public static final String str00 =
        decodeString(
            prepareChars(""));
   public static final String str01 =
        decodeString(
            prepareChars(""));
   public static final String str02 =
        decodeString(
            prepareChars(""));
   public static final String str03 =
        decodeString(
            prepareChars(""));
   public static final String str04 =
        decodeString(
            prepareChars(""));
   public static final String str05 =
        decodeString(
            prepareChars(""));
   public static final String str06 =
        decodeString(
            prepareChars(""));
   public static final String str07 =
        decodeString(
            prepareChars(""));
   public static final String str08 =
        decodeString(
            prepareChars(""));
   public static final String str09 =
        decodeString(
            prepareChars(""));
   public static final String str10 =
        decodeString(
            prepareChars(""));
   public static final String str11 =
        decodeString(
            prepareChars(""));
   public static final String str12 =
        decodeString(
            prepareChars(""));
   public static final String str13 =
        decodeString(
            prepareChars(""));
   public static final String str14 =
        decodeString(
            prepareChars(""));
   public static final String str15 =
        decodeString(
            prepareChars(""));
   public static final String str16 =
        decodeString(
            prepareChars(""));
   public static final String str17 =
        decodeString(
            prepareChars(""));
   public static final String str18 =
        decodeString(
            prepareChars(""));
   public static final String str19 =
        decodeString(
            prepareChars(""));
   public static final String str20 =
        decodeString(
            prepareChars(""));
   public static final String str21 =
        decodeString(
            prepareChars(""));
   public static final String str22 =
        decodeString(
            prepareChars(""));
   public static final String str23 =
        decodeString(
            prepareChars(""));
   public static final String str24 =
        decodeString(
            prepareChars(""));
   public static final String str25 =
        decodeString(
            prepareChars(""));
   public static final String str26 =
        decodeString(
            prepareChars(""));
   public static final String str27 =
        decodeString(
            prepareChars(""));
   public static final String str28 =
        decodeString(
            prepareChars(""));
   public static final String str29 =
        decodeString(
            prepareChars(""));
   public static final String str30 =
        decodeString(
            prepareChars(""));
   public static final String str31 =
        decodeString(
            prepareChars(""));
   public static final String str32 =
        decodeString(
            prepareChars(""));
   public static final String str33 =
        decodeString(
            prepareChars(""));
   public static final String str34 =
        decodeString(
            prepareChars(""));
   public static final String str35 =
        decodeString(
            prepareChars(""));
   public static final String str36 =
        decodeString(
            prepareChars(""));
   public static final String str37 =
        decodeString(
            prepareChars(""));
   public static final String str38 =
        decodeString(
            prepareChars(""));
   public static final String str39 =
        decodeString(
            prepareChars(""));
   public static final String str40 =
        decodeString(
            prepareChars(""));
   public static final String str41 =
        decodeString(
            prepareChars(""));
   public static final String str42 =
        decodeString(
            prepareChars(""));
   public static final String str43 =
        decodeString(
            prepareChars(""));
   public static final String str44 =
        decodeString(
            prepareChars(""));
   public static final String str45 =
        decodeString(
            prepareChars(""));
   public static final String str46 =
        decodeString(
            prepareChars(""));
   public static final String str47 =
        decodeString(
            prepareChars(""));
   public static final String str48 =
        decodeString(
            prepareChars(""));
   public static final String str49 =
        decodeString(
            prepareChars(""));
   public static final String str50 =
        decodeString(
            prepareChars(""));
   public static final String str51 =
        decodeString(
            prepareChars(""));
   public static final String str52 =
        decodeString(
            prepareChars(""));
   public static final String str53 =
        decodeString(
            prepareChars(""));
   public static final String str54 =
        decodeString(
            prepareChars(""));
   public static final String str55 =
        decodeString(
            prepareChars(""));
   public static final String str56 =
        decodeString(
            prepareChars(""));
   public static final String str57 =
        decodeString(
            prepareChars(""));
   public static final String str58 =
        decodeString(
            prepareChars(""));
   public static final String str59 =
        decodeString(
            prepareChars(""));
   public static final String str60 =
        decodeString(
            prepareChars(""));
   public static final String str61 =
        decodeString(
            prepareChars(""));
   public static final String str62 =
        decodeString(
            prepareChars(""));
   public static final String str63 =
        decodeString(
            prepareChars(""));
   public static final String str64 =
        decodeString(
            prepareChars(""));
   public static final String str65 =
        decodeString(
            prepareChars(""));
   public static final String str66 =
        decodeString(
            prepareChars(""));
   public static final String str67 =
        decodeString(
            prepareChars(""));
   public static final String str68 =
        decodeString(
            prepareChars(""));
   public static final String str69 =
        decodeString(
            prepareChars(""));
   public static final String str70 =
        decodeString(
            prepareChars(""));
   public static final String str71 =
        decodeString(
            prepareChars(""));
   public static final String str72 =
        decodeString(
            prepareChars(""));
   public static final String str73 =
        decodeString(
            prepareChars(""));
   public static final String str74 =
        decodeString(
            prepareChars(""));
   public static final String str75 =
        decodeString(
            prepareChars(""));
   public static final String str76 =
        decodeString(
            prepareChars(""));
   public static final String str77 =
        decodeString(
            prepareChars(""));
   public static final String str78 =
        decodeString(
            prepareChars(""));
   public static final String str79 =
        decodeString(
            prepareChars(""));
   public static final String str80 =
        decodeString(
            prepareChars(""));
   public static final String str81 =
        decodeString(
            prepareChars(""));
   public static final String str82 =
        decodeString(
            prepareChars(""));
   public static final String str83 =
        decodeString(
            prepareChars(""));
   public static final String str84 =
        decodeString(
            prepareChars(""));
   public static final String str85 =
        decodeString(
            prepareChars(""));
   public static final String str86 =
        decodeString(
            prepareChars(""));
   public static final String str87 =
        decodeString(
            prepareChars(""));
   public static final String str88 =
        decodeString(
            prepareChars(""));
   public static final String str89 =
        decodeString(
            prepareChars(""));
   public static final String str90 =
        decodeString(
            prepareChars(""));
   public static final String str91 =
        decodeString(
            prepareChars(""));
   public static final String str92 =
        decodeString(
            prepareChars(""));
   public static final String str93 =
        decodeString(
            prepareChars(""));
   public static final String str94 =
        decodeString(
            prepareChars(""));
   public static final String str95 =
        decodeString(
            prepareChars(""));
   public static final String str96 =
        decodeString(
            prepareChars(""));
   public static final String str97 =
        decodeString(
            prepareChars(""));
   public static final String str98 =
        decodeString(
            prepareChars(""));
   public static final String str99 =
        decodeString(
            prepareChars(""));
   public static final String str100 =
        decodeString(
            prepareChars(""));
   public static final String str101 =
        decodeString(
            prepareChars(""));
   public static final String str102 =
        decodeString(
            prepareChars(""));
   public static final String str103 =
        decodeString(
            prepareChars(""));
   public static final String str104 =
        decodeString(
            prepareChars(""));
   public static final String str105 =
        decodeString(
            prepareChars(""));
   public static final String str106 =
        decodeString(
            prepareChars(""));
   public static final String str107 =
        decodeString(
            prepareChars(""));
   public static final String str108 =
        decodeString(
            prepareChars(""));
   public static final String str109 =
        decodeString(
            prepareChars(""));
   public static final String str110 =
        decodeString(
            prepareChars(""));
   public static final String str111 =
        decodeString(
            prepareChars(""));
   public static final String str112 =
        decodeString(
            prepareChars(""));
   public static final String str113 =
        decodeString(
            prepareChars(""));
   public static final String str114 =
        decodeString(
            prepareChars(""));
   public static final String str115 =
        decodeString(
            prepareChars(""));
   public static final String str116 =
        decodeString(
            prepareChars(""));
   public static final String str117 =
        decodeString(
            prepareChars(""));
   public static final String str118 =
        decodeString(
            prepareChars(""));
   public static final String str119 =
        decodeString(
            prepareChars(""));
   public static final String str120 =
        decodeString(
            prepareChars(""));
   public static final String str121 =
        decodeString(
            prepareChars(""));
   public static final String str122 =
        decodeString(
            prepareChars(""));
   public static final String str123 =
        decodeString(
            prepareChars(""));
   public static final String str124 =
        decodeString(
            prepareChars(""));
   public static final String str125 =
        decodeString(
            prepareChars(""));
   /**
    * This is the last of the masked strings; a field added after it initializes in text order like
    * the rest and can use the same two helpers, since they depend on no other field.
    */
   public static final String str126 =
        decodeString(
            prepareChars(""));

    /**
     * Unlike the strings, these are constant expressions, which the Java compiler copies into each
     * class that reads them, so changing a value here also requires recompiling those classes.
     */
    public static final int int00 = 0;
    public static final int int01 = 1;
    public static final int int02 = 2;
    /**
     * From int01 to int06 each value doubles, 1, 2, 4, 8, 16, 32, so each sets one distinct bit
     * and they can be combined with bitwise OR; for example int03 | int05 gives 4 | 16 = 20.
     */
    public static final int int03 = 4;
    public static final int int04 = 8;
    public static final int int05 = 16;
    public static final int int06 = 32;
    /**
     * int07 to int09 repeat the values of int00 to int02, so code comparing by value cannot tell a
     * member of one group from the matching member of the other.
     */
    public static final int int07 = 0;
    public static final int int08 = 1;
    public static final int int09 = 2;
    /**
     * The value -1 has all bits set in two's complement; int14 below is -2, which has every bit
     * set except the lowest.
     */
    public static final int int10 = -1;
    /**
     * int11 to int13 repeat 1, 2 and 4 written in hex, the same single-bit values as int01 to
     * int03.
     */
    public static final int int11 = 0x01;
    public static final int int12 = 0x02;
    public static final int int13 = 0x04;
    public static final int int14 = -2;


    /**
     * Returns the array that decodeString will work on. toCharArray always yields a new array, so
     * the in-place changes made here and in decodeString never touch the literal itself. The only
     * input handled specially is one of exactly one character.
     */
    private static char[] prepareChars(String s) {
        char[] chars = s.toCharArray();
        int length;

        // Arrays of other than one character pass unchanged.
        do {
            length = chars.length;
            // The loop ends on its first pass for any length: a length other than one returns
            // here, and a length of one fails the loop's length == 0 test and falls through to the
            // masking step below.
            if (length != 1) {
                return chars;
            }
        } while (length == 0);

        // A single character is masked on its own.
        chars[0] = (char)(chars[0] ^ 106);

        // For a single character, this XOR with 106 and the XOR with 120 that decodeString applies
        // at index 0 combine into one XOR with 18, since 106 ^ 120 = 18; for example a char of
        // value 18 comes out of both steps as 0.
        return chars;
    }

    /**
     * Unmasks the array in place and returns it as a String. Since XOR undoes itself, applying the
     * same key sequence a second time would restore the input, so a new literal has to be stored
     * already XORed with these values at the matching positions.
     */
    private static String decodeString(char[] chars) {
        int length = chars.length;
        int index = 0;

        // Each character is XOR-masked with a five-value repeating key.
        while (index < length) {
            // The key depends only on index % 5, so it repeats every five characters; for example
            // index 7 gives 7 % 5 = 2 and uses 33, while index 4 and index 9 both use 106.
            switch (index % 5) {
                case 0:
                    // Each key is below 128, so XOR changes at most the low seven bits of a char,
                    // and the cast back to char never loses information.
                    chars[index] = (char)(chars[index] ^ 120);
                    break;
                case 1:
                    chars[index] = (char)(chars[index] ^ 116);
                    break;
                case 2:
                    chars[index] = (char)(chars[index] ^ 33);
                    break;
                case 3:
                    chars[index] = (char)(chars[index] ^ 20);
                    break;
                // The default branch handles remainder 4, the only value of index % 5 left after
                // cases 0 to 3 for a non-negative index.
                default:
                    chars[index] = (char)(chars[index] ^ 106);
            }
            index++;
        }

        // The String constructor copies the array, so later changes to chars would not affect the
        // result; intern returns the pooled instance, so fields that decode to equal text hold the
        // same object and compare equal even with ==.
        return new String(chars).intern();
    }
}
