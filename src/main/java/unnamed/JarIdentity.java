/*
 * Builds and parses an identity string made of a prefix and a suffix joined by a fixed separator.
 * The no-argument constructor fills them from DeviceInfo's serial (prefix) and model (suffix),
 * while parse splits text back into the two parts, so parse reverses build as long as the prefix
 * holds no separator.
 */
package unnamed;

public class JarIdentity {

	public String suffix = "";
	public String prefix = "";

	private final static String separator;

	static {
		// Decoded once at class load; build, parse and toText all rely on it.
		separator = decodeChars("".toCharArray());
	}
	public String toText() {
		 return this.build();
	}

	public String build() {
		// Null fields appear as "null" through string concatenation.
		return prefix + separator + suffix;
	}

    private static String parseErrorPrefix = decodeChars("".toCharArray());

	public static JarIdentity parse(String text) {
        if (text == null) {
            return null;
        }
        // Splitting at the first separator keeps any later separator inside the suffix.
        int sep = text.indexOf(separator);
        if(sep == -1){
            throw new IllegalArgumentException(parseErrorPrefix + text);
        }
        String prefix = text.substring(0, sep);          // Serial
        String suffix = text.substring(sep+separator.length(), text.length()); //Model
        // The constructor takes the suffix first, then the prefix.
        return new JarIdentity(suffix, prefix);
    }

	public JarIdentity() {
		this.suffix = DeviceInfo.getModel();
		if(suffix != null && suffix.length() > 0){
			// A 35-character model keeps its first 29 characters, and a shorter one stays whole.
			suffix = suffix.substring(0, Math.min(29, suffix.length()));
		}
		this.prefix = DeviceInfo.getSerial();
		if(prefix != null && prefix.length() > 0){
			prefix = prefix.substring(0, Math.min(40, prefix.length()));
		}
	}

	public JarIdentity(String suffix, String prefix) {
		this.suffix = suffix;
		this.prefix = prefix;
	}
    /**
     * Each character is XORed in place with key(index), cycling every five positions, so the
     * passed array is changed.
     */
    private static String decodeChars(char[] mangle){char chars[]=mangle;int c=0;while(chars.length>c){chars[c]^=key(c);c++;}return new String(chars).intern();}
    private static int key(int c){switch(c%5){case 0:return 20;case 1:return 126;case 2:return 78;case 3:return 43;case 4:return 11;default:return 11;}}
}
