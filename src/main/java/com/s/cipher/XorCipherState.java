package com.s.cipher;

/** Shared working state of ConnectionConfig's XOR decoder. */
public class XorCipherState {
    public static final Object lock = new Object();
    public static int index;
}
