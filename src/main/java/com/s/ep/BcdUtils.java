package com.s.ep;

import com.s.dx.ByteCodec;

/** Binary-coded decimal: two decimal digits a byte. */
public final class BcdUtils {
    private BcdUtils() {
    }

    /** The decimal digits of value, two a byte, padded on the left to an even count: 251231 gives 25 12 31. */
    public static byte[] toBcd(int value) {
        return ByteCodec.encode(value, (Integer.toString(value).length() + 1) / 2);
    }
}
