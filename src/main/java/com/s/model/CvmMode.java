package com.s.model;

/** CVM of the Outcome Parameter Set (DF8129 byte 4). */
public enum CvmMode {
    NO_CVM((byte) 0x00),
    OBTAIN_SIGNATURE((byte) 0x10),
    ONLINE_PIN((byte) 0x20);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    CvmMode(byte code) {
        this.code = code;
    }
}
