package com.d.c;

/**
 * Seeding and update of the pseudo-random state used to descramble blocks.
 */
public class StateMixer {

    /**
     * Seeds the state: the first word joins both keys, each further word is derived
     * from the previous one by multiplying by a constant and adding the index.
     * @param keyA upper 32 bits of the first word
     * @param keyB lower 32 bits of the first word
     * @return the four state words
     */
    static long[] initState(int keyA, int keyB) {
        // Four variables for the key seed
        long[] keySeed = new long[4];
        keySeed[0] = keyB & 0xFFFFFFFFL | (keyA & 0xFFFFFFFFL) << 32;

        keySeed[1] = (keySeed[0] ^ (keySeed[0] >> 30)) * 1812433253L + 1;
        keySeed[2] = (keySeed[1] ^ (keySeed[1] >> 30)) * 1812433253L + 2;
        keySeed[3] = (keySeed[2] ^ (keySeed[2] >> 30)) * 1812433253L + 3;

        return keySeed;
    }

    static void mixState(long[] key, long[] remainder, int index) {
        // Congruential step modulo 2^31 - 1; the quotient is kept in remainder
        int carryIndex = (index + 2) % 4;
        int target = (index + 3) % 4;
        long next = ((key[index % 4] * 2147483085L) + remainder[carryIndex]) % 2147483647L;
        remainder[target] = ((key[target] * 2147483085L) + remainder[carryIndex]) / 2147483647L;
        key[target] = next;
    }
}
