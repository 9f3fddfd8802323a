/*
 * Holds an input array with an offset and length into it, and log() writes the bytes and both
 * numbers, formatted through Payload.
 */
package com.s.gi;

import com.s.tokens.InternedKey;
import com.s.ep.Payload;

public final class InputRangePayload extends Printable {
    public final int offset;
    public final int length;
    public final byte[] data;

    /**
     * Offset and length are kept as given and are not checked against data.length.
     */
    public InputRangePayload(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void log() {
        InternedKey target = logger;
        new StringBuilder(73).append("Input: ").append(Payload.ofBytes(this.data).format()).append(" Offset: ").append(Payload.ofInt(this.offset).format()).append(" Length: ").append(Payload.ofInt(this.length).format());
    }
}
