package com.zalratec.cipher;

/**
 * Shared state of EncodedKeys' 16-round block decoder: the position and the two 32-bit halves.
 * The round function needs substitution tables the obfuscator ships encrypted, which are not
 * part of this build.
 */
public final class BlockCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    /** Reverses the order of the round keys in place (a second call restores it). */
    public static void rotateKey(int[] keys) {
        com.s.ej.Mixer.flipKeys(keys);
    }

    public static int roundFunction(int half) {
        return com.s.ej.Mixer.roundFunction(half);
    }
}
