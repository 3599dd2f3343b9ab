/*
 * Validates resource bundle names by looking each one up relative to a base Resource, which is
 * created on first use and kept for later calls. A failed lookup becomes a ValidationException
 * carrying the name. Any error reported through `throwError` becomes a ParseException with a
 * localized message. `compareValues` tests only equality.
 */
package unnamed;

import java.util.Hashtable;

/**
 *
 *  This class is a specialized ParserBase subclass that validates ResourceBundle names.
 *
 *
 */

public class NameValidator extends ParserBase
{
    /***************************************************
     * Fields
     */

    private Resource resource = null;


    /***************************************************
     * Constructor
     */

    public NameValidator()
            throws ParseException
    {
        // Builds a validator with no error listener, no environment table and the unix flag false.
        super(null, null, false);
    }

    /***************************************************
     * Constructor
     */

    public NameValidator(ErrorListener primary, Hashtable environment, boolean unix)
            throws ParseException
    {
        super(primary, environment, unix);
    }


    /***************************************************
     * Always fails with a localized parse error.
     */

    protected void throwError(String message, Hashtable variables)
            throws ParseException
    {
        // The variables table is ignored; only the message is passed, as the single format
        // argument.
        throw new ParseException(formatMessage(LocalizedMessages.KEY_SLOT_AB, 0, new Object[] { message }));
    }


    /***************************************************
     * Validates a resource bundle name.
     */

    protected void validateName(String resourceBundleName)
            throws ValidationException
    {
        try
        {
            if (this.resource == null)
            {
                // Built once and reused. A failure here is handled the same way as a missing
                // bundle.
                resource = new Resource(strings[1]);
            }

            // An empty name is accepted without a lookup, though only after the base resource
            // exists.
            if (resourceBundleName.length() == 0)
            {
                return;
            }

            // The new Resource is discarded; building it is the check itself.
            new Resource(this.resource, resourceBundleName);
        }
        catch (Resource.ResourceNotFoundException rnfe)
        {
            throw new ValidationException(strings[2] + resourceBundleName + strings[0]);
        }

    }


    /*********************************************************************
     * Returns 0 when both values are equal, -1 otherwise.
     */

    public int compareValues(String first, String second)
    {
        // Never returns a positive value, so unequal pairs give -1 in either order; a null first
        // argument throws.
        return (first.equals(second) ? 0 : -1);
    }



    // Static Variables Installer
    private static final int[] XOR_KEY = { 37, 115, 70, 115, 122 };

    private static String[] strings = {
            decode(""),
            decode(""),
            decode("")
    };

    // Decodes a string by XOR-ing each character with the rotating key
    private static String decode(String s)
    {
        // Each character is XORed with the key entry at its position modulo five, and the result
        // is interned.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] = (char) (chars[i] ^ XOR_KEY[i % 5]);
        }
        return new String(chars).intern();
    }
}
