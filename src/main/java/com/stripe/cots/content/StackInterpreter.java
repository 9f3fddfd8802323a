/*
 * Runs one operation code per call to execute, exchanging values between the public fields and
 * five parallel typed arrays. input, buildLong and offset feed values in, and output, result and
 * lastLong carry them out. The arrays share top and readIndex, so a push on one lane advances the
 * position for all. Object slots 6 to 11 hold constructor arguments and long slots 7, 12 and 15
 * are spill slots, so the push area must stay below slot 6. Code 3 must set readIndex before codes
 * 4, 8 or 13 read from it.
 */
package com.stripe.cots.content;

/**
 * Small stack-based interpreter: each operation code pushes, pops or combines values
 * on typed operand stacks.
 */
public class StackInterpreter {
    public Object input;
    public long buildLong;
    public Object output;
    public int result;
    public long lastLong;
    public int offset;

    private final int[] intStack = new int[17];
    private final long[] longStack = new long[17];
    private final float[] floatStack = new float[17];
    private final double[] doubleStack = new double[17];
    private final Object[] objectStack = new Object[17];
    private int top;
    private int readIndex;

    /**
     * Every constructor stores its arguments in object slots from 6 upward in order, e.g. a fifth
     * argument lands in slot 10, which code 2 also overwrites.
     */
    public StackInterpreter(Object initialValue) {
        objectStack[6] = initialValue;
        top = 0;
        readIndex = -1;
    }

    public StackInterpreter(Object first, Object second) {
        objectStack[6] = first;
        objectStack[7] = second;
        top = 0;
        readIndex = -1;
    }

    public StackInterpreter(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        objectStack[6] = first;
        objectStack[7] = second;
        objectStack[8] = third;
        objectStack[9] = fourth;
        objectStack[10] = fifth;
        objectStack[11] = sixth;
        top = 0;
        readIndex = -1;
    }

    public StackInterpreter(Object first, Object second, Object third) {
        objectStack[6] = first;
        objectStack[7] = second;
        objectStack[8] = third;
        top = 0;
        readIndex = -1;
    }

    public StackInterpreter(Object first, Object second, Object third, Object fourth) {
        objectStack[6] = first;
        objectStack[7] = second;
        objectStack[8] = third;
        objectStack[9] = fourth;
        top = 0;
        readIndex = -1;
    }

    public StackInterpreter(Object first, Object second, Object third, Object fourth, Object fifth) {
        objectStack[6] = first;
        objectStack[7] = second;
        objectStack[8] = third;
        objectStack[9] = fourth;
        objectStack[10] = fifth;
        top = 0;
        readIndex = -1;
    }

    public int execute(int operationId) {
        switch (operationId) {
            case 1:
                objectStack[top++] = input;
                return 0;
            case 2: {
                // Pops the top object, copies it into slot 10 and pushes it back, so the stack is
                // unchanged but slot 10 now holds that object.
                final Object value = objectStack[--top];
                objectStack[top] = null;
                objectStack[10] = value;
                objectStack[top++] = objectStack[10];
                return 0;
            }
            case 3:
                // Drops offset entries and makes readIndex their lowest position, from which codes
                // 4, 8 and 13 read upward.
                readIndex = top -= offset;
                return 0;
            case 4: {
                final Object sentinel = objectStack[readIndex];
                objectStack[readIndex] = null;
                output = sentinel;
                ++readIndex;
                return 0;
            }
            case 5:
                longStack[top++] = buildLong;
                return 0;
            case 6:
                longStack[12] = longStack[--top];
                return 0;
            case 7:
                objectStack[top++] = objectStack[6];
                return 0;
            case 8:
                lastLong = longStack[readIndex++];
                return 0;
            case 9:
                objectStack[--top] = null;
                // Clears the top object and stores the long saved by code 6 at the same position,
                // so the slot changes lane while top stays put.
                longStack[top++] = longStack[12];
                return 0;
            case 10:
                longStack[7] = longStack[--top];
                return 0;
            case 11:
                intStack[top++] = offset;
                return 0;
            case 12:
                objectStack[--top] = null;
                longStack[top++] = longStack[7];
                return 0;
            case 13:
                result = intStack[readIndex++];
                return 0;
            case 14:
                longStack[15] = longStack[--top];
                // Moves the top long into spill slot 15 and puts int 64 at the same position; code
                // 18 pushes the saved long back.
                intStack[top++] = 64;
                return 0;
            case 15:
                intStack[top++] = 7176;
                return 0;
            case 16:
                longStack[top++] = 0L;
                return 0;
            case 17:
                // The left index is fixed before the subtraction, so the lower int minus the upper
                // replaces both, e.g. 10 and 3 give 7.
                intStack[--top - 1] -= intStack[top];
                return 0;
            case 18:
                longStack[top++] = longStack[15];
                return 0;
            case 19:
                intStack[top++] = 27178;
                return 0;
            case 20: {
                // Pops two longs, turns their comparison into -1, 0 or 1 and adds that to the int
                // beneath, e.g. int 5 under longs 3 and 9 becomes 4.
                final long lhs = longStack[--top - 1];
                final long rhs = longStack[top];
                intStack[top - 1] =
                        (lhs < rhs) ? -1 : (lhs == rhs) ? 0 : 1;
                intStack[--top - 1] += intStack[top];
                return 0;
            }
            case 21:
                objectStack[--top] = null;
                return 0;
            case 22:
                intStack[top++] = 1;
                return 0;
            case 23:
                intStack[top++] = 2;
                intStack[top++] = 2;
                // Net effect is one pushed 0, since the two 2s fold into 2 % 2.
                intStack[--top - 1] = intStack[top - 1] % intStack[top];
                return 0;
            case 24:
                return 0;
            case 25:
                // Copies the top int into result without popping it, unlike code 31.
                result = intStack[top - 1];
                return 0;
            case 26:
                intStack[top++] = 53;
                return 0;
            case 27:
                intStack[--top - 1] += intStack[top];
                // Adds the top two ints, then duplicates the sum, e.g. 4 and 6 leave 10 and 10.
                intStack[top++] = intStack[top - 2];
                return 0;
            case 28:
                intStack[top++] = 128;
                // Leaves the top int modulo 128, e.g. 300 becomes 44.
                intStack[--top - 1] = intStack[top - 1] % intStack[top];
                return 0;
            case 29:
                intStack[top++] = 2;
                return 0;
            case 30:
                intStack[--top - 1] = intStack[top - 1] % intStack[top];
                return 0;
            case 31:
                // Pops an int and sets result to 1 when it was zero, 0 otherwise.
                result = intStack[--top] != 0 ? 0 : 1;
                return 0;
            case 32: {
                final Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                output = value;
                return 0;
            }
            case 33:
                intStack[top++] = 2;
                intStack[--top - 1] = intStack[top - 1] % intStack[top];
                // After the top int becomes its parity, the object at that position is cleared and
                // top drops by one, so the parity stays in the int lane at index top.
                objectStack[--top] = null;
                return 0;
            case 34:
                intStack[top++] = 2;
                intStack[--top - 1] = intStack[top - 1] % intStack[top];
                return 0;
            case 35:
                intStack[--top - 1] = intStack[top - 1] % intStack[top];
                objectStack[--top] = null;
                return 0;
            case 36:
                intStack[top++] = 0;
                return 0;
            case 37:
                intStack[--top - 1] += intStack[top];
                return 0;
            case 38:
                intStack[top++] = 2;
                intStack[top++] = 2;
                return 0;
            default:
                // Unknown operation codes are handed back unchanged.
                return operationId;
        }
    }
}
