/*
 * Decodes four names and three connection keys with a private generator-based XOR decoder and
 * exposes the three connections built from the keys. The constructor derives a seed char and a
 * shift int for each decode from Android library calls plus constants, interns each result and,
 * for the keys, wraps it in a Connection bound to ConnectionProvider.getDefault(). All seven
 * decode calls pass the same data, seed text and four-char state text, so only the seed and shift
 * tell the outputs apart. The getters step the shared static flowState and flowSeed counters
 * before returning a connection.
 */
package com.s.config;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.cipher.SdkCipherState;

public final class ServiceConfig {
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * maskChar, maskInt and maskLong are XORed into every decoded char; the long term promotes the
     * XOR to long, and the cast back to char keeps only the low 16 bits.
     */
    private static int maskInt = 0;
    private static char maskChar = '\u1a1e';
    private static long maskLong = 0L;
    private final String buildName;
    private final String dashboardName;
    private final String saasLabel;
    private final String stripeName;
    private final com.s.connection.Connection connectionA;
    private final com.s.connection.Connection connectionB;
    private final com.s.connection.Connection connectionC;

    ServiceConfig() {
        // Color.red(0) is 0, so the seed is 23223, the same seed connectionASeed gets; those two
        // decodes differ only in their shift.
        char buildSeed = (char) (Color.red(0) + 23223);
        int buildShift = MotionEvent.axisFromString("") + 446737137;
        Object[] buildResult = new Object[1];
        decode("",
                "", "\0\0\0\0", buildSeed, buildShift, buildResult);
        buildName = ((String) buildResult[0]).intern();
        char dashboardSeed = (char) (android.os.Process.myPid() >> 22);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int dashboardShift = -180893458 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] dashboardResult = new Object[1];
        decode("",
                "", "\0\0\0\0", dashboardSeed, dashboardShift, dashboardResult);
        dashboardName = ((String) dashboardResult[0]).intern();
        char saasSeed = (char) Color.argb(0, 0, 0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int saasShift = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        Object[] saasResult = new Object[1];
        decode("",
                "", "\0\0\0\0", saasSeed, saasShift, saasResult);
        saasLabel = ((String) saasResult[0]).intern();
        char stripeSeed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 30881);
        int trimmedLength = TextUtils.getTrimmedLength("");
        Object[] stripeResult = new Object[1];
        decode("",
                "", "\0\0\0\0", stripeSeed, trimmedLength, stripeResult);
        stripeName = ((String) stripeResult[0]).intern();
        char connectionASeed = (char) (23223 - Color.argb(0, 0, 0, 0));
        int connectionAShift = (ViewConfiguration.getTouchSlop() >> 8) + 446737136;
        Object[] connectionAResult = new Object[1];
        decode("",
                "", "\0\0\0\0", connectionASeed, connectionAShift, connectionAResult);
        String connectionAKey = ((String) connectionAResult[0]).intern();
        connectionA = new com.s.connection.Connection(com.s.connection.ConnectionProvider.getDefault(), connectionAKey);
        char connectionBSeed = (char) Color.alpha(0);
        int connectionBShift = KeyEvent.getDeadChar(0, 0) - 180893459;
        Object[] connectionBResult = new Object[1];
        decode("",
                "", "\0\0\0\0", connectionBSeed, connectionBShift, connectionBResult);
        String connectionBKey = ((String) connectionBResult[0]).intern();
        connectionB = new com.s.connection.Connection(com.s.connection.ConnectionProvider.getDefault(), connectionBKey);
        char connectionCSeed = (char) View.resolveSizeAndState(0, 0, 0);
        int connectionCShift = ViewConfiguration.getTapTimeout() >> 16;
        Object[] connectionCResult = new Object[1];
        decode("",
                "", "\0\0\0\0", connectionCSeed, connectionCShift, connectionCResult);
        String connectionCKey = ((String) connectionCResult[0]).intern();
        connectionC = new com.s.connection.Connection(com.s.connection.ConnectionProvider.getDefault(), connectionCKey);
    }

    /**
     * Package-private; from the initial flowSeed 1 the step is 44, so flowState becomes 44 and
     * then flowSeed becomes 97.
     */
    final com.s.connection.Connection getConnectionA() {
        int step = flowSeed + 43;
        flowState = step % 128;
        int parity = step % 2;
        com.s.connection.Connection connection = connectionA;
        int nextStep = flowState + 53;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return connection;
    }

    /**
     * Writes only flowState, so flowSeed keeps its value: from the initial 1 the step is 54, even,
     * which selects case 99 and returns connectionB; after one getConnectionA call flowSeed is 97
     * and the step 150 is again even.
     */
    final com.s.connection.Connection getConnectionB() {
        int step = flowSeed + 53;
        flowState = step % 128;
        switch (step % 2 != 0 ? 66 : 99) {
            case 99:
                {
                    com.s.connection.Connection connection = connectionB;
                    int nextStep = flowSeed + 107;
                    flowState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return connection;
                }
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * From flowSeed 1 the step is 10, flowState becomes 10 and flowSeed then 101; this is the only
     * public getter of the three.
     */
    public final com.s.connection.Connection getConnectionC() {
        int step = flowSeed + 9;
        flowState = step % 128;
        int parity = step % 2;
        com.s.connection.Connection connection = connectionC;
        int nextStep = flowState + 91;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return connection;
    }

    // Runs a four-word multiply-with-carry generator over the input and XORs each char with its output and the masks.
    private static void decode(String data, String seedText, String stateText, char seed, int shift, Object[] out) {
        char[] state = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] seeds = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        String decoded;
        // The index and generator output live in shared static SdkCipherState fields, so the
        // decode runs under SdkCipherState.lock.
        synchronized (SdkCipherState.lock) {
            // Cloning keeps the caller's seed and state arrays unchanged; both need at least four
            // chars because the slot indices run 0 to 3.
            char[] mixer = (char[]) seeds.clone();
            char[] carry = (char[]) state.clone();
            mixer[0] = (char) (seed ^ mixer[0]);
            carry[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            SdkCipherState.index = 0;
            while (SdkCipherState.index < length) {
                // Step i reads carry (i+2)%4 and writes carry (i+3)%4, which is exactly the carry
                // slot step i+1 reads, so each step feeds its carry to the next: step 0 reads slot
                // 2 and writes slot 3, step 1 reads slot 3 and writes slot 0.
                int carryIndex = (SdkCipherState.index + 2) % 4;
                int targetIndex = (SdkCipherState.index + 3) % 4;
                // The largest product, 65535 * 32718 = 2,144,174,130, plus a carry of at most
                // 65535 stays below Integer.MAX_VALUE, so the int arithmetic cannot overflow.
                SdkCipherState.value = (char) ((mixer[SdkCipherState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                // The carry comes from the target slot's previous mixer value, so it has to be
                // computed before the next line overwrites that slot.
                carry[targetIndex] = (char) ((mixer[targetIndex] * 32718 + carry[carryIndex]) / 65535);
                mixer[targetIndex] = SdkCipherState.value;
                int position = SdkCipherState.index;
                char inputChar = input[SdkCipherState.index];
                // The output is as long as the input, and each char is XORed with the mixer value
                // just stored.
                output[position] = (char) (int) (mixer[targetIndex] ^ inputChar ^ maskLong ^ maskInt ^ maskChar);
                SdkCipherState.index++;
            }
            decoded = new String(output);
        }
        out[0] = decoded;
    }
}
