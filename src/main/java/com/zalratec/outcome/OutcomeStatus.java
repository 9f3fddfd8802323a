package com.zalratec.outcome;

/** Status of the Outcome Parameter Set (DF8129 byte 1). */
public enum OutcomeStatus implements com.s.status.OutcomeStatus {
    APPROVED((byte) 0x10),
    DECLINED((byte) 0x20),
    ONLINE_REQUEST((byte) 0x30),
    END_APPLICATION((byte) 0x40),
    SELECT_NEXT((byte) 0x50),
    TRY_ANOTHER_INTERFACE((byte) 0x60),
    TRY_AGAIN((byte) 0x70),
    NA((byte) 0xF0);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    OutcomeStatus(byte code) {
        this.code = code;
    }

    /** The status with this code; N/A for an unknown one. */
    public static OutcomeStatus of(byte code) {
        for (OutcomeStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return NA;
    }
}
