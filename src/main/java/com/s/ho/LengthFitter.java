/*
 * Pads or trims a Payload to an exact byte length, where the PaddingMethod chooses which end
 * changes and the fill byte. fitToLength compares the two sizes and hands off to pad or trim. Both
 * of those first get an index into PaddingMethod.values() by calling a no-argument Enum method
 * reflectively on the given constant, and they get that method's name from decode. decode runs
 * sixteen rounds over each pair of characters, using the four static key fields and cached
 * reflective step methods from MethodCache.
 */
package com.s.ho;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.s.ej.IndexHolder;
import com.s.ep.Payload;
import com.s.h.MethodCache;
import com.gardatia.tags.PaddingMethod;

import java.lang.reflect.Method;
import java.util.Arrays;

public class LengthFitter {
    // Key material used by decode().
    private static char secondMixKey = '\u8f33';
    private static char secondShiftKey = '\u751a';
    private static char firstMixKey = '\udb5a';
    private static char firstShiftKey = '\u2e81';

    public static Payload fitToLength(Payload value, int length, PaddingMethod method) {
        // A null value or null method gives an empty payload, allocate(0), instead of an
        // exception.
        if ((value != null) && (method != null)) {
            int size = value.length();
            if (size == length) { //equal
                // The same instance is returned, so the caller shares it with the input.
                return value;
            } else if (size < length) { //padding
                return Payload.wrap(pad(value.bytes(), length, method));
            } else { //trim
                return Payload.copyOf(trim(value, length, method));
            }
        } else {
            return Payload.allocate(0);
        }
    }

