package com.s.codes;

/** L3 error of the Error Indication (DF8115 byte 3): the terminal side failed. */
public enum Tier {
    TIME_OUT((byte) 0x01);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    Tier(byte code) {
        this.code = code;
    }
}
