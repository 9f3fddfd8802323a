package com.zaldanix.outcome;

/** L2 error of the Error Indication (DF8115 byte 2). */
public enum KernelError {
    STATUS_BYTES((byte) 0x03),
    PARSING_ERROR((byte) 0x04),
    EMPTY_CANDIDATE_LIST((byte) 0x0A);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    KernelError(byte code) {
        this.code = code;
    }
}
