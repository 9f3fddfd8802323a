package com.unionpay.kernel.apdu;

/** A case-4 command APDU (the kernel's SELECT and GET PROCESSING OPTIONS): header, Lc, data, Le 00. */
public class CommandApdu {
    private final int cla;
    private final int ins;
    private final int p1;
    private final int p2;
    private final byte[] data;
    private final int lc;

    public CommandApdu(int cla, int ins, int p1, int p2, byte[] data, int lc) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.data = data;
        this.lc = lc;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[5 + lc + 1];
        bytes[0] = (byte) cla;
        bytes[1] = (byte) ins;
        bytes[2] = (byte) p1;
        bytes[3] = (byte) p2;
        bytes[4] = (byte) lc;
        System.arraycopy(data, 0, bytes, 5, lc);
        // Le 00: the card may answer with up to 256 bytes.
        bytes[5 + lc] = 0;
        return bytes;
    }
}
