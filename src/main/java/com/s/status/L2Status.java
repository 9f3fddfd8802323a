package com.s.status;

/** L2 error of the Error Indication (DF8115 byte 2). */
public enum L2Status {
    OK((byte) 0x00, "OK"),
    CARD_DATA_MISSING((byte) 0x01, "Card data missing"),
    CAM_FAILED((byte) 0x02, "CAM failed"),
    STATUS_BYTES((byte) 0x03, "Status bytes"),
    PARSING_ERROR((byte) 0x04, "Parsing error"),
    MAX_LIMIT_EXCEEDED((byte) 0x05, "Max limit exceeded"),
    CARD_DATA_ERROR((byte) 0x06, "Card data error"),
    MAGSTRIPE_NOT_SUPPORTED((byte) 0x07, "Magstripe not supported"),
    NO_PPSE((byte) 0x08, "No PPSE"),
    PPSE_FAULT((byte) 0x09, "PPSE fault"),
    EMPTY_CANDIDATE_LIST((byte) 0x0A, "Empty candidate list"),
    TERMINAL_DATA_ERROR((byte) 0x0F, "Terminal data error");

    public final byte code;
    private final String description;

    L2Status(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** The value with this code; the first one (none / not applicable) for an unknown code. */
    public static L2Status of(byte code) {
        for (L2Status value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return values()[0];
    }
}
