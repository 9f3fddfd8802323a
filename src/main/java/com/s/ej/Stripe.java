package com.s.ej;

/**
 * Working state of AidlRequestContext's string decoder: the char index (Build) and its offset past
 * the 4-char key (As). The key chars are put first as CharPermutation does for the same decoder shape.
 */
public class Stripe {
    public int Build;
    public int As;

    public static char[] Connect(long mask, char[] chars, int bit) {
        return CharPermutation.permuteChars(mask, chars, bit);
    }
}
