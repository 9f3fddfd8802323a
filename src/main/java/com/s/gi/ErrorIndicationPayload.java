/*
 * Wraps an L1 error indication and, in log(), appends its describe() text to a fixed label.
 */
package com.s.gi;

import com.s.error.ErrorIndication;
import com.s.tokens.InternedKey;

public final class ErrorIndicationPayload extends Printable {
    public final ErrorIndication indication;

    public ErrorIndicationPayload(ErrorIndication indication) {
        this.indication = indication;
    }

    @Override
    public final void log() {
        // A null indication builds no text at all.
        if (this.indication != null) {
            InternedKey target = logger;
            new StringBuilder(35).append("L1 Error Indication").append(this.indication.describe());
        }
    }
}
