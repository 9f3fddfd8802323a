/*
 * Holds an application identifier and a CA public key index, stored as passed without copying, and
 * log() builds one text line giving both in the form Payload.ofBytes(...).format() produces.
 */
package com.s.gi;

import com.s.tokens.InternedKey;
import com.s.ep.Payload;

public final class CaKeyIndexPayload extends Printable {
    public final byte[] keyIndex;
    public final byte[] applicationId;

    public CaKeyIndexPayload(byte[] applicationId, byte[] keyIndex) {
        this.applicationId = applicationId;
        this.keyIndex = keyIndex;
    }

    @Override
    public final void log() {
        InternedKey target = logger;
        StringBuilder stringBuilder = new StringBuilder(70);
        stringBuilder = stringBuilder.append("Application Id: ").append(Payload.ofBytes(this.applicationId).format()).append(" CA Public Key Index: ");
        stringBuilder.append(Payload.ofBytes(this.keyIndex).format());
    }
}
