package com.s.outcome;

/** CVM of the Outcome Parameter Set (DF8129 byte 4). */
public enum Cvm {
    NO_CVM((byte) 0x00),
    OBTAIN_SIGNATURE((byte) 0x10),
    ONLINE_PIN((byte) 0x20),
    CONFIRMATION_CODE_VERIFIED((byte) 0x30),
    NA((byte) 0xF0);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    Cvm(byte code) {
        this.code = code;
    }

    /** The CVM with this code; N/A for an unknown one. */
    public static Cvm of(byte code) {
        for (Cvm cvm : values()) {
            if (cvm.code == code) {
                return cvm;
            }
        }
        return NA;
    }
}
