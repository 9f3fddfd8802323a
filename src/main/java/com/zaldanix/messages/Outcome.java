package com.zaldanix.messages;

/** Start of the Outcome Parameter Set (DF8129 byte 2). */
public enum Outcome {
    B((byte) 0x10);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    Outcome(byte code) {
        this.code = code;
    }
}
