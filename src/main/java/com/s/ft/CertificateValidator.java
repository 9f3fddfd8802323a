package com.s.ft;

import com.s.keys.CaPublicKey;

/** The public-key operations of offline data authentication. */
public interface CertificateValidator {
    /** Recovers signed data with a public key: data ^ exponent mod modulus, as many bytes as the modulus. */
    byte[] recover(byte[] data, byte[] modulus, byte[] exponent);

    /** The certification authority key of the RID with this index, or null. */
    CaPublicKey findCaPublicKey(byte[] rid, byte[] keyIndex);

    /** Whether the issuer certificate with this serial number, under the CA key, is on the revocation list. */
    boolean isCertificateRevoked(byte[] rid, byte[] keyIndex, byte[] serialNumber);
}
