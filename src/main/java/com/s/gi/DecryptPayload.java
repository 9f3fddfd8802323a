/*
 * Holds the data to decrypt with an RSA-style modulus and exponent, and log() writes all three
 * into one line, each formatted through Payload.ofBytes.
 */
package com.s.gi;

import com.s.tokens.InternedKey;
import com.s.ep.Payload;

public final class DecryptPayload extends Printable {
    public final byte[] modulus;
    public final byte[] exponent;
    public final byte[] data;

    /**
     * Arguments come as data, modulus, exponent, an order that differs from the field
     * declarations.
     */
    public DecryptPayload(byte[] data, byte[] modulus, byte[] exponent) {
        this.data = data;
        this.modulus = modulus;
        this.exponent = exponent;
    }

    @Override
    public final void log() {
        InternedKey target = logger;
        StringBuilder stringBuilder = new StringBuilder(84);
        stringBuilder = stringBuilder.append("DataToDecrypt: ").append(Payload.ofBytes(this.data).format()).append(" Modulus: ");
        String separator = " Exponent: ";
        stringBuilder.append(Payload.ofBytes(this.modulus).format()).append(separator).append(Payload.ofBytes(this.exponent).format());
    }
}
