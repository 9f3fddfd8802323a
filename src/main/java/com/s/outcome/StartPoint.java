package com.s.outcome;

/** Start of the Outcome Parameter Set (DF8129 byte 2): where Entry Point restarts. */
public enum StartPoint {
    A((byte) 0x00),
    B((byte) 0x10),
    C((byte) 0x20),
    D((byte) 0x30),
    NA((byte) 0xF0);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    StartPoint(byte code) {
        this.code = code;
    }
}
