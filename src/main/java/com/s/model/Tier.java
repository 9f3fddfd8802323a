package com.s.model;

/** L3 error of the Error Indication (DF8115 byte 3). */
public enum Tier {
    AMOUNT_NOT_PRESENT((byte) 0x03);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    Tier(byte code) {
        this.code = code;
    }
}
