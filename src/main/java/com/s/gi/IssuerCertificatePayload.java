/*
 * Holds an application ID, a CA public key index and an issuer certificate serial number, each a
 * byte array stored as passed, and log() joins all three into one labelled line through
 * Payload.ofBytes.
 */
package com.s.gi;

import com.s.tokens.InternedKey;
import com.s.ep.Payload;

public final class IssuerCertificatePayload extends Printable {
    public final byte[] keyIndex;
    public final byte[] serialNumber;
    public final byte[] applicationId;

    public IssuerCertificatePayload(byte[] applicationId, byte[] keyIndex, byte[] serialNumber) {
        this.applicationId = applicationId;
        this.keyIndex = keyIndex;
        this.serialNumber = serialNumber;
    }

    @Override
    public final void log() {
        InternedKey target = logger;
        StringBuilder stringBuilder = new StringBuilder(122);
        stringBuilder = stringBuilder.append("Application ID : ").append(Payload.ofBytes(this.applicationId).format()).append(" CA Public Key Index: ");
        // The string is held in a local, then appended between the key index and the serial
        // number.
        String separator = " Issuer Certificate Serial Number: ";
        stringBuilder.append(Payload.ofBytes(this.keyIndex).format()).append(separator).append(Payload.ofBytes(this.serialNumber).format());
    }
}
