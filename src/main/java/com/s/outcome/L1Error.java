package com.s.outcome;

/** L1 error of the Error Indication (DF8115 byte 1): the card link failed. */
public enum L1Error {
    TIME_OUT_ERROR((byte) 0x01),
    TRANSMISSION_ERROR((byte) 0x02),
    PROTOCOL_ERROR((byte) 0x03);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    L1Error(byte code) {
        this.code = code;
    }
}
