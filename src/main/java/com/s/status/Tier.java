package com.s.status;

/** L3 error of the Error Indication (DF8115 byte 3). */
public enum Tier {
    OK((byte) 0x00, "OK"),
    TIME_OUT((byte) 0x01, "Time out"),
    STOP((byte) 0x02, "Stop"),
    AMOUNT_NOT_PRESENT((byte) 0x03, "Amount not present");

    public final byte code;
    private final String description;

    Tier(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** The value with this code; the first one (none / not applicable) for an unknown code. */
    public static Tier of(byte code) {
        for (Tier value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return values()[0];
    }
}
