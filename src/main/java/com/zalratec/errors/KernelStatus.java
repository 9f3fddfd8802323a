package com.zalratec.errors;

/** L1 error of the Error Indication (DF8115 byte 1): the card link failed during the step. */
public enum KernelStatus {
    TIME_OUT_ERROR((byte) 0x01),
    TRANSMISSION_ERROR((byte) 0x02),
    PROTOCOL_ERROR((byte) 0x03);

    public final byte code;

    KernelStatus(byte code) {
        this.code = code;
    }
}
