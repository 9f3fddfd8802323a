package com.s.outcome;

/** Status of a user interface request (DF8116 byte 2). */
public enum UiStatus {
    NOT_READY((byte) 0x00),
    IDLE((byte) 0x01),
    READY_TO_READ((byte) 0x02),
    PROCESSING((byte) 0x03),
    CARD_READ_SUCCESSFULLY((byte) 0x04),
    PROCESSING_ERROR((byte) 0x05),
    NA((byte) 0xFF);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    UiStatus(byte code) {
        this.code = code;
    }
}
