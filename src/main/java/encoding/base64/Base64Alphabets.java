/*
 * Builds four shared alphabets once: the standard set with padding and 76-character lines, two
 * copies of it that differ only in line length, and a URL form.
 */
package encoding.base64;

public abstract class Base64Alphabets {
    public static final Base64Alphabet MIME;
    public static final Base64Alphabet MIME_NO_LINEFEEDS;
    public static final Base64Alphabet PEM;
    public static final Base64Alphabet MODIFIED_FOR_URL;

    static {
        Base64Alphabet base64Alphabet = new Base64Alphabet("MIME", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", true, '=', 76);
        MIME = base64Alphabet;
        // An Integer.MAX_VALUE line length means lines are in effect never split; PEM uses 64.
        MIME_NO_LINEFEEDS = new Base64Alphabet(base64Alphabet, "MIME-NO-LINEFEEDS", Integer.MAX_VALUE);
        PEM = new Base64Alphabet(base64Alphabet, "PEM", 64);
        StringBuffer stringBuffer = new StringBuffer("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        // The URL set swaps '+' for '-' and '/' for '_' and drops padding, so padding char 0 is
        // never consulted.
        stringBuffer.setCharAt(stringBuffer.indexOf("+"), '-');
        stringBuffer.setCharAt(stringBuffer.indexOf("/"), '_');
        MODIFIED_FOR_URL = new Base64Alphabet("MODIFIED-FOR-URL", stringBuffer.toString(), false, (char) 0, Integer.MAX_VALUE);
    }
}
