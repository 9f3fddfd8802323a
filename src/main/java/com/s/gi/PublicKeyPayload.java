/*
 * Holds a CA public key, and log() lists its index, hash and key algorithms, modulus, exponent and
 * checksum in one line, each read through its getter and formatted by Payload.ofBytes.
 */
package com.s.gi;

import com.s.capk.CaPublicKey;
import com.s.tokens.InternedKey;
import com.s.ep.Payload;

public final class PublicKeyPayload extends Printable {
    public CaPublicKey publicKey;

    public PublicKeyPayload(CaPublicKey publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * A null publicKey throws NullPointerException at the first getter call.
     */
    @Override
    public final void log() {
        InternedKey target = logger;
        new StringBuilder(177).append("Public Key Index: ").append(Payload.ofBytes(this.publicKey.getIndex()).format()).append(" Hash Algorithm: ").append(Payload.ofBytes(this.publicKey.getHashAlgorithm()).format()).append(" Key Algorithm: ").append(Payload.ofBytes(this.publicKey.getKeyAlgorithm()).format()).append("Modulus: ").append(Payload.ofBytes(this.publicKey.getModulus()).format()).append(" Exponent: ").append(Payload.ofBytes(this.publicKey.getExponent()).format()).append("Checksum: ").append(Payload.ofBytes(this.publicKey.getChecksum()).format());
    }
}
