package com.d.c;

public class AesTables {
    static final byte[] sbox = new byte[256];
    static final byte[] invSBox = new byte[256];

    static final int[] te0 = new int[256];
    static final int[] te1 = new int[256];
    static final int[] te2 = new int[256];
    static final int[] te3 = new int[256];

    private static int[] rcon = new int[10];

    static {
        byte bit = 1;
        byte rc = 0x01;

        do {
            // Generate SBox
            // Multiply bit by 3 using shift and add (x + 2x in one step)
            bit = (byte) ((bit ^ (bit << 1)) ^ ((bit & 0x80) != 0 ? 0x1B : 0));

            // rc always holds the inverse of bit.
            //
            // Given: g = 0x03 -- a generator for GF(256)):
            //     bit(i+1) = bit(i) * g
            //       rc(i+1) = rc(i)  * INV(g) = rc(i) * 0xf6
            //       Both advance through the field in the same fashion
            //
            //       Further, since bit(i) = g ^ i
            //       rc(i) = g ^ (255 - i)
            rc = (byte) (rc ^ (rc << 1));
            rc = (byte) (rc ^ (rc << 2));
            rc = (byte) (rc ^ (rc << 4));
            rc ^= (rc & 0x80) != 0 ? 0x09 : 0;

            // Affine transform:
            // Each bit j of the new bit is affected by bits j, (j+4)%8, (j+5)%8, (j+6)%8, and (j+7)%8
            // And c = 0x63.
            // Note: rotation is cyclic on 8 bits.
            int crc = rc & 0xFF;
            sbox[bit & 0xFF] = (byte) (crc ^ 0x63 ^ ROTL(crc, 1) ^ ROTL(crc, 2) ^ ROTL(crc, 3) ^ ROTL(crc, 4));

            if (bit == 1) {
                break;
            }
        } while (true);

        sbox[0] = 99;

        // Fill sBoxDi
        for (int i = 0; i < 256; i++) {
            int bval = sbox[i] & 0xFF;
            invSBox[bval] = (byte) i;

            // Decryption tables: InvMixColumns multiples (14, 9, 13, 11) of i, indexed by sbox[i]
            int a1 = i << 1;
            if (a1 >= 0x100) {
                a1 ^= 0x11b;
            }
            int a2 = a1 << 1;
            if (a2 >= 0x100) {
                a2 ^= 0x11b;
            }
            int a3 = a2 << 1;
            if (a3 >= 0x100) {
                a3 ^= 0x11b;
            }
            int a9 = a3 ^ i;
            int r = a1 ^ a2 ^ a3;
            r = r << 8 | a9;
            r = r << 8 | (a9 ^ a2);
            r = r << 8 | (a9 ^ a1);
            te0[bval] = r;
            te1[bval] = r >>> 8 | (r << 24);
            te2[bval] = r >>> 16 | (r << 16);
            te3[bval] = r << 8 | (r >>> 24);
        }

        // Fill rcon
        rcon[0] = 0x01000000;
        int r = 1;
        for (int i = 1; i < 10; i++) {
            r <<= 1;
            if (r >= 0x100) {
                r ^= 0x11b;
            }
            rcon[i] = (r << 24);
        }
    }

    private static int ROTL(int value, int shift) {
        return (value << shift) | (value >> (8 - shift));
    }

    static int[] expandKey(byte[] key, int rounds) throws IllegalArgumentException {
        if (key.length != 16) throw new IllegalArgumentException();

        int desLength = (rounds + 1) * 4;
        int[] desKey = new int[desLength];

        // Expand the key
        int sourceOffset = 0;
        for (int keyOffset = 0; keyOffset < 4; keyOffset++) {
            desKey[keyOffset] =
                    key[sourceOffset++] << 24
                            | (key[sourceOffset++] & 0xFF) << 16
                            | (key[sourceOffset++] & 0xFF) << 8
                            | key[sourceOffset++] & 0xFF;
        }

        int wordsLeft = 0;
        int rcCount = 0;
        for (int i = 4; i < desLength; i++) {
            int node = desKey[i - 1];
            if (wordsLeft == 0) {
                // RotWord, SubWord and round constant on every fourth word
                node = ((sbox[node >>> 16 & 0xFF] << 24)
                        | ((sbox[node >>> 8 & 0xFF] & 0xFF) << 16)
                        | ((sbox[node & 0xFF] & 0xFF) << 8)
                        | (sbox[node >>> 24] & 0xFF)) ^ rcon[rcCount++];
                wordsLeft = 4;
            }
            desKey[i] = node ^ desKey[i - 4];
            wordsLeft--;
        }

        return desKey;
    }

    static int[] decryptKey(byte[] key, int rounds) throws IllegalArgumentException {
        int[] es = expandKey(key, rounds);
        if (key.length != 16) throw new IllegalArgumentException();

        int[] ds = new int[(rounds + 1) * 4];
        int x = rounds * 4;

        // The last round key of the expansion comes first
        ds[0] = es[x++];
        ds[1] = es[x++];
        ds[2] = es[x++];
        ds[3] = es[x];

        int source = x - 7; // es[(rounds - 1) * 4]
        int target = 4;
        for (int round = 1; round < rounds; round++) {
            x = es[source++];
            ds[target++] = te0[sbox[x >>> 24] & 0xFF] ^ te1[sbox[(x >>> 16) & 0xFF] & 0xFF]
                    ^ te2[sbox[(x >>> 8) & 0xFF] & 0xFF] ^ te3[sbox[x & 0xFF] & 0xFF];
            x = es[source++];
            ds[target++] = te0[sbox[x >>> 24] & 0xFF] ^ te1[sbox[(x >>> 16) & 0xFF] & 0xFF]
                    ^ te2[sbox[(x >>> 8) & 0xFF] & 0xFF] ^ te3[sbox[x & 0xFF] & 0xFF];
            x = es[source++];
            ds[target++] = te0[sbox[x >>> 24] & 0xFF] ^ te1[sbox[(x >>> 16) & 0xFF] & 0xFF]
                    ^ te2[sbox[(x >>> 8) & 0xFF] & 0xFF] ^ te3[sbox[x & 0xFF] & 0xFF];
            ds[target++] = te0[sbox[(x = es[source++]) >>> 24] & 0xFF]
                    ^ te1[sbox[(x >>> 16) & 0xFF] & 0xFF] ^ te2[sbox[(x >>> 8) & 0xFF] & 0xFF]
                    ^ te3[sbox[x & 0xFF] & 0xFF];
            // Step back to the previous round key
            source -= 8;
        }

        // The first round key of the expansion comes last
        ds[target++] = es[source++];
        ds[target++] = es[source++];
        ds[target++] = es[source];
        ds[target] = es[source + 1];

        return ds;
    }

    public static byte[][] toBitPairs(int w) {
        byte[][] bb = new byte[4][]; // little Endian
        for (int i = 0; i < 4; i++) {
            int wi = w >>> (i << 3);
            bb[i] = new byte[]{
                    (byte) (wi & 0b11),
                    (byte) ((wi >> 2) & 0b11),
                    (byte) ((wi >> 4) & 0b11),
                    (byte) ((wi >> 6) & 0b11)
            };
        }
        return bb;
    }
}
