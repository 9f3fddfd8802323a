/*
 * Builds and steps two four-word long states: expandKey seeds a state from two ints by a repeated
 * multiply-and-shift recurrence, and mixRound overwrites one word in each of v and w per round.
 */
package com.s.ej;

/**
 * Helper for key expansion for the {@link ChainedBlockInputStream} class.
 *
 */
public class KeySchedule {
    static long[] expandKey(final int keyLow, final int keyHigh) {
        long[] k = new long[4];
        int rCnt = 4;
        // keyLow lands in the high 32 bits and keyHigh in the low 32 bits; masking with
        // 0xffffffffL stops a negative int from sign-extending over the other half.
        k[0] = (keyHigh & 0x00000000ffffffffL) | ((keyLow & 0x00000000ffffffffL) << 32);

        // Initialise the remaining prng state.
        for (int i = 1; i < rCnt; i++) {
            // Each word derives from the one before it plus its index, so k[1], k[2] and k[3]
            // depend only on k[0].
            k[i] = initValue(k[i - 1], i);
        }
        return k;
    }

    private static long initValue(final long v, final int i) {
        return lcg(v, 1812433253L, 30, i);
    }

    private static long lcg(final long v, final long a, final int b, final int c) {
        return (a * (v ^ (v >> b)) + c);
    }

    static void mixRound(final long[] v, final long[] w, final int round) {
        long x, y;

        int wIndex = 0;
        x = v[round % 4] * 2147483085;
        wIndex = (round + 2) % 4;
        y = x + w[wIndex];
        y %= 2147483647;
        wIndex = (round + 3) % 4;
        x = v[wIndex] * 2147483085;
        x += w[(round + 2) % 4];
        x /= 2147483647;
        w[wIndex] = x;
        v[wIndex] = y;
    }
}
