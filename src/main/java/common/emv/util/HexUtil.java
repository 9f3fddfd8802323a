package common.emv.util;

import com.s.dx.ByteCodecKt;

/** Hex strings of the EMV configuration. */
public final class HexUtil {
    private HexUtil() {
    }

    /** Upper-case hex digits to bytes, e.g. "9F02" gives 9F 02. */
    public static byte[] decode(String hex) {
        return ByteCodecKt.hexToBytes(hex);
    }
}
