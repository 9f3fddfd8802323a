/*
 * Parses proximity support bytes from the card into public fields: a flag set from the first byte,
 * a shifted level, a second level byte and a tail copy. Each byte index comes from a no-argument
 * method called by reflection on a FlagSet.Flag constant, with the method name built by
 * decodeName. Data of four bytes or more is parsed; shorter data yields zero levels, a one-byte
 * zero tail and all flags false. clear, toByteArray and toString use the same backing array, while
 * copy works on a duplicate.
 */
package com.s.carddata;

import com.s.data.SensitiveData;
import com.s.memory.ByteWiper;
import com.s.model.FlagSet;
import com.s.dx.ByteCodec;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

/**
 * Proximity support data read from the card. The first byte holds a set of flags,
 * the following bytes hold levels and the remaining tail.
 */
public final class ProximitySupportData implements SensitiveData {
    private static final byte[] ENCODED_NAME = {};
    private static final int KEY_OFFSET;
    private final byte[] data;
    /**
     * The data must be longer than this, so at least four bytes, before any field is read from it.
     */
    private final int headSize;
    /**
     * The right shift applied to the byte read for firstShifted.
     */
    private final int levelShift;
    /**
     * A flag indicating whether the data array is longer than the minimum size.
     */
    public final boolean hasMinLength;
    private final FlagSet layout;
    public final int firstShifted;
    private final int secondFlag;
    public final byte[] tailBytes;
    public final boolean indicesValid;
    public final boolean thirdFlag;
    public final boolean tamperFlag;

    static {
        KEY_OFFSET = 165;
    }

    public ProximitySupportData(byte[] data) {
        try {
            this.data = data;
            headSize = 3;
            levelShift = 3;
            int length = this.data.length;
            boolean valid = true;
            hasMinLength = length > headSize;
            // Short data gets an empty FlagSet, so every isSet check below returns false.
            layout = hasMinLength ? new FlagSet(ArraysKt.first(this.data)) : new FlagSet();
            Throwable error;
            decode: {
                // Each flag's byte index comes from a method of the flag looked up by its encoded name
                int shifted;
                if (hasMinLength) {
                    byte[] bytes = this.data;
                    FlagSet.Flag flag = FlagSet.Flag.SECOND;
                    int index;
                    try {
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        Object[] name = new Object[1];
                        decodeName(seed, seedCopy, (byte) seedCopy, name);
                        // The invoked method returns the byte index as an Integer; any failure in
                        // lookup, naming or invocation jumps to the end of the decode block.
                        index = (Integer) FlagSet.Flag.class.getMethod((String) name[0], null)
                                .invoke(flag, null);
                    } catch (Throwable failure) {
                        error = failure;
                        break decode;
                    }
                    // Example: a byte of 0x2A (42) shifted right by 3 gives 5, and any byte below
                    // 8 gives 0.
                    shifted = ByteCodec.toUnsignedInt(bytes[index]) >> levelShift;
                } else {
                    shifted = 0;
                }
                firstShifted = shifted;
                int level;
                if (hasMinLength) {
                    byte[] bytes = this.data;
                    FlagSet.Flag flag = FlagSet.Flag.THIRD;
                    int index;
                    try {
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        Object[] name = new Object[1];
                        decodeName(seed, seedCopy, (byte) seedCopy, name);
                        index = (Integer) FlagSet.Flag.class.getMethod((String) name[0], null)
                                .invoke(flag, null);
                    } catch (Throwable failure) {
                        error = failure;
                        break decode;
                    }
                    level = ByteCodec.toUnsignedInt(bytes[index]);
                } else {
                    level = 0;
                }
                secondFlag = level;
                byte[] tail;
                if (hasMinLength) {
                    byte[] bytes = this.data;
                    FlagSet.Flag flag = FlagSet.Flag.FOURTH;
                    int index;
                    try {
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        Object[] name = new Object[1];
                        decodeName(seed, seedCopy, (byte) seedCopy, name);
                        index = (Integer) FlagSet.Flag.class.getMethod((String) name[0], null)
                                .invoke(flag, null);
                    } catch (Throwable failure) {
                        error = failure;
                        break decode;
                    }
                    // Copies from the looked-up index through the end of the data, so the tail
                    // length shrinks as the index grows.
                    tail = ArraysKt.copyOfRange(bytes, index, this.data.length);
                } else {
                    // Short data still gets a non-empty tail holding a single zero byte.
                    tail = new byte[]{0};
                }
                tailBytes = tail;
                // True only when the FIRST flag is set and both firstShifted and secondFlag are
                // above zero; short data therefore always gives false.
                indicesValid = !layout.isSet(FlagSet.Flag.FIRST) || firstShifted <= 0 || secondFlag <= 0 ? false : valid;
                thirdFlag = layout.isSet(FlagSet.Flag.THIRD);
                tamperFlag = layout.isSet(FlagSet.Flag.SECOND);
                return;
            }
            // Reflection wraps an exception thrown inside the invoked method, so its cause is
            // rethrown to surface that exception; without a cause the failure itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave the constructor undeclared; its return
            // type only lets this throw statement compile.
            throw sneakyThrow(thrown);
        }
    }

    public final String toDisplayString() {
        return SensitiveData.DefaultImpls.toDisplayString(this);
    }

    @Override
    public final void clear() {
        // Wipes the backing array in place; because toByteArray returns this same array, any
        // caller holding it sees the wiped bytes.
        ByteWiper.wipe(data);
    }

    @Override
    public final byte[] toByteArray() {
        return data;
    }

    @Override
    public final String toString() {
        return toDisplayString();
    }

    /** Returns an instance backed by a copy of the data. */
    public final ProximitySupportData copy() {
        byte[] bytes;
        // The new instance parses its own copy of the array, so clearing one instance leaves the
        // other intact.
        return new ProximitySupportData(Arrays.copyOf(bytes = this.data, bytes.length));
    }

    /** Decodes a method name from {@link #ENCODED_NAME} into {@code out[0]}. */
    private static void decodeName(byte lengthSeed, short valueSeed, short indexSeed, Object[] out) {
        // With zero seeds the name is 7 bytes long, reading starts at index 4 of the encoded table
        // and the first byte value is 111.
        int length = 7 - lengthSeed * 3;
        int index = indexSeed * 3 + 4;
        byte[] source = ENCODED_NAME;
        int value = 111 - valueSeed * 2;
        byte[] decoded = new byte[length];
        int position;
        if (source == null) {
            int next = index;
            next++;
            value = length + -index - 1;
            index = next;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // Each pass stores the current value, and the loop stops once the length is filled.
            decoded[position] = (byte) value;
            if (next == length) {
                // The hibyte form of the String constructor makes each char its byte value taken
                // as unsigned, with a zero high byte.
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = source[index];
            index++;
            // Each next value is the previous value minus the table byte, minus one more.
            value = value + -delta - 1;
            position = next;
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable is rethrown unchanged whatever its type.
        throw (T) thrown;
    }
}
