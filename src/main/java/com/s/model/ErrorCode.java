package com.s.model;

/** L2 error of the Error Indication (DF8115 byte 2). */
public enum ErrorCode {
    CARD_DATA_MISSING((byte) 0x01),
    MAX_LIMIT_EXCEEDED((byte) 0x05),
    CARD_DATA_ERROR((byte) 0x06),
    TERMINAL_DATA_ERROR((byte) 0x0F);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    ErrorCode(byte code) {
        this.code = code;
    }
}
