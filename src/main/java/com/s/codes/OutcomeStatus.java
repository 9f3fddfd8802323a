package com.s.codes;

/** Status of the Outcome Parameter Set (DF8129 byte 1). */
public enum OutcomeStatus {
    END_APPLICATION((byte) 0x40),
    SELECT_NEXT((byte) 0x50),
    TRY_AGAIN((byte) 0x70);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    OutcomeStatus(byte code) {
        this.code = code;
    }
}
