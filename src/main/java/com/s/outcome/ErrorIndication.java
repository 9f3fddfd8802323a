package com.s.outcome;

/** L2 error of the Error Indication (DF8115 byte 2). */
public enum ErrorIndication {
    STATUS_BYTES((byte) 0x03),
    PARSING_ERROR((byte) 0x04),
    CARD_DATA_ERROR((byte) 0x06),
    CAM_FAILED((byte) 0x02);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    ErrorIndication(byte code) {
        this.code = code;
    }
}
