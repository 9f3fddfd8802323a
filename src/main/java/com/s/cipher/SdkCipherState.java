package com.s.cipher;

/**
 * Shared state of the obfuscator's multiply-with-carry decoder; callers hold lock while they use it.
 */
public final class SdkCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char value;

    private SdkCipherState() {
    }
}
