package com.s.ej;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * ChainedBlockInputStream is a {@link FilterInputStream} implementation that decrypts data before
 * it is returned when {@link #read()}, {@link #read(byte[])} or {@link #read(byte[], int, int)} are called.
 *
 */
public class ChainedBlockInputStream extends FilterInputStream {

    private final int blockLength;
    private short round;
    private byte[] block;
    private long[] keyStateA;
    private long[] keyStateB;
    private int counter;
    private final int mixThreshold;
    private final int maxCount;
    private int pendingByte;
    private int position;
    private int bufferLimit;

    /**
     * Constructor.
     *
     * @param in the underlying input stream
     * @param keyALow the first key word
     * @param keyAHigh the second key word
     * @param blockLength the length of the stream blocks in bytes, clamped to 4..8
     * @param keyBLow the third key word
     * @param keyMask the value XORed into every key word
     */
    public ChainedBlockInputStream(final InputStream in, final int keyALow, final int keyAHigh, final short blockLength,
                             final int keyBLow, final int keyMask) throws IOException {
        this(in, keyALow, keyAHigh, blockLength, keyBLow, keyMask, 100, 100);
    }

    /**
     * Constructor.
     *
     * @param in the underlying input stream
     * @param keyALow the first key word
     * @param keyAHigh the second key word
     * @param blockLength the length of the stream blocks in bytes, clamped to 4..8
     * @param keyBLow the third key word
     * @param keyMask the value XORed into every key word
     * @param mixThreshold for mixing
     * @param maxCount for mixing
     */
    public ChainedBlockInputStream(final InputStream in, final int keyALow, final int keyAHigh, final short blockLength,
                             final int keyBLow, final int keyMask, final int mixThreshold,
                             final int maxCount) throws IOException {
        super(new BufferedInputStream(in, 4096));
        this.counter = 1;
        this.pendingByte = Integer.MAX_VALUE;
        this.blockLength = Math.min(Math.max(blockLength, 4), 8);
        this.block = new byte[this.blockLength];
        this.keyStateA = new long[4];
        this.keyStateB = new long[4];
        this.position = this.blockLength;
        this.bufferLimit = this.blockLength;
        keyStateA = KeySchedule.expandKey(keyALow ^ keyMask, this.blockLength ^ keyMask);
        keyStateB = KeySchedule.expandKey(keyAHigh ^ keyMask, keyBLow ^ keyMask);
        this.mixThreshold = mixThreshold;
        this.maxCount = maxCount;
    }

    @Override
    public int read() throws IOException {
        int available = fillBuffer();
        if (position >= available) {
            return -1;
        }
        return block[position++] & 0xFF;
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        int n = offset + length;
        int a = offset;
        for (int i = a; i < n; i++) {
            int available = fillBuffer();
            if (position >= available) {
                if (i == a) {
                    return -1;
                }
                return length - (n - i);
            }
            buffer[i] = block[position++];
        }
        return length;
    }

    @Override
    public long skip(final long length) throws IOException {
        long n = 0;
        for (; n < length; n++) {
            if (read() == -1) {
                break;
            }
        }
        return n;
    }

    @Override
    public int available() throws IOException {
        int available = fillBuffer();
        return (available - position);
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void mixState() {
        KeySchedule.mixRound(keyStateA, keyStateB, round);

        int v = 0;
        long tmp = 0;
        for (int i = 0; i < blockLength; i++) {
            v = i * 8;
            tmp = (long) (block[i] ^ ((keyStateA[round] >> v) & 0xFF));
            block[i] = (byte) tmp;
        }
        round = (short) ((round + 1) % 4);
    }

    private int fillBuffer() throws IOException {
        boolean newBlock = false;
        int count = 1;
        int read = 0;
        if (pendingByte == Integer.MAX_VALUE) {
            pendingByte = in.read();
        }
        if (position == blockLength) {
            // read next block
            block[0] = (byte) pendingByte;
            if (pendingByte >= 0) {


                do {
                    read = in.read(block, count, blockLength - count);
                    if (read > 0) {
                        count += read;
                    }
                } while (read > 0 && count < blockLength);

                newBlock = true;
            } else {
                throw new IllegalStateException("unexpected block size");
            }

            if (newBlock) {
                if (count == blockLength) {
                    if (mixThreshold == maxCount) {
                        mixState();
                    } else {
                        if (counter <= mixThreshold) {
                            mixState();
                        }
                        advanceCounter();
                    }
                } else {
                    throw new IllegalStateException("unexpected block size");
                }
            }
            pendingByte = in.read();
            position = 0;
            bufferLimit = pendingByte < 0 ? blockLength - (block[blockLength - 1] & 0xFF) : blockLength;
        }
        return bufferLimit;
    }

    private void advanceCounter() {
        if (counter < maxCount) {
            counter++;
        } else {
            counter = 1;
        }

    }

}
