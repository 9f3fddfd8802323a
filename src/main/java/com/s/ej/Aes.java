/*
 * Builds the AES lookup tables when the class initializes, using arithmetic in GF(2^8), and uses
 * them to produce AES-128 key schedules; it also offers a helper that splits an int into 2-bit
 * fields. The static block fills sbox, invSbox, the four InvMixColumns tables and rcon before any
 * method can run. expandKey gives the forward schedule, and decryptKeySchedule passes that
 * schedule to invertKeySchedule to get the round keys of the equivalent inverse cipher in reverse
 * round order.
 */
package com.s.ej;

public class Aes {

    /**
     * Signed bytes, so readers mask entries with 0xFF before using them as an index or a low byte.
     */
    static final byte sbox[] = new byte[256];
    static final byte invSbox[] = new byte[256];
    // tables applying InvMixColumns to a byte given by its S-box value, one per byte position
    static final int encTable0[] = new int[256];
    static final int encTable1[] = new int[256];
    static final int encTable2[] = new int[256];
    static final int encTable3[] = new int[256];
    /**
     * Round constants in the top byte of a word, one per round key after the first; ten entries
     * cover AES-128.
     */
    static final int rcon[] = new int[10];

    // AES-128 key expansion into 4 * (nbrRounds + 1) words
    static int[] expandKey(byte[] key, int nbrRounds)  throws IllegalArgumentException {
        // Only 16-byte keys are accepted, and nbrRounds must be at most 10, because each later
        // round key uses one of the ten rcon entries and an eleventh would index past the array.
        if(key.length != 16){
            throw new IllegalArgumentException();
        }
        int temp;
        int xpdSize = 4*(nbrRounds+1);
        int[] xpd = new int[xpdSize];
        for (int i = 0, j = 0; i < 4; i++, j += 4) {
            // Packs the key big-endian, four bytes to a word; the first byte needs no mask because
            // its sign-extended bits shift out past bit 31.
            xpd[i] = key[j] << 24 | (key[j + 1] & 0xFF) << 16
                    | (key[j + 2] & 0xFF) << 8 | (key[j + 3] & 0xFF);
        }
        // Index into Aes.rcon; this local hides the field, which is why the lookup below names the
        // class.
        int rcon = 0;
        // k counts down to the next word that starts a round key: it is 0 at i = 4, is reset to 4,
        // and reaches 0 again at i = 8, 12 and so on.
        for (int i = 4, k = 0; i < xpdSize; i++, k--) {
            temp = xpd[i - 1];
            if (k == 0) {
                // RotWord and SubWord in one step: the bytes a,b,c,d of the previous word become
                // S(b),S(c),S(d),S(a).
                temp = sbox[temp >>> 16 & 0xFF] << 24
                        | (sbox[temp >>> 8 & 0xFF] & 0xFF) << 16
                        | (sbox[temp & 0xFF] & 0xFF) << 8
                        | (sbox[temp >>> 24] & 0xFF);
                temp ^= Aes.rcon[rcon++];
                k = 4;
            }
            xpd[i] = xpd[i - 4] ^ temp;
        }
        return xpd;
    }

    static int[] decryptKeySchedule(byte[] key, int nbrRounds)  throws IllegalArgumentException {
        // Both methods check the 16-byte length, so a bad key already throws inside expandKey.
        return invertKeySchedule(key, expandKey(key, nbrRounds), nbrRounds);
    }

    private static int[] invertKeySchedule(byte[] key, int[] xpd, int nbrRounds)  throws IllegalArgumentException {
        if(key.length != 16){
            throw new IllegalArgumentException();
        }
        int xpdSize = 4*(nbrRounds+1);
        int ixpd[] = new int[xpdSize], i, val, xpdi;
        // The first four output words are the final round key, copied unchanged.
        for (i = xpdSize - 4, xpdi = 0; i < xpdSize; i++, xpdi++) {
            ixpd[xpdi] = xpd[i];
        }
        // middle round keys in reverse round order, passed through InvMixColumns
        for (i = 4, xpdi = xpdSize - 8; i < (nbrRounds << 2); i++, xpdi -= 4) {
            // Each pass fills four words, because the three i++ in the body plus the loop's own
            // increment move i on by four while xpdi steps back one round key; for nbrRounds 10
            // xpdi runs from 36 down to 4 and ends at 0.
            val = xpd[xpdi];
            // The tables are indexed by S-box value, so encTableN[sbox[b]] is b's own
            // InvMixColumns contribution, and XORing the four contributions transforms the whole
            // word.
            ixpd[i++] = Aes.encTable0[Aes.sbox[val >>> 24] & 0xFF]
                    ^ Aes.encTable1[Aes.sbox[val >>> 16 & 0xFF] & 0xFF]
                    ^ Aes.encTable2[Aes.sbox[val >>> 8 & 0xFF] & 0xFF]
                    ^ Aes.encTable3[Aes.sbox[val & 0xFF] & 0xFF];
            val = xpd[xpdi + 1];
            ixpd[i++] = Aes.encTable0[Aes.sbox[val >>> 24] & 0xFF]
                    ^ Aes.encTable1[Aes.sbox[val >>> 16 & 0xFF] & 0xFF]
                    ^ Aes.encTable2[Aes.sbox[val >>> 8 & 0xFF] & 0xFF]
                    ^ Aes.encTable3[Aes.sbox[val & 0xFF] & 0xFF];
            val = xpd[xpdi + 2];
            ixpd[i++] = Aes.encTable0[Aes.sbox[val >>> 24] & 0xFF]
                    ^ Aes.encTable1[Aes.sbox[val >>> 16 & 0xFF] & 0xFF]
                    ^ Aes.encTable2[Aes.sbox[val >>> 8 & 0xFF] & 0xFF]
                    ^ Aes.encTable3[Aes.sbox[val & 0xFF] & 0xFF];
            val = xpd[xpdi + 3];
            ixpd[i] = Aes.encTable0[Aes.sbox[val >>> 24] & 0xFF]
                    ^ Aes.encTable1[Aes.sbox[val >>> 16 & 0xFF] & 0xFF]
                    ^ Aes.encTable2[Aes.sbox[val >>> 8 & 0xFF] & 0xFF]
                    ^ Aes.encTable3[Aes.sbox[val & 0xFF] & 0xFF];
        }
        // With xpdi at 0, the last four words are the original key words, which are not
        // transformed.
        val = xpd[xpdi];
        ixpd[i++] = val;
        ixpd[i++] = xpd[xpdi + 1];
        ixpd[i++] = xpd[xpdi + 2];
        ixpd[i] = xpd[xpdi + 3];
        return ixpd;
    }

