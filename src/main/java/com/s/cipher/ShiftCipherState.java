package com.s.cipher;

/**
 * Shared state of the obfuscator's shift-and-rotate decoder; callers hold lock while they use it.
 */
public final class ShiftCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;

    private ShiftCipherState() {
    }
}
