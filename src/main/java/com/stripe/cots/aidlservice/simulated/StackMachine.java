/*
 * Interprets one operation code per call to step, moving values between the public fields (arity,
 * result, output, register) and five parallel typed arrays. All five arrays share writeIndex and
 * readIndex, so an int push also advances the position used for objects. Object slots 4 and 5 hold
 * the constructor arguments and slot 6 is a spill slot, so the push area must stay below slot 4 to
 * keep them. readIndex starts at -1, so code 3 must run before codes 4 or 15.
 */
package com.stripe.cots.aidlservice.simulated;

/**
 * Small stack-based interpreter: each operation code pushes, pops or combines values
 * on typed operand stacks.
 */
public class StackMachine {
    public Object output;
    public int arity;
    public Object result;
    public int register;

    private final int[] intStack = new int[7];
    private final long[] longStack = new long[7];
    private final float[] floatStack = new float[7];
    private final double[] doubleStack = new double[7];
    private final Object[] objectStack = new Object[7];
    private int writeIndex;
    private int readIndex;

    public StackMachine(Object initialValue, Object metadata) {
        objectStack[4] = initialValue;
        objectStack[5] = metadata;
        writeIndex = 0;
        readIndex = -1;
    }

    public int step(int operationId) {
        switch (operationId) {
            case 1:
                objectStack[writeIndex++] = result;
                return 0;
            case 2:
                objectStack[writeIndex++] = objectStack[4];
                return 0;
            case 3:
                // Drops arity entries and points readIndex at the first dropped one, e.g.
                // writeIndex 5 and arity 2 give both 3.
                readIndex = writeIndex -= arity;
                return 0;
            case 4: {
                // Hands out the entry at readIndex, clears it and moves on, so repeated code 4
                // after code 3 returns the dropped entries in push order.
                final Object sentinel = objectStack[readIndex];
                objectStack[readIndex] = null;
                output = sentinel;
                ++readIndex;
                return 0;
            }
            case 5: {
                final Object popped = objectStack[--writeIndex];
                objectStack[writeIndex] = null;
                // Parks the popped object in spill slot 6, from which code 6 pushes it back.
                objectStack[6] = popped;
                return 0;
            }
            case 6:
                objectStack[writeIndex++] = objectStack[6];
                return 0;
            case 7:
                // Net effect is one pushed 0: both 2s are pushed, then folded into 2 % 2 one slot
                // above the start.
                intStack[writeIndex++] = 2;
                intStack[writeIndex++] = 2;
                intStack[--writeIndex - 1] = intStack[writeIndex - 1] % intStack[writeIndex];
                return 0;
            case 8:
                objectStack[--writeIndex] = null;
                return 0;
            case 9:
                return 0;
            case 10: {
                final Object value = objectStack[writeIndex - 1];
                objectStack[writeIndex - 1] = null;
                output = value;
                return 0;
            }
            case 11:
                intStack[writeIndex++] = arity;
                return 0;
            case 12:
                intStack[writeIndex++] = 97;
                return 0;
            case 13:
                intStack[--writeIndex - 1] = intStack[writeIndex - 1] + intStack[writeIndex];
                return 0;
            case 14:
                // The left index is taken before the right side runs, so writeIndex - 2 names the
                // old top: the top is duplicated, then 128 is pushed for a following code 16.
                intStack[writeIndex++] = intStack[writeIndex - 2];
                intStack[writeIndex++] = 128;
                return 0;
            case 15:
                register = intStack[readIndex++];
                return 0;
            case 16:
                // Pops two ints and leaves the lower modulo the upper, e.g. 7 then 3 becomes 1.
                intStack[--writeIndex - 1] = intStack[writeIndex - 1] % intStack[writeIndex];
                return 0;
            case 17:
                register = intStack[--writeIndex] != 0 ? 0 : 1;
                return 0;
            case 18:
                intStack[writeIndex++] = 2;
                // Folds 2 into the previous top, leaving its parity, e.g. 7 becomes 1.
                intStack[--writeIndex - 1] = intStack[writeIndex - 1] % intStack[writeIndex];
                return 0;
            default:
                // Unknown operation codes are handed back unchanged.
                return operationId;
        }
    }
}
