package com.zalratec.outcome;

/** L2 error of the Error Indication (DF8115 byte 2). */
public enum ErrorCode {
    CARD_DATA_ERROR((byte) 0x06);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    ErrorCode(byte code) {
        this.code = code;
    }
}