    public static byte[] pad(byte[] resultValue, int targetSize, PaddingMethod method) {
        // Input that is already longer than the target comes back unchanged, because pad never
        // trims.
        if (resultValue.length > targetSize) return resultValue;
        int constantIndex;
        try {
            Object[] methodName = new Object[1];
            // The Enum method name comes from decode, and the Integer it returns selects the
            // constant that the switch below uses.
            decode(7 - (ViewConfiguration.getPressedStateDuration() >> 16), "", methodName);
            constantIndex = (Integer) Enum.class.getMethod((String) methodName[0]).invoke(method);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        switch (PaddingMethod.values()[constantIndex]) {
            case LEFT:
                // LEFT puts the gap before the data: a payload of targetSize minus input length
                // bytes is allocated, and the input is appended after it.
                Payload resultPayloadStart = Payload.allocate(targetSize - resultValue.length);
                resultPayloadStart.append(resultValue);
                return resultPayloadStart.bytes();
            case RIGHT_FF:
                Payload resultPayloadEnd = Payload.wrap(resultValue);
                // RIGHT_FF appends 0xFF bytes, so 3 bytes padded to 5 end with two 0xFF.
                byte[] paddingFF = new byte[targetSize - resultValue.length];
                Arrays.fill(paddingFF, (byte) 0xFF);
                resultPayloadEnd.append(paddingFF);
                return resultPayloadEnd.bytes();
            default:
                Payload resultPayloadEnd0x00 = Payload.wrap(resultValue);
                // Any other constant appends zeros, because Java zero-fills a new byte array.
                byte[] padding00 = new byte[targetSize - resultValue.length];
                resultPayloadEnd0x00.append(padding00);
                return resultPayloadEnd0x00.bytes();
        }
    }

    // Decodes the encoded characters of s two at a time and stores the first length of them in out[0].
    private static void decode(int length, String s, Object[] out) {
        char[] chars = s != null ? s.toCharArray() : null;
        IndexHolder position = new IndexHolder();
        // decoded is as long as the input, and only its first length characters are turned into
        // the string.
        char[] decoded = new char[chars.length];
        position.index = 0;
        char[] block = new char[2];
        // Each pass consumes two characters, and the advance method below moves position.index
        // forward.
        while (position.index < chars.length) {
            block[0] = chars[position.index];
            block[1] = chars[position.index + 1];
            // sum starts at 58224 and drops by 40503 after every round, so each of the 16 rounds
            // mixes with a different value.
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
                char second = block[1];
                int firstMixed = block[0] + sum ^ (block[0] << 4) + (char) (int) (firstMixKey ^ 0xdd6685fdd8921d01L);
                int firstShifted = block[0] >>> 5;
                char firstKey = firstShiftKey;
                try {
                    // The first half of the round computes a new block[1] from block[0], block[1],
                    // sum and the first keys.
                    Object[] args = {(int) second, firstMixed, firstShifted, (int) firstKey};
                    // The step method is looked up under a fixed key and resolved through
                    // MethodCache.resolve only when the cache has nothing.
                    Object step = MethodCache.get(-1259698005);
                    if (step == null) {
                        int base = 64211 - (ViewConfiguration.getTouchSlop() >> 8);
                        char marker = (char) KeyEvent.keyCodeFromString("");
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        step = MethodCache.resolve(base, marker,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 44,
                                -338582625, false, "",
                                new Class[]{int.class, int.class, int.class, int.class});
                    }
                    block[1] = (Character) ((Method) step).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                // The second half uses the block[1] just updated to compute a new block[0], so the
                // two halves must stay in this order.
                char first = block[0];
                int secondMixed = block[1] + sum ^ (block[1] << 4) + (char) (int) (secondMixKey ^ 0xdd6685fdd8921d01L);
                int secondShifted = block[1] >>> 5;
                char secondKey = secondShiftKey;
                try {
                    Object[] args = {(int) first, secondMixed, secondShifted, (int) secondKey};
                    Object step = MethodCache.get(-1259698005);
                    if (step == null) {
                        int base = Color.argb(0, 0, 0, 0) + 64211;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        step = MethodCache.resolve(base,
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 45, -338582625, false, "",
                                new Class[]{int.class, int.class, int.class, int.class});
                    }
                    block[0] = (Character) ((Method) step).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                sum -= 40503;
            }
            decoded[position.index] = block[0];
            decoded[position.index + 1] = block[1];
            try {
                // The same IndexHolder goes in as both arguments, and the advance method updates
                // position.index in place, which ends the while loop.
                Object[] args = {position, position};
                Object advance = MethodCache.get(1462488426);
                if (advance == null) {
                    advance = MethodCache.resolve(25683 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) (-1 - android.os.Process.getGidForName("")),
                            43 - (KeyEvent.getMaxKeyCode() >> 16), 135325278, false, "",
                            new Class[]{Object.class, Object.class});
                }
                ((Method) advance).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }
        out[0] = new String(decoded, 0, length);
    }

    /**
     * Cuts a payload down to remainingPayloadLength bytes from the end that the PaddingMethod
     * chooses.
     */
    public static Payload trim(Payload resultValue, int remainingPayloadLength, PaddingMethod method) {
        int constantIndex;
        try {
            Object[] methodName = new Object[1];
            decode(Drawable.resolveOpacity(0, 0) + 7, "", methodName);
            constantIndex = (Integer) Enum.class.getMethod((String) methodName[0]).invoke(method);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        switch (PaddingMethod.values()[constantIndex]) {
            case LEFT:
                int currentPayloadLength = resultValue.length();
                // LEFT keeps the tail: with 10 bytes and 4 to keep, the slice runs from 6 to 10.
                int headBoundaryIndex = currentPayloadLength - remainingPayloadLength;
                return resultValue.slice(headBoundaryIndex, currentPayloadLength);
            default:
                // Any other constant keeps the head, slice(0, remainingPayloadLength).
                return resultValue.slice(0, remainingPayloadLength);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call T is inferred as RuntimeException, so checked exceptions get through
        // undeclared. Callers write throw sneakyThrow(...) so the compiler treats the call as a
        // throw.
        throw (T) thrown;
    }
}
