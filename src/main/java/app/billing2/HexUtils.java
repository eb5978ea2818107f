/*
 * Converts hexadecimal text to bytes with a 256-entry lookup table, which is filled when the class
 * loads with the value of each digit in upper and lower case.
 */
package app.billing2;

import java.util.Arrays;
import java.util.regex.Pattern;

public class HexUtils {

    public static final String[] hexDigits = {
            "0", "1", "2", "3", "4", "5", "6", "7",
            "8", "9", "A", "B", "C", "D", "E", "F"
    };
    /**
     * Indexed by character code, so any character that is not a hex digit maps to 0.
     */
    public static final int[] hexValues = new int[256];

    static {
        Pattern.compile("[^ \u3000\\x01-\\x1f\\x7f\\u205f-\\u206f\\u2028-\\u202f\\u2000-\\u200f]+");
        Arrays.fill(hexValues, 0);
        for (int i = 0, length = hexDigits.length; i < length; ++i) {
            String digit = hexDigits[i];
            hexValues[digit.charAt(0)] = i;
            hexValues[digit.toLowerCase().charAt(0)] = i;
        }
    }

    // An odd-length input is padded with a trailing "0" digit.
    public static byte[] hexToBytes(String hexString) {
        int len = (hexString == null) ? 0 : hexString.length();
        // Null and empty input both give an empty array.
        if (len == 0) return new byte[]{};
        if (len % 2 != 0) {
            hexString = hexString + "0";
            ++len;
        }
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            char hi = hexString.charAt(i);
            char lo = hexString.charAt(i + 1);
            // Each pair of digits forms one byte, high digit first: "A7" gives (10 << 4) | 7 =
            // 167, which is stored as the byte -89.
            bytes[i >> 1] = (byte)((HexUtils.hexValues[hi] << 4) | (HexUtils.hexValues[lo]));
        }
        return bytes;
    }
}
