package com.s.model;

/** Status of the Outcome Parameter Set (DF8129 byte 1). */
public enum OutcomeStatus {
    SELECT_NEXT((byte) 0x50);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    OutcomeStatus(byte code) {
        this.code = code;
    }
}
