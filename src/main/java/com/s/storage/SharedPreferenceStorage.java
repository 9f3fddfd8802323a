/*
 * Stores string values in an app-private SharedPreferences file. The file name is produced at
 * construction by decryptString, using a key computed from a constant and ViewConfiguration. The
 * file is opened lazily on the first getPreferences call and then reused. putValue writes with
 * apply, and getValue reads with a null default. decryptString makes two passes over a
 * CipherState: first it turns each input character into a long code through reflectively resolved
 * methods, then it narrows the codes back into characters.
 */
package com.s.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.ej.CipherState;
import com.s.loader.MethodCache;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class SharedPreferenceStorage implements PreferenceStorage {
    private static int stepCounterA = 0;
    private static int stepCounterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * XORed with a fixed constant to form the mask applied to every code in decryptString.
     * Changing it changes every string that method produces.
     */
    private static long key = 2237886989828911543L;
    /**
     * Set once in the constructor and read by the lazy initialiser to name the preferences file.
     */
    final String preferenceName;
    /**
     * Created by the first getValue call on the Lazy. LazyKt.lazy initialises under a lock by
     * default, so concurrent first calls open the file only once.
     */
    private final Lazy preferencesLazy;

    public SharedPreferenceStorage(Context context) {
        int offset = 47609 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] decryptResult = new Object[1];
        // The result comes back through decryptResult[0], not a return value. Any failure inside
        // decryptString propagates out of the constructor.
        decryptString(offset, "", decryptResult);
        this.preferenceName = ((String) decryptResult[0]).intern();
        // preferenceName is assigned before this line, so the lambda sees the decoded name. The
        // captured context is kept for the life of the object.
        this.preferencesLazy = LazyKt.lazy((Function0<SharedPreferences>) () -> context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE));
    }

    @Override
    public final void putValue(String value, String key) {
        int i1 = stateB + 85;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        // The parameters arrive as (value, key) but putString takes (key, value), so callers must
        // pass the value first. apply updates the in-memory map at once, writes to disk in the
        // background and reports no failure.
        getPreferences().edit().putString(key, value).apply();
        int i3 = stateB + 29;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final String getValue(String name) {
        int i1 = stateA + 23;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        // Returns null when name has no entry. If a non-string value is stored under name,
        // getString throws ClassCastException.
        String stored = getPreferences().getString(name, null);
        int i3 = stateA + 3;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return stored;
    }

    // Decodes an obfuscated literal into res[0]; the per-character steps are resolved reflectively
    private static void decryptString(int secondaryKey, String encryptedStringLiteral, Object[] res) {
        try {
            Object source;
            // A null literal skips toCharArray, so encryptedChars is null. The length read below
            // then throws NullPointerException, which leaves through rethrow.
            if (encryptedStringLiteral != null) {
                int i2 = stepCounterA + 93;
                stepCounterB = i2 % 128;
                int i3 = i2 % 2;
                source = encryptedStringLiteral.toCharArray();
                int i4 = stepCounterA + 75;
                stepCounterB = i4 % 128;
                int i5 = i4 % 2;
            } else {
                source = encryptedStringLiteral;
            }
            char[] encryptedChars = (char[]) source;
            // seed carries the secondary key into the reflective calls, and index is the cursor
            // that both passes share.
            CipherState state = new CipherState();
            state.seed = secondaryKey;
            int length = encryptedChars.length;
            long[] codes = new long[length];
            state.index = 0;
            while (true) {
                Throwable e;
                outer:
                switch (state.index < encryptedChars.length ? 48 : 39) {
                    case 48:
                        {
                            int position = state.index;
                            char c = encryptedChars[state.index];
                            long code;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                // The method takes the character and the state twice and returns a
                                // boxed Long. When MethodCache.cached finds nothing for the id,
                                // MethodCache.resolve is called with arguments built from
                                // constants and platform calls, plus the parameter types.
                                Object method = MethodCache.cached(-864379995);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = MethodCache.resolve((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 72294,
                                            (char) (48299 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            24 - (ViewConfiguration.getFadingEdgeLength() >> 16), -1824411503, false,
                                            "", new Class[]{int.class, Object.class, Object.class});
                                }
                                code = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                // break leaves the switch with e set and goes to the
                                // unwrap-and-throw code below.
                                break;
                            }
                            // Every code is XORed with the same mask and stored at the position
                            // read before the call, not at the current state.index.
                            codes[position] = code ^ (key ^ 0x8813786dbb31ddd3L);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.cached(-331340548);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = MethodCache.resolve(15309
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            (char) (29074 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            32 - View.MeasureSpec.getSize(0), -1283780664, false, "",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // Nothing else in this loop changes state.index, so this second
                                // reflective call must advance it for the pass to end. continue
                                // goes back to the index test.
                                continue;
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                    default:
                        {
                            // Second pass: resets the cursor and narrows each long code through
                            // int to char, which keeps its low 16 bits.
                            char[] chars = new char[length];
                            state.index = 0;
                            while (state.index < encryptedChars.length) {
                                int i2 = stepCounterA + 75;
                                stepCounterB = i2 % 128;
                                switch (i2 % 2 == 0 ? 0 : 1) {
                                    case 0:
                                        chars[state.index] = (char) (int) codes[state.index];
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = state;
                                            args[0] = state;
                                            Object method = MethodCache.cached(-331340548);
                                            ((Method) (method == null
                                                    ? MethodCache.resolve(15308 - KeyEvent.keyCodeFromString(""),
                                                    (char) (29074 - KeyEvent.getDeadChar(0, 0)),
                                                    Color.argb(0, 0, 0, 0) + 32, -1283780664, false, "",
                                                    new Class[]{Object.class, Object.class}) : method)).invoke(null, args);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break;
                                        }
                                        try {
                                            ((Object) null).hashCode();
                                            throw null;
                                        } catch (Throwable e1) {
                                            throw e1;
                                        }
                                    // Stores the narrowed character, then makes the same
                                    // reflective call that advances the cursor in the first pass,
                                    // and continues the inner loop.
                                    default:
                                        chars[state.index] = (char) (int) codes[state.index];
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = state;
                                            args[0] = state;
                                            Object method = MethodCache.cached(-331340548);
                                            if (method == null) {
                                                int packedOffset = ExpandableListView.getPackedPositionChild(0L) + 15309;
                                                float minVolume = AudioTrack.getMinVolume();
                                                method = MethodCache.resolve(packedOffset,
                                                        (char) (29074
                                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                                        31 - ExpandableListView.getPackedPositionChild(0L), -1283780664,
                                                        false, "", new Class[]{Object.class, Object.class});
                                            }
                                            ((Method) method).invoke(null, args);
                                            continue;
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break;
                                        }
                                }
                                // Reached only after a failed reflective call broke out of the
                                // inner switch. It exits the outer switch with e set, so the throw
                                // code below runs.
                                break outer;
                            }
                            // Reached when the inner loop ends normally, having filled every
                            // position of chars.
                            res[0] = new String(chars);
                            return;
                        }
                }
                // Method.invoke wraps anything the invoked method throws in
                // InvocationTargetException. Throwing the cause, when there is one, surfaces the
                // original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow never returns, so this throw is never reached. It is there only so the
            // compiler accepts the catch block as ending.
            throw rethrow(undeclared);
        }
    }

    private final SharedPreferences getPreferences() {
        int i1 = stateA + 9;
        stateB = i1 % 128;
        SharedPreferences sharedPreferences;
        // Both branches read the same lazy value, opening the file on first access. Which branch
        // runs depends on the parity of stateA + 9.
        switch (i1 % 2 == 0 ? 80 : 52) {
            case 80:
                sharedPreferences = (SharedPreferences) this.preferencesLazy.getValue();
                try {
                    int i2 = 37 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                sharedPreferences = (SharedPreferences) this.preferencesLazy.getValue();
                break;
        }
        return sharedPreferences;
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable passes through
        // unchanged, with its own type and stack trace.
        throw (T) thrown;
    }
}
