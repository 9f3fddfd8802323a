package com.d.c;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that descrambles blocks of 4 to 8 bytes by XOR with a pseudo-random state.
 */
public class XorBlockInputStream extends FilterInputStream {
    public static int cachedMemory;
    public static int callCounter;

    private long[] state;
    private long[] keyState;
    private int blockCount = 1;
    private byte[] buffer;
    private int lastByte = Integer.MAX_VALUE;
    private int pos;
    private int limit;
    private final int blockSize;
    private final int cycleLength;
    private final int cycleLimit;
    private short keyIndex;

    /**
     * @param inputStream input stream from which data is read
     * @param keyA seed for the first state
     * @param keyB seed for the second state
     * @param blockHint block size hint
     * @param readSkip second seed for the second state
     * @param keySeed additional seed value
     * @throws IOException on read error
     */
    public XorBlockInputStream(InputStream inputStream, int keyA, int keyB, short blockHint,
                       int readSkip, int keySeed) throws IOException {
        this(inputStream, keyA, keyB, blockHint, readSkip, keySeed, 100, 100);
    }

    /**
     * @param inputStream input stream from which data is read
     * @param keyA seed for the first state
     * @param keyB seed for the second state
     * @param blockHint block size hint
     * @param readSkip second seed for the second state
     * @param keySeed additional seed value
     * @param cycleLength the number of blocks per cycle that are descrambled
     * @param cycleLimit the number of blocks in a cycle; the rest pass through unchanged
     * @throws IOException on read error
     */
    public XorBlockInputStream(InputStream inputStream, int keyA, int keyB, short blockHint, int readSkip,
                       int keySeed, int cycleLength, int cycleLimit) throws IOException {
        super(new BufferedInputStream(inputStream, 1024 * 4));
        this.blockSize = Math.min(Math.max(blockHint, 4), 8);
        this.buffer = new byte[this.blockSize];
        this.state = new long[4];
        this.keyState = new long[4];

        // Ensure we fill the block so we don't try to read the last byte(s) prematurely
        this.pos = this.blockSize;
        this.limit = this.blockSize;
        this.state = StateMixer.initState(keyA ^ keySeed, this.blockSize ^ keySeed);
        this.keyState = StateMixer.initState(keyB ^ keySeed, readSkip ^ keySeed);
        this.cycleLength = cycleLength;
        this.cycleLimit = cycleLimit;
    }

    public int read() throws IOException {
        fillBuffer();
        if (this.pos >= this.limit) {
            return -1;
        }
        int h = this.buffer[this.pos++] & 255;
        return h;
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
            b[i] = this.buffer[this.pos++];
        }
        return len;
    }

    public long skip(long n) throws IOException {
        long i = 0;
        while (i < n && read() != -1) {
            i++;
        }
        return i;
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return this.limit - this.pos;
    }

    public boolean markSupported() {
        return false;
    }

    private void mixBlock() {
        // Modify the state by mixing the key
        StateMixer.mixState(this.state, this.keyState, this.keyIndex);

        // Perform step on each byte to modify bytes based on state
        for (int i = 0; i < this.blockSize; i++) {
            this.buffer[i] = (byte) ((long) this.buffer[i] ^ ((this.state[this.keyIndex] >> (i << 3)) & 0b11111111));
        }

        // Force bounds of the state index
        this.keyIndex = (short) ((keyIndex + 1) % 4);
    }

    private int fillBuffer() throws IOException {
        int read;
        if (this.lastByte == Integer.MAX_VALUE) {
            this.lastByte = this.in.read();
        }
        if (this.pos == this.blockSize) {
            this.buffer[0] = (byte) this.lastByte;
            if (this.lastByte >= 0) {
                int k = 1;
                do {
                    read = this.in.read(this.buffer, k, this.blockSize - k);
                    if (read <= 0) {
                        break;
                    }
                    k += read;
                } while (k < this.blockSize);
                if (k < this.blockSize) {
                    throw new IllegalStateException("unexpected block size");
                }
                if (this.cycleLength == this.cycleLimit) {
                    mixBlock();
                } else {
                    if (this.blockCount <= this.cycleLength) {
                        // Mix current byte block
                        mixBlock();
                    }
                    if (this.blockCount < this.cycleLimit) {
                        this.blockCount++;
                    } else {
                        this.blockCount = 1;
                    }
                }
                this.lastByte = this.in.read();
                this.pos = 0;
                this.limit = this.lastByte < 0 ? this.blockSize - (this.buffer[this.blockSize - 1] & 255) : this.blockSize;
            } else {
                throw new IllegalStateException("unexpected block size");
            }
        }
        return this.limit;
    }

    // Refreshes the cached total memory only once every 6768095 calls
    public static int sampleMemory() {
        int slot = (callCounter++) % 6768095;
        if (slot != 0) {
            return cachedMemory;
        }
        cachedMemory = (int) Runtime.getRuntime().totalMemory();
        return cachedMemory;
    }
}
