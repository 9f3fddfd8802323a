package com.d.c;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An AES decrypting input stream with permuted state columns.
 */
public class AesDecryptInputStream extends FilterInputStream {
    private static final byte[] invSBox = AesTables.invSBox;
    private static final int[] te0 = AesTables.te0;
    private static final int[] te1 = AesTables.te1;
    private static final int[] te2 = AesTables.te2;
    private static final int[] table3 = AesTables.te3;

    private final int[] state = new int[4];

    private final int rounds;
    private final int[] roundKeys;
    private final byte[][] invTables;
    private final byte[] block;
    private final byte[] outbuf;
    private int blockCounter = 1;

    private int lastByte = Integer.MAX_VALUE;
    private int pos;
    private int limit;
    private final int cycleLength;
    private final int cycleLimit;

    /**
     * @param inputStream input stream from which data is read
     * @param rounds rounds
     * @param key cipher key
     * @param invTables permutations of the state columns, inverted before use
     */
    public AesDecryptInputStream(InputStream inputStream, int rounds, byte[] key, byte[][] invTables) {
        this(inputStream, rounds, key, invTables, 100, 100);
    }

    /**
     * @param inputStream input stream from which data is read
     * @param rounds rounds
     * @param key cipher key
     * @param invTables permutations of the state columns, inverted before use
     * @param cycleLength the number of blocks per cycle that are decrypted
     * @param cycleLimit the number of blocks in a cycle; the rest pass through unchanged
     */
    public AesDecryptInputStream(InputStream inputStream, int rounds, byte[] key, byte[][] invTables,
                                    int cycleLength, int cycleLimit) {
        super(new BufferedInputStream(inputStream, 1024 * 4));
        this.rounds = rounds;
        this.block = new byte[16];
        this.outbuf = new byte[16];
        // Ensure we fill the block so we don't try to read the last byte(s) prematurely
        this.pos = this.block.length;
        this.limit = this.block.length;

        // Decryption round keys
        this.roundKeys = AesTables.decryptKey(key, rounds);

        // Create inverse tables
        byte[][] inv = new byte[invTables.length][];
        for (int table = 0; table < invTables.length; table++) {
            inv[table] = new byte[invTables[table].length];
            for (int v = 0; v < invTables[table].length; v++) {
                inv[table][invTables[table][v]] = (byte)v;
            }
        }
        this.invTables = inv;
        this.cycleLength = cycleLength;
        this.cycleLimit = cycleLimit;
    }

