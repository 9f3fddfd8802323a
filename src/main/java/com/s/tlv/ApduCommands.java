package com.s.tlv;

/** Card commands the kernel makes itself. */
public final class ApduCommands {
    private ApduCommands() {
    }

    /** GET DATA for a one- or two-byte tag: 80 CA, the tag as P1 P2, Le 00. */
    public static byte[] forTag(byte[] tag) {
        byte p1 = tag.length > 1 ? tag[tag.length - 2] : 0;
        return new byte[]{(byte) 0x80, (byte) 0xCA, p1, tag[tag.length - 1], 0};
    }
}
