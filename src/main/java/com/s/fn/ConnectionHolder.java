/*
 * Holds two MessageKey values and two label strings, all built once in the constructor, and
 * returns the keys through getConnectionA and getConnectionB. Each string comes from decode run
 * with an integer key. The keys work out to 30341 for the primary pair and, when the clock
 * readings are positive, 57943 for the secondary pair. Both getters rewrite the static counters
 * flowSeed and flowState, which all instances share, so what a call does depends on every earlier
 * call in the process. decode synchronises on CipherSlot.LOCK because it works through the static
 * CipherSlot fields.
 */
package com.s.fn;

import android.os.SystemClock;
import android.view.View;

import com.s.keys.KeySpace;
import com.s.keys.MessageKey;
import com.s.text.CipherSlot;

public final class ConnectionHolder {

    /**
     * Shared by all instances and rewritten mod 128 by each getter call; starts at 0 and 1.
     */
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Only the low 16 bits of this value change decode's output, because each XOR result is cast
     * to char.
     */
    private static long cipherKey = 1356761200132485658L;
    private final String primaryLabel;
    private final String secondaryLabel;
    private MessageKey primaryKey;
    private MessageKey secondaryKey;

    public ConnectionHolder() {
        // makeMeasureSpec(0, 0) yields 0, so the key is 30341, the same key later used for
        // primaryKey's string.
        int obtain = 30341 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] decoded = new Object[1];
        decode("", obtain, decoded);
        primaryLabel = ((String) decoded[0]).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The comparison turns the thread time into -1, 0 or 1; any positive time gives 57944 - 1
        // = 57943.
        int elapsedRealtime = 57944 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] decoded1 = new Object[1];
        decode("", elapsedRealtime, decoded1);
        secondaryLabel = ((String) decoded1[0]).intern();
        int uptimeMillis = 30341 - View.MeasureSpec.getMode(0);
        Object[] decoded2 = new Object[1];
        decode("", uptimeMillis, decoded2);
        primaryKey = new MessageKey(KeySpace.current(), ((String) decoded2[0]).intern());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // A positive elapsed time gives 1 + 57942 = 57943, matching the key used for
        // secondaryLabel.
        int randomNsExtendedTimestampUs = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 57942;
        Object[] decoded3 = new Object[1];
        decode("", randomNsExtendedTimestampUs, decoded3);
        secondaryKey = new MessageKey(KeySpace.current(), ((String) decoded3[0]).intern());
    }

    /**
     * Adds 41 to flowSeed and stores the sum mod 128 in flowState; only an even sum reaches
     * primaryKey, and the result is returned only when flowState + 85 is odd, which is also stored
     * mod 128 in flowSeed. Example: flowSeed 1 gives 42, which is even; 42 + 85 = 127 is odd, so
     * primaryKey is returned and flowSeed becomes 127.
     */
    public final MessageKey getConnectionA() {
        int zero = 2 % 2;
        int next = ConnectionHolder.flowSeed + 41;
        ConnectionHolder.flowState = next % 128;
        int parity = next % 2;
        int odd = 1;
        switch (parity != 0 ? 1 : 0) {
            case 0: {
                MessageKey connect = primaryKey;
                int after = ConnectionHolder.flowState + 85;
                ConnectionHolder.flowSeed = after % 128;
                switch (after % 2 == 0 ? 0 : odd) {
                    case 1:
                        return connect;
                    default:
                        ((ConnectionHolder) null).superHashCode();
                        throw null;
                }
            }
            default:
                throw null;
        }
    }

    /**
     * Writes flowState twice, from flowSeed + 29 and then flowSeed + 61, and leaves flowSeed
     * unchanged; secondaryKey is returned when flowSeed + 61 is even, that is, when flowSeed is
     * odd. Example: flowSeed 1 gives 62, so flowState is 62 and the key is returned.
     */
    public final MessageKey getConnectionB() {
        int zero = 2 % 2;
        int next = ConnectionHolder.flowSeed + 29;
        ConnectionHolder.flowState = next % 128;
        int parity = next % 2;
        MessageKey connect = secondaryKey;
        int after = ConnectionHolder.flowSeed + 61;
        ConnectionHolder.flowState = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 1:
                ((ConnectionHolder) null).superHashCode();
                throw null;
            default:
                return connect;
        }
    }

    // 各文字を位置とキーで XOR して復号する
    private static void decode(String s, int key, Object[] out) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // The lock stops another decode from changing CipherSlot.key or CipherSlot.index while
        // this loop runs.
        synchronized (CipherSlot.LOCK) {
            CipherSlot.key = key;
            char[] decoded = new char[chars.length];
            CipherSlot.index = 0;
            while (CipherSlot.index < chars.length) {
                // Example: at index 2 with key 30341, the character is XORed with 60682 and with
                // cipherKey, then cut to 16 bits.
                decoded[CipherSlot.index] = (char) (chars[CipherSlot.index] ^ CipherSlot.index * CipherSlot.key ^ cipherKey);
                CipherSlot.index++;
            }
            result = new String(decoded);
        }
        // The result goes back through the caller's one-element array instead of a return value.
        out[0] = result;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
