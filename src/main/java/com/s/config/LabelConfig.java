/*
 * Builds two labels and two connections from strings restored by a private shift, rotate and
 * reverse decoder, and hands the connections out through getters. The constructor computes each
 * decoder argument from Android library calls combined with constants, interns each decoded
 * string, and wraps two of them as keys in Connection objects bound to
 * ConnectionProvider.getDefault(). The getters share the static flowState and flowSeed counters,
 * stepping them on each call and branching on their parity before returning the stored connection.
 */
package com.s.config;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.s.cipher.ShiftCipherState;

public final class LabelConfig {
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Subtracted from every char after the shift, so each char moves by shift minus 197 in total,
     * wrapping modulo 65536.
     */
    private static int charOffset = 197;
    private final String labelA;
    private final String labelB;
    private final com.s.connection.Connection buildConnection;
    private final com.s.connection.Connection connectionB;

    LabelConfig() {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Positive scroll friction makes the sign term 1, so the shift is 268; with the 197 char
        // offset each char then moves up by 71.
        int labelAShift = 269 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int labelALength = KeyEvent.getDeadChar(0, 0) + 4;
        int labelARotation = TextUtils.getOffsetBefore("", 0) + 3;
        Object[] labelAResult = new Object[1];
        decode("", labelAShift, false, labelALength, labelARotation, labelAResult);
        labelA = ((String) labelAResult[0]).intern();
        int labelBShift = View.MeasureSpec.makeMeasureSpec(0, 0) + 271;
        // Color.blue(0) is 0, so the second label is 10 chars long.
        int labelBLength = Color.blue(0) + 10;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int labelBRotation = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7;
        Object[] labelBResult = new Object[1];
        // Passing true reverses the rotated chars before the string is built.
        decode("", labelBShift, true, labelBLength, labelBRotation, labelBResult);
        labelB = ((String) labelBResult[0]).intern();
        int buildShift = Color.green(0) + 268;
        // Color.argb(0, 0, 0, 0) is 0, giving a length of 4.
        int buildLength = Color.argb(0, 0, 0, 0) + 4;
        int buildRotation = 3 - TextUtils.getCapsMode("", 0, 0);
        Object[] buildResult = new Object[1];
        decode("", buildShift, false, buildLength, buildRotation, buildResult);
        String buildKey = ((String) buildResult[0]).intern();
        buildConnection = new com.s.connection.Connection(com.s.connection.ConnectionProvider.getDefault(), buildKey);
        int connectionBShift = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 271;
        int connectionBLength = 10 - Color.red(0);
        int connectionBRotation = 8 - View.MeasureSpec.getSize(0);
        Object[] connectionBResult = new Object[1];
        decode("", connectionBShift, true, connectionBLength, connectionBRotation, connectionBResult);
        String connectionBKey = ((String) connectionBResult[0]).intern();
        connectionB = new com.s.connection.Connection(com.s.connection.ConnectionProvider.getDefault(), connectionBKey);
    }

    /**
     * Starting from flowState 0 the step is 77, which is odd, so the switch takes 32 and the
     * default branch returns buildConnection; this method writes only flowSeed, so flowState stays
     * wherever getConnectionB left it.
     */
    public final com.s.connection.Connection getBuildConnection() {
        int step = flowState + 77;
        flowSeed = step % 128;
        switch (step % 2 == 0 ? 80 : 32) {
            case 80:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return buildConnection;
        }
    }

    public final com.s.connection.Connection getConnectionB() {
        int step = flowState + 41;
        flowSeed = step % 128;
        int parity = step % 2;
        com.s.connection.Connection connection = connectionB;
        // Both counters advance here: from the initial 0, flowSeed becomes 41 and flowState 118,
        // which is even and selects the default return; a second call gives flowSeed 31 and
        // flowState 108.
        int nextStep = flowSeed + 77;
        flowState = nextStep % 128;
        switch (nextStep % 2 != 0 ? 42 : 29) {
            case 42:
                try {
                    int quotient = 30 / 0;
                    return connection;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return connection;
        }
    }

    // Shifts each char, then optionally rotates the result left and reverses it.
    private static void decode(String data, int shift, boolean reverse, int length, int rotation, Object[] out) {
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        String decoded;
        // The loop index lives in the shared static ShiftCipherState.index, so the whole decode
        // holds ShiftCipherState.lock to keep concurrent callers from moving each other's index.
        synchronized (ShiftCipherState.lock) {
            char[] output = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = input[ShiftCipherState.index];
                // The char cast wraps the sum modulo 65536 before the offset is subtracted.
                output[ShiftCipherState.index] = (char) (ShiftCipherState.current + shift);
                output[ShiftCipherState.index] -= charOffset;
                ShiftCipherState.index++;
            }
            // Rotates left by rotation places, which must lie between 1 and length for both copies
            // to stay in bounds: for length 4 and rotation 3, abcd becomes dabc.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, output, 0, length - ShiftCipherState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = output[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                output = reversed;
            }
            decoded = new String(output);
        }
        out[0] = decoded;
    }
}
