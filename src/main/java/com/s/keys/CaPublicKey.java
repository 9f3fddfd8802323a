package com.s.keys;

/** A certification authority public key as offline data authentication uses it. */
public class CaPublicKey extends com.s.capk.CaPublicKey {
    public CaPublicKey(byte[] index, byte[] hashAlgorithm, byte[] keyAlgorithm, byte[] modulus, byte[] exponent,
                       byte[] checksum) {
        super(index, hashAlgorithm, keyAlgorithm, modulus, exponent, checksum);
    }

    public byte[] modulus() {
        return getModulus();
    }

    public byte[] exponent() {
        return getExponent();
    }
}
