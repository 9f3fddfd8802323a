package com.s.cipher;

/** Shared working state of ServiceConfig's mixing decoder: the char index and the last mixed value. */
public class SdkCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char value;
}
