package com.s.security;

import com.s.keys.CaPublicKey;

/** The public-key operations as the crypto processor offers them. */
public interface CertificateValidator extends com.s.ft.CertificateValidator {
    /** data ^ exponent mod modulus. */
    byte[] decrypt(byte[] data, byte[] modulus, byte[] exponent);

    /** Whether the certificate with this serial number, under the RID's CA key index, is revoked. */
    boolean checkCrl(byte[] rid, byte[] keyIndex, byte[] serialNumber);

    @Override
    CaPublicKey findCaPublicKey(byte[] rid, byte[] keyIndex);

    boolean isCaKeyPresent(byte[] rid, byte[] keyIndex);

    @Override
    default byte[] recover(byte[] data, byte[] modulus, byte[] exponent) {
        return decrypt(data, modulus, exponent);
    }

    @Override
    default boolean isCertificateRevoked(byte[] rid, byte[] keyIndex, byte[] serialNumber) {
        return checkCrl(rid, keyIndex, serialNumber);
    }
}
