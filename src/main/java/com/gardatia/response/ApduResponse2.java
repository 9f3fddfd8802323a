/*
 * Splits a card response into a body and a two-byte status trailer, and sets success only when the
 * trailer is 90 00. The second constructor also stores a reception timestamp, and isSynthetic
 * treats a zero timestamp as a response the kernel made itself. The hasFirstByte checks test the
 * body's first byte against 0x70, 0x77 and 0x80, and return false for an empty body.
 */
package com.gardatia.response;

import com.s.keys.NamedKey;
import com.s.registry.MessageBuilder;

import java.util.HashMap;

public final class ApduResponse2 {
    public static HashMap<NamedKey, ResponseEntry> cache;
    /** The kernel's message builders, under the identifiers the steps look them up by. */
    public static final HashMap<Object, MessageBuilder> builders = new HashMap<>();
    public byte[] body;
    public byte[] raw;
    public boolean success;
    public byte[] trailer;
    public long timestamp;

    public ApduResponse2(byte[] response) {
        boolean ok = true;
        // Null or one-byte input gives a failed response with an empty body and a zero-filled
        // two-byte trailer and raw, so trailer[0] and trailer[1] can always be read.
        if (response == null || response.length < 2) {
            this.success = false;
            this.body = new byte[0];
            this.trailer = new byte[2];
            this.raw = new byte[2];
            return;
        }
        // raw is the caller's array itself, not a copy.
        this.raw = response;
        int start = 0;
        // All but the last two bytes form the body; a 5-byte response gives a 3-byte body and a
        // trailer from indices 3 and 4.
        if (response.length > 2) {
            this.body = new byte[(response.length - 2)];
            System.arraycopy(response, start, this.body, start, response.length - 2);
        } else {
            this.body = new byte[start];
        }
        this.trailer = new byte[]{response[response.length - 2], response[response.length - 1]};
        // Status word 90 00 marks success.
        if ((this.trailer[0] & 255) != 144 || this.trailer[1] != (byte) 0) {
            ok = false;
        }
        this.success = ok;
    }

    /**
     * Any nonzero timestamp makes isSynthetic return false.
     */
    public ApduResponse2(byte[] response, long timestamp) {
        this(response);
        this.timestamp = timestamp;
    }

    public final boolean hasFirstByte112() {
        return this.body.length > 0 && this.body[0] == 112;
    }

    public final boolean hasFirstByte119() {
        return this.body.length > 0 && this.body[0] == 119;
    }

    public final boolean hasFirstByte128() {
        // As a signed Java byte, 0x80 is -128.
        return this.body.length > 0 && this.body[0] == -128;
    }

    /** A response made by the kernel itself (not timed on reception from the card). */
    public final boolean isSynthetic() {
        return this.timestamp == 0L;
    }
}
