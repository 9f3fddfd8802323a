package com.s.codes;

/** L2 error of the Error Indication (DF8115 byte 2). */
public enum MessageAlign {
    CARD_DATA_MISSING((byte) 0x01),
    STATUS_BYTES((byte) 0x03),
    PARSING_ERROR((byte) 0x04);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    MessageAlign(byte code) {
        this.code = code;
    }
}
