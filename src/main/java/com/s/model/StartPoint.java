package com.s.model;

/** Start of the Outcome Parameter Set (DF8129 byte 2). */
public enum StartPoint {
    C((byte) 0x20);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    StartPoint(byte code) {
        this.code = code;
    }
}
