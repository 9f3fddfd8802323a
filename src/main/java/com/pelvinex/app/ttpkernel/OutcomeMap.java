/*
 * Maps outcome name strings to TtpOutcome values, filling five entries when constructed. Two names
 * differ from their enum constants: "TERMINATED" gives ABORTED and "TRYAGAIN" gives SELECTAGAIN,
 * so callers must look up by these strings rather than by enum names. The static helpers form a
 * separate path: randomValue mostly returns a cached int, and now and then recomputes it by
 * invoking a no-argument Random method whose name comes from decryptString. The static key is set
 * by initKey in the static initializer, before either helper can run.
 */
package com.pelvinex.app.ttpkernel;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.security.cipher.CharCipherState;
import com.security.reflect.MethodRegistry;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Random;

public final class OutcomeMap extends HashMap<String, TtpOutcome> {
    public static int cachedValue;
    public static int callCount;
    private static long key;

    static {
        initKey();
    }

    OutcomeMap() {
        put("COMPLETED", TtpOutcome.COMPLETED);
        put("TERMINATED", TtpOutcome.ABORTED);
        put("DECLINED", TtpOutcome.DECLINED);
        put("TRYAGAIN", TtpOutcome.SELECTAGAIN);
        put("TRYNEXT", TtpOutcome.TRYNEXT);
    }

    // Decodes an obfuscated string into output[0]
    private static void decryptString(int stringLength, String encryptedString, Object[] output) {
        try {
            // A null input is passed on to CharCipherState.prepare as a null array rather than
            // failing here.
            char[] charArray = encryptedString != null ? encryptedString.toCharArray() : null;
            CharCipherState state = new CharCipherState();
            char[] chars = CharCipherState.prepare(key ^ 0x68f1b5c1d25f6487L, charArray, stringLength);
            // The first four characters act as a repeating pad: each later character is XORed with
            // chars[index % 4]. They are left out of the output string.
            state.index = 4;
            while (state.index < chars.length) {
                // offset is the character's position in the output, which starts four places after
                // the pad.
                state.offset = state.index - 4;
                int position = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long currentKey = key;
                try {
                    Object[] args = new Object[3];
                    args[2] = currentKey;
                    args[1] = offset;
                    args[0] = mixed;
                    Object method = MethodRegistry.getCached(731580701);
                    if (method == null) {
                        int edgeSlop = 70818 + (ViewConfiguration.getEdgeSlop() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = MethodRegistry.resolve(edgeSlop, (char) (46506 + (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1)), android.os.Process.getGidForName("") + 19, 1956651561, false, "", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE});
                    }
                    // A registered method combines the pad-mixed value, the output offset and the
                    // key into the decoded character, which overwrites the input character in
                    // place.
                    chars[position] = (Character) ((Method) method).invoke(null, args);
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    // Nothing else in the loop changes state.index, so the loop ends only if this
                    // call moves it forward.
                    Object stepMethod = MethodRegistry.getCached(909745308);
                    if (stepMethod == null) {
                        stepMethod = MethodRegistry.resolve(27877 - (android.os.Process.myPid() >> 22), (char) Color.alpha(0), 22 - (android.os.Process.myTid() >> 22), 1761785768, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The output is every character after the four-character pad.
            output[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns cachedValue unless callCount is a multiple of 5383129, which includes the first call
     * at count 0. In that case it invokes a decoded Random method reflectively and caches the
     * Integer result.
     */
    public static int randomValue() {
        try {
            int remainder = callCount % 5383129;
            callCount++;
            if (remainder != 0) {
                return cachedValue;
            }
            int value;
            try {
                Object newInstance = Random.class.getDeclaredConstructor((Class[]) null).newInstance(new Object[0]);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] decoded = new Object[1];
                decryptString(globalActionKeyTimeout < 0 ? -1 : globalActionKeyTimeout == 0 ? 0 : 1, "", decoded);
                value = (Integer) Random.class.getMethod((String) decoded[0], new Class[0]).invoke(newInstance, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            cachedValue = value;
            return value;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Called only from the static initializer, so key is set before decryptString can read it.
     */
    static void initKey() {
        key = 1141850863974186072L;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
