package com.s.status;

/** L1 error of the Error Indication (DF8115 byte 1). */
public enum L1Status {
    OK((byte) 0x00, "OK"),
    TIMEOUT_ERROR((byte) 0x01, "Time out error"),
    TRANSMISSION_ERROR((byte) 0x02, "Transmission error"),
    PROTOCOL_ERROR((byte) 0x03, "Protocol error");

    public final byte code;
    private final String description;

    L1Status(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** The value with this code; the first one (none / not applicable) for an unknown code. */
    public static L1Status of(byte code) {
        for (L1Status value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return values()[0];
    }
}
