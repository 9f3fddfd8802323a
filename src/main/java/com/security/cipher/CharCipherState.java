package com.security.cipher;

import com.s.ej.CharPermutation;

/** Working state of OutcomeMap's string decoder: the char index and its offset past the 4-char key. */
public class CharCipherState {
    public int index;
    public int offset;

    /** Puts the key chars first, as CharPermutation does for the same decoder shape. */
    public static char[] prepare(long mask, char[] chars, int bit) {
        return CharPermutation.permuteChars(mask, chars, bit);
    }
}
