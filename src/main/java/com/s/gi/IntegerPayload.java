/*
 * Wraps one int, which log() appends after a fixed label.
 */
package com.s.gi;

import com.s.tokens.InternedKey;

public final class IntegerPayload extends Printable {
    public int value;

    public IntegerPayload(int value) {
        this.value = value;
    }

    @Override
    public final void log() {
        InternedKey target = logger;
        new StringBuilder(27).append("Integer Payload ").append(this.value);
    }
}
