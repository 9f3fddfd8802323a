package common.emv.util;

/** BER-TLV length fields. */
public final class BerTlv {
    private BerTlv() {
    }

    /**
     * The length field for a value of this many bytes: one byte below 127, else 0x80 plus the count of the
     * big-endian length bytes that follow, e.g. 127 gives 81 7F and 300 gives 82 01 2C.
     */
    public static byte[] encodeLength(int length) {
        if (length < 127) {
            return new byte[]{(byte) length};
        }
        int count = length <= 0xFF ? 1 : length <= 0xFFFF ? 2 : length <= 0xFFFFFF ? 3 : 4;
        byte[] field = new byte[count + 1];
        field[0] = (byte) (0x80 | count);
        for (int i = count; i > 0; i--) {
            field[i] = (byte) length;
            length >>>= 8;
        }
        return field;
    }
}
