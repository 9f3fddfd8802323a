package com.s.text;

/** Shared working state of ConnectionHolder's position XOR decoder. */
public final class CipherSlot {
    public static final Object LOCK = new Object();
    public static int key;
    public static int index;
}
