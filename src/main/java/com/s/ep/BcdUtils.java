package com.s.ep;

/** Binary-coded decimal: two decimal digits a byte. */
public final class BcdUtils {
    private BcdUtils() {
    }

    /** The decimal digits of value, two a byte, padded on the left to an even count: 251231 gives 25 12 31. */
    public static byte[] toBcd(int value) {
        String digits = Integer.toString(value);
        if (digits.length() % 2 != 0) {
            digits = "0" + digits;
        }
        byte[] bcd = new byte[digits.length() / 2];
        for (int i = 0; i < bcd.length; i++) {
            bcd[i] = (byte) ((digits.charAt(2 * i) - '0') << 4 | (digits.charAt(2 * i + 1) - '0'));
        }
        return bcd;
    }
}
