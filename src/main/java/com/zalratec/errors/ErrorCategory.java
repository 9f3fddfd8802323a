package com.zalratec.errors;

/** L2 error of the Error Indication (DF8115 byte 2). */
public enum ErrorCategory {
    STATUS_BYTES((byte) 0x03),
    PARSING_ERROR((byte) 0x04);

    public final byte code;

    ErrorCategory(byte code) {
        this.code = code;
    }
}
