package com.zaldanix.cipher;

/**
 * State of the candidate handler's string decoder: the position in the text and its offset. The
 * decoder's key schedule is shipped encrypted by the obfuscator and is not part of this build.
 */
public final class CipherState {
    public int index;
    public int offset;

    /** The text made ready for decoding with the key schedule. */
    public static char[] prepare(long key, char[] text, int seed) {
        throw new IllegalStateException("The decoder's key schedule is not in this build");
    }
}
