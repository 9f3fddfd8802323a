package com.s.e;

/** Shared working state of Dashboard's mixing decoder: the char cursor and the last mixed value. */
public class SdkCipherState {
    public static final Object lock = new Object();
    public static int cursor;
    public static char scratch;
}
