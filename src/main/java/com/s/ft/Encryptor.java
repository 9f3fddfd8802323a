package com.s.ft;

/** The hash engine of offline data authentication. */
public interface Encryptor {
    /** The hash (SHA-1 for hash algorithm 01) of the first length bytes of data. */
    byte[] digest(byte[] data, int length);
}