    public int read() throws IOException {
        fillBuffer();
        if (this.pos >= this.limit) {
            return -1;
        }
        int h = this.outbuf[this.pos++] & 255;
        return h;
    }

    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int start = off;
        int e = off + len;
        for (int i = start; i < e; i++) {
            fillBuffer();
            if (this.pos >= this.limit) {
                if (i == start) {
                    return -1;
                }
                return len - (e - i);
            }
            b[i] = this.outbuf[this.pos++];
        }
        return len;
    }

    public long skip(long n) throws IOException {
        long j = 0;
        while (j < n && read() != -1) {
            j++;
        }
        return j;
    }

    public int available() throws IOException {
        fillBuffer();
        return this.limit - this.pos;
    }

    public void close() throws IOException {
        super.close();
    }

    public boolean markSupported() {
        return false;
    }

    @Override
    public synchronized void mark(int readLimit) {
        // No-op, not supported
    }

    @Override
    public synchronized void reset() throws IOException {
        // No-op, not supported
    }

    private int fillBuffer() throws IOException {
        int read;
        if (this.lastByte == Integer.MAX_VALUE) {
            this.lastByte = this.in.read();
        }
        if (this.pos == this.block.length) {
            this.block[0] = (byte) this.lastByte;
            if (this.lastByte >= 0) {
                int k = 1;
                do {
                    read = this.in.read(this.block, k, this.block.length - k);
                    if (read <= 0) {
                        break;
                    }
                    k += read;
                } while (k < this.block.length);
                if (k < this.block.length) {
                    throw new IllegalStateException("unexpected block size");
                }
                if (this.cycleLength == this.cycleLimit) {
                    encryptBlock(this.block, this.outbuf);
                } else {
                    if (this.blockCounter <= this.cycleLength) {
                        // Decrypt current block
                        encryptBlock(this.block, this.outbuf);
                    } else {
                        System.arraycopy(this.block, 0, this.outbuf, 0, this.block.length);
                    }
                    if (this.blockCounter < this.cycleLimit) {
                        this.blockCounter++;
                    } else {
                        this.blockCounter = 1;
                    }
                }
                this.lastByte = this.in.read();
                this.pos = 0;
                this.limit = this.lastByte < 0 ? this.block.length - (this.outbuf[this.block.length - 1] & 255) : this.block.length;
            } else {
                throw new IllegalStateException("unexpected block size");
            }
        }
        return this.limit;
    }

    private void encryptBlock(byte[] inputBlock, byte[] finalized) {
        this.state[0] = (inputBlock[0] << 24 | (inputBlock[1] & 0xff) << 16
                | (inputBlock[2] & 0xff) << 8 | (inputBlock[3] & 0xff)) ^ roundKeys[0];
        this.state[1] = (inputBlock[4] << 24 | (inputBlock[5] & 0xff) << 16
                | (inputBlock[6] & 0xff) << 8 | (inputBlock[7] & 0xff)) ^ roundKeys[1];
        this.state[2] = (inputBlock[8] << 24 | (inputBlock[9] & 0xff) << 16
                | (inputBlock[10] & 0xff) << 8 | (inputBlock[11] & 0xff)) ^ roundKeys[2];
        this.state[3] = (inputBlock[12] << 24 | (inputBlock[13] & 0xff) << 16
                | (inputBlock[14] & 0xff) << 8 | (inputBlock[15] & 0xff)) ^ roundKeys[3];

        int r = 1;
        int rk = 4;

        while (r < rounds) {
            int t0 = te0[this.state[invTables[0][0]] >>> 24] ^ te1[this.state[invTables[1][0]] >>> 16 & 0xff]
                    ^ te2[this.state[invTables[2][0]] >>> 8 & 0xff] ^ table3[this.state[invTables[3][0]] & 0xff]
                    ^ roundKeys[rk];
            int t1 = te0[this.state[invTables[0][1]] >>> 24] ^ te1[this.state[invTables[1][1]] >>> 16 & 0xff]
                    ^ te2[this.state[invTables[2][1]] >>> 8 & 0xff] ^ table3[this.state[invTables[3][1]] & 0xff]
                    ^ roundKeys[rk + 1];
            int t2 = te0[this.state[invTables[0][2]] >>> 24] ^ te1[this.state[invTables[1][2]] >>> 16 & 0xff]
                    ^ te2[this.state[invTables[2][2]] >>> 8 & 0xff] ^ table3[this.state[invTables[3][2]] & 0xff]
                    ^ roundKeys[rk + 2];
            int t3 = te0[this.state[invTables[0][3]] >>> 24] ^ te1[this.state[invTables[1][3]] >>> 16 & 0xff]
                    ^ te2[this.state[invTables[2][3]] >>> 8 & 0xff] ^ table3[this.state[invTables[3][3]] & 0xff]
                    ^ roundKeys[rk + 3];
            this.state[0] = t0;
            this.state[1] = t1;
            this.state[2] = t2;
            this.state[3] = t3;
            r++;
            rk += 4;
        }

        // apply last round and map cipher state to byte array block
        int roundKey = roundKeys[rk];
        finalized[0] = (byte) ((invSBox[this.state[invTables[0][0]] >>>24] ^ (roundKey >>> 24)));
        finalized[1] = (byte) ((invSBox[this.state[invTables[1][0]] >>> 16 & 0xff] ^ (roundKey >>> 16)));
        finalized[2] = (byte) ((invSBox[this.state[invTables[2][0]] >>> 8 & 0xff] ^ (roundKey >>> 8)));
        finalized[3] = (byte) (invSBox[this.state[invTables[3][0]] & 0xff] ^ roundKey);
        roundKey = roundKeys[rk + 1];
        finalized[4] = (byte) ((invSBox[this.state[invTables[0][1]] >>> 24] ^ (roundKey >>> 24)));
        finalized[5] = (byte) ((invSBox[this.state[invTables[1][1]] >>> 16 & 0xff] ^ (roundKey >>> 16)));
        finalized[6] = (byte) ((invSBox[this.state[invTables[2][1]] >>> 8 & 0xff] ^ (roundKey >>> 8)));
        finalized[7] = (byte) (invSBox[this.state[invTables[3][1]] & 0xff] ^ roundKey);
        roundKey = roundKeys[rk + 2];
        finalized[8] = (byte) ((invSBox[this.state[invTables[0][2]] >>> 24] ^ (roundKey >>> 24)));
        finalized[9] = (byte) ((invSBox[this.state[invTables[1][2]] >>> 16 & 0xff] ^ (roundKey >>> 16)));
        finalized[10] = (byte) ((invSBox[this.state[invTables[2][2]] >>> 8 & 0xff] ^ (roundKey >>> 8)));
        finalized[11] = (byte) (invSBox[this.state[invTables[3][2]] & 0xff] ^ roundKey);
        roundKey = roundKeys[rk + 3];
        finalized[12] = (byte) ((invSBox[this.state[invTables[0][3]] >>> 24] ^ (roundKey >>> 24)));
        finalized[13] = (byte) ((invSBox[this.state[invTables[1][3]] >>> 16 & 0xff] ^ (roundKey >>> 16)));
        finalized[14] = (byte) ((invSBox[this.state[invTables[2][3]] >>> 8 & 0xff] ^ (roundKey >>> 8)));
        finalized[15] = (byte) (invSBox[this.state[invTables[3][3]] & 0xff] ^ roundKey);
    }
}
