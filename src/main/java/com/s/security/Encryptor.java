package com.s.security;

/** The hash engine as the crypto processor offers it: the hash of the first length bytes of data. */
public interface Encryptor extends com.s.ft.Encryptor {
    byte[] encrypt(byte[] data, int length);

    @Override
    default byte[] digest(byte[] data, int length) {
        return encrypt(data, length);
    }
}
