package com.s.status;

/** CVM of the Outcome Parameter Set (DF8129 byte 4). */
public enum CvmStatus {
    NA((byte) 0xF0, "N/A"),
    NO_CVM((byte) 0x00, "No CVM"),
    OBTAIN_SIGNATURE((byte) 0x10, "Obtain signature"),
    ONLINE_PIN((byte) 0x20, "Online PIN"),
    CONFIRMATION_CODE_VERIFIED((byte) 0x30, "Confirmation code verified");

    public final byte code;
    private final String description;

    CvmStatus(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** The value with this code; the first one (none / not applicable) for an unknown code. */
    public static CvmStatus of(byte code) {
        for (CvmStatus value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return values()[0];
    }
}
