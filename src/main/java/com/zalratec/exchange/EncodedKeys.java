/*
 * Produces a ComponentKey whose name is decoded at construction time from packed int data by a
 * 16-round Feistel-style block routine that works on shared BlockCipherState fields. The
 * constructor decodes two inputs. It keeps the first string in name and uses the second as the
 * key's name within the current KeyScope. getConnection then returns that key.
 */
package com.zalratec.exchange;

import android.graphics.Color;

import com.zalratec.cipher.BlockCipherState;
import com.zalratec.keys.ComponentKey;
import com.zalratec.keys.KeyScope;

public final class EncodedKeys {
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * decrypt clones this table on every call, so changes made to the copy never reach the shared
     * table.
     */
    private static int[] keyTable = new int[]{};
    private final String name;
    private ComponentKey connection;

    public EncodedKeys() {
        int[] data1 = new int[]{-787914778, -1962087515};
        // Color.green(0) is 0, so the length is 4: the two ints form one block of four chars, and
        // all four are kept.
        int outerLen1 = 4 + Color.green(0);
        Object[] ret1 = new Object[1];
        decrypt(data1, outerLen1, ret1);
        this.name = ((String) ret1[0]).intern();
        int[] data2 = new int[]{-787914778, -1962087515};
        int outerLen2 = 4 + Color.red(0);
        Object[] ret2 = new Object[1];
        decrypt(data2, outerLen2, ret2);
        String keyName = ((String) ret2[0]).intern();
        this.connection = new ComponentKey(KeyScope.current(), keyName);
    }

    public final ComponentKey getConnection() {
        // stateB never changes, so the sum stays even and the throwing branch is never taken.
        int next = stateB + 61;
        stateA = next % 128;
        if (next % 2 == 0) {
            return this.connection;
        }
        ((EncodedKeys) null).baseHashCode();
        throw null;
    }

    private static void decrypt(int[] facts, int len, Object[] ret) {
        String result;
        // index, left and right are static fields of BlockCipherState, so the lock keeps
        // concurrent decodes from overwriting each other's state.
        synchronized (BlockCipherState.lock) {
            int round;
            char[] block = new char[4];
            char[] output = new char[(facts.length << 1)];
            int[] keyCopy = (int[]) keyTable.clone();
            // Each pass consumes two ints as one 64-bit block made of two 32-bit halves.
            for (BlockCipherState.index = 0; BlockCipherState.index < facts.length; BlockCipherState.index += 2) {
                block[0] = (char) (facts[BlockCipherState.index] >> 16);
                block[1] = (char) facts[BlockCipherState.index];
                block[2] = (char) (facts[BlockCipherState.index + 1] >> 16);
                block[3] = (char) facts[BlockCipherState.index + 1];
                // Chars are unsigned, so shifting the high half back up and adding the low half
                // rebuilds each original int exactly.
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.rotateKey(keyCopy);
                // Sixteen Feistel rounds, swapping the halves after each.
                for (round = 0; round < 16; round++) {
                    BlockCipherState.left ^= keyCopy[round];
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left) ^ BlockCipherState.right;
                    BlockCipherState.left ^= BlockCipherState.right;
                    BlockCipherState.right ^= BlockCipherState.left;
                    BlockCipherState.left ^= BlockCipherState.right;
                }
                // These three XORs undo the swap made by the last round before the final key words
                // are applied.
                BlockCipherState.left ^= BlockCipherState.right;
                BlockCipherState.right ^= BlockCipherState.left;
                BlockCipherState.left ^= BlockCipherState.right;
                BlockCipherState.right ^= keyCopy[16];
                BlockCipherState.left ^= keyCopy[17];
                int L = BlockCipherState.left;
                int R = BlockCipherState.right;
                // The unsigned shift splits each half back into two 16-bit chars without sign
                // extension.
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.rotateKey(keyCopy);
                // The index steps by 2 and each block writes 4 chars, so a block's output starts
                // at 2*index: the block at index 2 fills output positions 4 to 7.
                output[BlockCipherState.index << 1] = block[0];
                output[(BlockCipherState.index << 1) + 1] = block[1];
                output[(BlockCipherState.index << 1) + 2] = block[2];
                output[(BlockCipherState.index << 1) + 3] = block[3];
            }
            // len trims the output; with two ints and a length of 4, the whole decoded block is
            // returned.
            result = new String(output, 0, len);
        }
        ret[0] = result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
