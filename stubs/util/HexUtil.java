// Stand-in for Glide Util's hex tables (HEX_CHAR_ARRAY and the SHA-256 output buffer).
package util;

public final class HexUtil {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    /** Exactly two characters per SHA-256 byte. */
    public static final char[] HEX_BUFFER = new char[64];

    private HexUtil() {
    }
}
