package com.s.outcome;

/** Message Identifier of a user interface request (DF8116 byte 1). */
public enum MessageIdentifier {
    APPROVED((byte) 0x03),
    DECLINED((byte) 0x07),
    PROCESSING_ERROR((byte) 0x0F),
    CARD_READ_OK((byte) 0x17),
    INSERT_SWIPE_OR_TRY_ANOTHER((byte) 0x1C),
    APPROVED_SIGN((byte) 0x1A),
    AUTHORISING_WAIT((byte) 0x1B),
    INSERT_CARD((byte) 0x1D),
    CLEAR_DISPLAY((byte) 0x1E),
    SEE_PHONE((byte) 0x20),
    PRESENT_CARD_AGAIN((byte) 0x21),
    NA((byte) 0xFF);

    /** The value the kernel puts in its data objects. */
    public final byte code;

    MessageIdentifier(byte code) {
        this.code = code;
    }

    /** The message with this code, or null when the code names no message the kernel knows. */
    public static MessageIdentifier of(byte code) {
        for (MessageIdentifier message : values()) {
            if (message.code == code) {
                return message;
            }
        }
        return null;
    }
}
