package com.zaldanix.messages;

/** Status of the Outcome Parameter Set (DF8129 byte 1). */
public enum MessageId {
    TRY_AGAIN((byte) 0x70);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    MessageId(byte code) {
        this.code = code;
    }
}
