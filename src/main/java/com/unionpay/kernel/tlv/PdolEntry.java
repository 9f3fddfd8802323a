package com.unionpay.kernel.tlv;

/** One entry of a PDOL: the tag the card asks for and the length it wants. */
public class PdolEntry {
    /** Hex tag, as TlvUtils.tagToHex gives it. */
    public final String tag;
    public final short length;

    public PdolEntry(String tag, short length) {
        this.tag = tag;
        this.length = length;
    }
}
