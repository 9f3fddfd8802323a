package com.zalratec.cert;

/** A public key recovered from a checked certificate. */
public interface PublicKeyCertificate {
    /** The certificate serial number. */
    byte[] getSequence();

    byte[] getModulus();

    byte[] getExponent();

    int getModulusLength();
}
