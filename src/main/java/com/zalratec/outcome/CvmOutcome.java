package com.zalratec.outcome;

/** CVM of the Outcome Parameter Set (DF8129 byte 4). */
public enum CvmOutcome {
    NO_CVM((byte) 0x00),
    CONFIRMATION_CODE_VERIFIED((byte) 0x30);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    CvmOutcome(byte code) {
        this.code = code;
    }
}
