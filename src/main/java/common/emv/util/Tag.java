package common.emv.util;

/** A BER-TLV tag, one or more bytes, e.g. 9F 02. */
public class Tag {
    private final byte[] bytes;

    public Tag(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
