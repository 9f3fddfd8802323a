package com.pelvinex.vac.tc.emvconverter;

import java.util.Locale;

/** Conversions between EMV tags as shorts, their hex names, and byte arrays. */
public final class Utils {
    private Utils() {
    }

    /** A two-byte tag as four upper-case hex digits, e.g. (short) 0xDF01 gives "DF01", 0xAA gives "00AA". */
    public static String shortToString(short value) {
        return String.format(Locale.US, "%04X", value & 0xFFFF);
    }

    /** Drops leading zero bytes from a hex string, keeping at least one, e.g. "00AA" gives "AA". */
    public static String trimLeadingZero(String hex) {
        String trimmed = hex;
        while (trimmed.length() > 2 && trimmed.startsWith("00")) {
            trimmed = trimmed.substring(2);
        }
        return trimmed;
    }

    /** Copies length bytes from src at srcOffset to dest at destOffset. */
    public static void arrayCopy(byte[] src, short srcOffset, byte[] dest, short destOffset, short length) {
        System.arraycopy(src, srcOffset, dest, destOffset, length);
    }
}