    /**
     * Splits key into four bytes, least significant first, and each byte into four 2-bit values,
     * lowest bits first; e.g. 0x000000E4 gives {0,1,2,3} for the first byte and zeros for the
     * others.
     */
    public static byte[] [] toBitPairs(int key){
        byte bytes[][] = new byte[4][];
        for (int i = 0; i < 4; i++)
        {
            int b = key >>>  (i * 8);
            bytes[i] = new byte[]{(byte)(b & 3), (byte)((b >> 2) & 3), (byte)((b >> 4) & 3), (byte)((b >> 6) & 3)};
        }
        return bytes;
    }

    static {
        byte x;
        // pow steps through the powers of 3 and log through the matching powers of its inverse, so
        // log is always the inverse of pow; after 255 steps pow returns to 1, having visited each
        // nonzero byte once.
        byte pow = 1, log = 1;
        do {
            // multiply pow by 3
            pow = (byte) (pow ^ (pow << 1) ^ (((pow & 0x80) != 0) ? 0x1b : 0));
            // divide log by 3
            log ^= log << 1;
            log ^= log << 2;
            log ^= log << 4;
            log ^= ((log & 0x80) != 0) ? 0x09 : 0;
            // set the values of the sbox from the math of the galois field
            x = (byte) (0x63 ^ log ^ rotateLeft8(log, 1) ^ rotateLeft8(log, 2)
                    ^ rotateLeft8(log, 3) ^ rotateLeft8(log, 4));
            sbox[pow & 0xFF] = x;
        } while (pow != 1);
        // Zero has no inverse and pow never reaches it, so its entry is the affine constant alone.
        sbox[0] = 0x63;

        for (int i = 0; i < 256; i++) {
            x = sbox[i];
            invSbox[x & 0xFF] = (byte) i;
            // Doubling in GF(2^8): a result of 256 or more is reduced by XOR with 283 (0x11B),
            // e.g. i = 0x80 gives 0x100 ^ 0x11B = 0x1B.
            int val2 = i << 1;
            if (val2 >= 256) {
                val2 ^= 283;
            }
            int val4 = val2 << 1;
            if (val4 >= 256) {
                val4 ^= 283;
            }
            int val8 = val4 << 1;
            if (val8 >= 256) {
                val8 ^= 283;
            }
            int val9 = val8 ^ i;
            // i multiplied by {0e, 09, 0d, 0b} in GF(2^8), big-endian format
            int col = (val2 ^ val4 ^ val8) << 24 | val9 << 16 | (val9 ^ val4) << 8 | val9 ^ val2;
            // Stored under x = sbox[i] rather than i; invertKeySchedule depends on this when it
            // looks up sbox[b].
            encTable0[x & 0xFF] = col;
            encTable1[x & 0xFF] = encTable0[x & 0xFF] >>> 8 | encTable0[x & 0xFF] << 24;
            encTable2[x & 0xFF] = encTable0[x & 0xFF] >>> 16 | encTable0[x & 0xFF] << 16;
            encTable3[x & 0xFF] = encTable0[x & 0xFF] << 8 | encTable0[x & 0xFF] >>> 24;
        }
        // initialize the round constants
        int c = 1;
        // Each later constant doubles the previous one in GF(2^8), so after 0x80 come 0x1b and
        // 0x36 in rcon[8] and rcon[9].
        rcon[0] = 0x01000000;
        for (int i = 1; i < 10; i++) {
            c = c << 1;
            if (c >= 256) {
                c ^= 283;
            }
            rcon[i] = c << 24;
        }
    }

    private static int rotateLeft8(byte value, int distance) {

        // The result is not masked, so bits shifted past bit 7 stay set; callers must keep only
        // the low byte, as the static block does with its byte cast.
        return (value & 0xFF) >> (8 - distance) | ((value & 0xFF) << (distance));
    }
}
