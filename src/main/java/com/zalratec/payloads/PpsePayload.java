package com.zalratec.payloads;

/** The answer of the card to SELECT PPSE, as the mobile POS read it. */
public final class PpsePayload {
    public final byte[] response;

    public PpsePayload(byte[] response) {
        this.response = response;
    }
}
