package com.s.capk;

/**
 * A certification authority public key as the key list holds it: index, hash and key algorithm
 * indicators, modulus, exponent and the checksum over RID, index, modulus and exponent.
 */
public class CaPublicKey {
    private final byte[] index;
    private final byte[] hashAlgorithm;
    private final byte[] keyAlgorithm;
    private final byte[] modulus;
    private final byte[] exponent;
    private final byte[] checksum;

    public CaPublicKey(byte[] index, byte[] hashAlgorithm, byte[] keyAlgorithm, byte[] modulus, byte[] exponent,
                       byte[] checksum) {
        this.index = index;
        this.hashAlgorithm = hashAlgorithm;
        this.keyAlgorithm = keyAlgorithm;
        this.modulus = modulus;
        this.exponent = exponent;
        this.checksum = checksum;
    }

    public byte[] getIndex() {
        return index;
    }

    public byte[] getHashAlgorithm() {
        return hashAlgorithm;
    }

    public byte[] getKeyAlgorithm() {
        return keyAlgorithm;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public byte[] getChecksum() {
        return checksum;
    }
}
