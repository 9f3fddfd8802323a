/*
 * Reads the wrapped stream in 16-byte blocks, runs each block through a table-driven round
 * function and serves the result one byte at a time. fillBlock is the only place that reads input:
 * it keeps one byte of lookahead in nextByte, fills block, either transforms it into outBlock with
 * encryptBlock or copies it unchanged, and sets bufferLimit. read, skip and available all call
 * fillBlock first and then consume outBlock from position. Round keys come from
 * Aes.decryptKeySchedule, and the word order of each round comes from the inverted keyTables.
 */
package com.s.ej;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * TableCipherInputStream is a {@link FilterInputStream} implementation that decrypts data before
 * it is returned when {@link #read()}, {@link #read(byte[])} or {@link #read(byte[], int, int)} are called.
 *
 */
public class TableCipherInputStream extends FilterInputStream {

	/**
	 * The assignments are crossed: TABLE3 holds encTable1 and is used for bits 16..23, TABLE2
	 * holds encTable2 and is used for bits 8..15, so each byte position still reads the Aes table
	 * of the same number.
	 */
	private static final byte[] sBox = Aes.invSbox;
	private static final int[] TABLE1 = Aes.encTable0;
	private static final int[] TABLE2 = Aes.encTable2;
	private static final int[] TABLE3 = Aes.encTable1;
	private static final int[] TABLE4 = Aes.encTable3;

	/**
	 * Working words of encryptBlock; being a field, it is overwritten on every block.
	 */
	private final int[] state = new int[4];
	/**
	 * Both buffers are 16 bytes: (128 / 32) * 4.
	 */
	private final byte[] block = new byte[(128 / 32) * 4];
	private final byte[] outBlock = new byte[(128 / 32) * 4];

	// Round count and round key words.
	private final int rounds;
	/**
	 * Four words per round: words 0..3 are XORed into the input, each loop round takes the next
	 * four, and the final byte step takes four more, so at least 4 * (rounds + 1) words are read,
	 * e.g. 44 for rounds = 10.
	 */
	private final int[] roundKeys;

	// Inverted key tables.
	// There are 4 inverted arrays of bytes.
	private final byte[][] invertedKeys;
    /**
     * Block number within the current cycle, running 1..maxCount.
     */
    private int counter = 1;
    private final int mixThreshold;
    private final int maxCount;
    /**
     * Integer.MAX_VALUE means no lookahead yet; in.read only returns -1..255, so it cannot clash
     * with real data.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Starting at 16 makes the first fillBlock call read a block.
     */
    private int position = 16;
    private int bufferLimit = 16;

	/**
	 * Constructor.
	 *
	 * @param in the underlying input stream
	 * @param rounds the encipherment rounds
	 * @param key the key the round keys are derived from
	 * @param keyTables the key tables
	 * @param mixThreshold for mixing
	 * @param maxCount for mixing
	 */
	public TableCipherInputStream(
					  final InputStream in,
					  final int rounds,
					  final byte[] key,
					  final byte[][] keyTables,
					  int mixThreshold,
					  int maxCount) {

		// fillBlock makes a single-byte in.read call per block, so buffering keeps those calls
		// cheap.
		super(new BufferedInputStream(in, 4096));
		this.rounds = rounds;
		this.roundKeys = Aes.decryptKeySchedule(key, rounds);
		this.invertedKeys = invertTables(keyTables);
		this.mixThreshold = mixThreshold;
		this.maxCount = maxCount;
	}

	public TableCipherInputStream(
					  final InputStream in,
					  final int rounds,
					  final byte[] key,
					  final byte[][] keyTables) {
		// Equal threshold and count pick the branch in fillBlock that transforms every block.
		this(in, rounds, key, keyTables,100,100);
	}

	@Override
	public void close() throws IOException {
		super.close();
	}

	@Override
	public boolean markSupported() {
		return false;
	}

	@Override
	public synchronized void mark(int readAheadLimit) {}

	@Override
	public synchronized void reset() throws IOException {}


	@Override
	public int read() throws IOException {
		// A result at or below position means no bytes are left, which is end of stream.
		int bufferedSize = fillBlock();
		if (position >= bufferedSize) {
			return -1;
		}
		return outBlock[position++] & 0xFF;
	}


	@Override
	public int read(final byte[] out) throws IOException {
		return read(out,0,out.length);
	}

	@Override
	public int read(final byte[] out, final int offset, final int length) throws IOException {
		// Copies byte by byte, refilling as needed; e.g. offset 2, length 5 and only 3 bytes left:
		// the loop stops at i = 5 and returns 5 - (7 - 5) = 3.
		int n = offset + length;
		int a = offset;
		for(int i = a; i < n; i++) {
			int available = fillBlock();
			if (position >= available) {
				if (i == a) {
					return -1;
				}
				return length - (n - i);
			}
			out[i] = outBlock[position++];
		}
		return length;
	}

	@Override
	public long skip(final long length) throws IOException {
		// Skipped bytes are read and transformed like any others, so the block counter stays in
		// step.
		long n = 0;
		for(; n < length; n++) {
			if(read() == -1) {
				break;
			}
		}
		return n;
	}

	@Override
	public int available() throws IOException {
		// Counts only what is left of the current block, and may first read a new one if that
		// block is used up.
		int available = fillBlock();
		return (available - position);
	}

	/**
	 * Inverts given encryption tables.
	 *
	 * @param tables the tables to invert
	 * @return the inverted tables
	 */
	private byte[][] invertTables(byte[][] tables) {
		// For each table, retVal[i][v] = j wherever tables[i][j] == v, so each table must hold
		// each index 0..length-1 once; a negative or too large byte throws
		// ArrayIndexOutOfBoundsException.
		byte[][] retVal = new byte[tables.length][];
		for (int i = 0; i < tables.length; i++) {
			retVal[i] = new byte[tables[i].length];
			for (int j = 0; j < tables[i].length; j++) {
				retVal[i][tables[i][j]] = (byte) j;
			}
		}
		return retVal;
	}

	private int fillBlock() throws IOException {

        int count = 1;
        int read = 0;
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        // Only refill once every byte of the current block has been handed out.
        if (position == outBlock.length) {
            // read next block
            block[0] = (byte) nextByte;
            // A -1 lookahead here means the input ended exactly on a block boundary, which throws.
            if (nextByte >= 0) {
                // in.read may return fewer bytes than asked, so keep reading until the block is
                // full or the stream stops.
                do {
                    read = in.read(block, count, block.length - count);
                    if (read > 0) {
                        count += read;
                    }
                } while (read > 0 && count < block.length);
            } else {
                throw new IllegalStateException("unexpected block size");
            }
            // Input length must be a multiple of 16; a short final block throws.
            if (count == block.length) {
                // With mixThreshold 2 and maxCount 4, blocks 1 and 2 of each cycle are transformed
                // and blocks 3 and 4 are copied as they are, then counter returns to 1.
                if (mixThreshold == maxCount) {
                    encryptBlock(block, 0, outBlock, 0);
                } else {
                    if (counter <= mixThreshold) {
                        encryptBlock(block, 0, outBlock, 0);
                    } else {
                        System.arraycopy(block, 0, outBlock, 0, block.length);
                    }
                    advanceCounter();
                }

            } else {
                throw new IllegalStateException("unexpected block size");
            }

            // The new lookahead tells whether the block just filled is the last one.
            nextByte = in.read();
            position = 0;
            // On the last block, its final output byte gives how many trailing bytes to drop, e.g.
            // a value of 4 leaves 12 bytes to serve.
            bufferLimit = nextByte < 0 ? block.length - (outBlock[outBlock.length - 1] & 0xFF) : block.length;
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

	private void encryptBlock(final byte[] in, final int inOffset, final byte[] out, final int outOffset) {
			int aRound = 1;
			int aIdx;
			aIdx = 0;
			// Packs each four bytes big-endian into one word and XORs in the first four round key
			// words.
			state[0] = (in[inOffset + 0] << 24 | (in[inOffset + 1] & 255) << 16 |
					(in[inOffset + 2] & 255) << 8 | in[inOffset + 3] & 255) ^ roundKeys[0];
			state[1] = (in[inOffset + 4] << 24 | (in[inOffset + 5] & 255) << 16 |
					(in[inOffset + 6] & 255) << 8 | in[inOffset + 7] & 255) ^ roundKeys[1];
			state[2] = (in[inOffset + 8] << 24 | (in[inOffset + 9] & 255) << 16 |
					(in[inOffset + 10] & 255) << 8 | in[inOffset + 11] & 255) ^ roundKeys[2];
			state[3] = (in[inOffset + 12] << 24 | (in[inOffset + 13] & 255) << 16 |
					(in[inOffset + 14] & 255) << 8 | in[inOffset + 15] & 255) ^ roundKeys[3];
			aIdx = 4;
			// Runs rounds - 1 full table rounds; the last round is the byte step below.
			while (aRound < rounds) {
				// Encryption round with inverted key lookup.
				int v0_a = TABLE1[state[invertedKeys[0][0]] >>> 24] ^
						TABLE3[(state[invertedKeys[1][0]] >>> 16) & 255] ^
						TABLE2[(state[invertedKeys[2][0]] >>> 8) & 255] ^
						TABLE4[state[invertedKeys[3][0]] & 255] ^
						roundKeys[aIdx + 0];
				int v1_a = TABLE1[state[invertedKeys[0][1]] >>> 24] ^
						TABLE3[(state[invertedKeys[1][1]] >>> 16) & 255] ^
						TABLE2[(state[invertedKeys[2][1]] >>> 8) & 255] ^
						TABLE4[state[invertedKeys[3][1]] & 255] ^
						roundKeys[aIdx + 1];
				int v2_a = TABLE1[state[invertedKeys[0][2]] >>> 24] ^
						TABLE3[(state[invertedKeys[1][2]] >>> 16) & 255] ^
						TABLE2[(state[invertedKeys[2][2]] >>> 8) & 255] ^
						TABLE4[state[invertedKeys[3][2]] & 255] ^
						roundKeys[aIdx + 2];
				int v3_a = TABLE1[state[invertedKeys[0][3]] >>> 24] ^
						TABLE3[(state[invertedKeys[1][3]] >>> 16) & 255] ^
						TABLE2[(state[invertedKeys[2][3]] >>> 8) & 255] ^
						TABLE4[state[invertedKeys[3][3]] & 255] ^
						roundKeys[aIdx + 3];
				state[0] = v0_a;
				state[1] = v1_a;
				state[2] = v2_a;
				state[3] = v3_a;
				aRound++;
				aIdx += 4;
			}

			int kIdx = aIdx;
			// Last round: one sBox lookup per byte XORed with the matching byte of the round key
			// word; the byte cast drops the upper bits, so the shifts need no mask.
			out[outOffset + 0] = (byte) (sBox[state[invertedKeys[0][0]] >>> 24] ^ roundKeys[kIdx] >>> 24);
			out[outOffset + 1] =
					(byte) (sBox[(state[invertedKeys[1][0]] >>> 16) & 255] ^ roundKeys[kIdx] >>> 16);
			out[outOffset + 2] =
					(byte) (sBox[(state[invertedKeys[2][0]] >>> 8) & 255] ^ roundKeys[kIdx] >>> 8);
			out[outOffset + 3] = (byte) (sBox[state[invertedKeys[3][0]] & 255] ^ roundKeys[kIdx]);
			out[outOffset + 4] = (byte) (sBox[state[invertedKeys[0][1]] >>> 24] ^ roundKeys[kIdx + 1] >>> 24);
			out[outOffset + 5] =
					(byte) (sBox[(state[invertedKeys[1][1]] >>> 16) & 255] ^ roundKeys[kIdx + 1] >>> 16);
			out[outOffset + 6] =
					(byte) (sBox[(state[invertedKeys[2][1]] >>> 8) & 255] ^ roundKeys[kIdx + 1] >>> 8);
			out[outOffset + 7] = (byte) (sBox[state[invertedKeys[3][1]] & 255] ^ roundKeys[kIdx + 1]);
			out[outOffset + 8] = (byte) (sBox[state[invertedKeys[0][2]] >>> 24] ^ roundKeys[kIdx + 2] >>> 24);
			out[outOffset + 9] =
					(byte) (sBox[(state[invertedKeys[1][2]] >>> 16) & 255] ^ roundKeys[kIdx + 2] >>> 16);
			out[outOffset + 10] =
					(byte) (sBox[(state[invertedKeys[2][2]] >>> 8) & 255] ^ roundKeys[kIdx + 2] >>> 8);
			out[outOffset + 11] = (byte) (sBox[state[invertedKeys[3][2]] & 255] ^ roundKeys[kIdx + 2]);
			out[outOffset + 12] =
					(byte) (sBox[state[invertedKeys[0][3]] >>> 24] ^ roundKeys[kIdx + 3] >>> 24);
			out[outOffset + 13] =
					(byte) (sBox[(state[invertedKeys[1][3]] >>> 16) & 255] ^ roundKeys[kIdx + 3] >>> 16);
			out[outOffset + 14] =
					(byte) (sBox[(state[invertedKeys[2][3]] >>> 8) & 255] ^ roundKeys[kIdx + 3] >>> 8);
			out[outOffset + 15] = (byte) (sBox[state[invertedKeys[3][3]] & 255] ^ roundKeys[kIdx + 3]);
	}
}
