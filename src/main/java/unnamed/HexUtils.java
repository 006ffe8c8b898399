/*
 * Formats one byte as two digits looked up in HEX_DIGITS, with optional leading '0' padding.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class HexUtils {
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

    // two lowercase hex digits, left-padded with '0' up to width
    public static String toHex(byte b, int width) {
        byte[] chars = new byte[2];
        // Masking makes the byte unsigned, so -1 becomes 255, and both nibble indices are 15.
        int value = b & 255;
        byte[] digits = HEX_DIGITS;
        chars[0] = digits[value >>> 4];
        chars[1] = digits[value & 15];
        try {
            String str = new String(chars, "ASCII");
            StringBuilder sb = new StringBuilder();
            // Padding applies only when width is above 2. For example, width 4 prepends two '0'
            // characters, while widths 0, 1 and 2 return the two digits unchanged.
            if (str.length() < width) {
                int length = width - str.length();
                while (length > 0) {
                    sb.append('0');
                    length--;
                }
            }
            sb.append(str);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
