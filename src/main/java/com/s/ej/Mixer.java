package com.s.ej;

/**
 * State of the obfuscator's 16-round block decoder: the block position and its two 32-bit
 * halves. Its round keys are used in reverse order for decoding; the round function needs
 * substitution tables that the obfuscator ships encrypted, which are not part of this build.
 */
public final class Mixer {
    public int index;
    public int position;
    public int left;
    public int right;

    /** Reverses the order of the round keys in place (a second call restores it). */
    public static void flipKeys(int[] keys) {
        for (int i = 0, j = keys.length - 1; i < j; i++, j--) {
            int key = keys[i];
            keys[i] = keys[j];
            keys[j] = key;
        }
    }

    public static void mixKey(int[] keys) {
        flipKeys(keys);
    }

    /** The round function over one half. */
    public static int mix(int half) {
        throw new IllegalStateException("The decoder's substitution tables are not in this build");
    }

    public static int scramble(int half) {
        return mix(half);
    }

    public static int roundFunction(int half) {
        return mix(half);
    }
}
