/*
 * Declares two operations the host implements, a byte-array exchange and an int-mask UI update,
 * plus default helpers sha1 and rsaCipher that reach their library classes only through
 * reflection. The class and method names those helpers need are built at run time by decodeShifted
 * and decodeBlocks from encoded character data and small integer parameters. The per-character
 * transforms inside both decoders are Method objects fetched from MethodCache and loaded lazily on
 * a miss. Every reflective failure is unwrapped to its cause when one exists and passed on
 * unchecked through rethrow. The char and int constants are key material that feeds the decoders.
 */
package jcb;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protect.state.BlockState;
import com.s.ej.LoopState;
import com.protect.reflect.MethodCache;

import common.emv.util.Logger;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

public interface JCBKernelCallback {

    /**
     * Implemented by the host; takes the command bytes, returns the reply bytes, and may throw
     * IOException, which propagates to whoever called it.
     */
    byte[] exchange(byte[] apdu) throws IOException;

    /**
     * Implemented by the host; receives a bit mask as an int and returns an int whose meaning the
     * implementation defines.
     */
    int updateUI(int updatemask);

    static void logIfEnabled(int level, String message) {
        Logger.isLogEnable();
    }

    /**
     * Runs two reflective calls in order: a static one-String method on a decoded class yields an
     * instance md, then a decoded one-argument byte[] method on md returns the result. A
     * NoSuchAlgorithmException from either call, after unwrapping, gives null; any other failure
     * is rethrown unchecked through rethrow.
     */
    default byte[] sha1(byte[] data) {
        try {
            try {
                Object md;
                Throwable error;
                Throwable cause;
                try {
                    Object[] args = {""};
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // offset, size and rotation are the decodeShifted parameters for the class
                    // name; each is a fixed base adjusted by a platform call's result, so changing
                    // either part changes the decoded name.
                    int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 226;
                    int size = android.os.Process.getGidForName("") + 28;
                    int rotation = 6 - ExpandableListView.getPackedPositionType(0L);
                    Object[] className = new Object[1];
                    decodeShifted(true, offset,
                            "",
                            size, rotation, className);
                    // Class.forName needs the fully decoded name, so decoding must finish first; a
                    // wrong name surfaces as ClassNotFoundException through the catch below.
                    Class<?> type = Class.forName((String) className[0]);
                    int length = 11 - TextUtils.indexOf("", "");
                    Object[] methodName = new Object[1];
                    decodeBlocks(length, "", methodName);
                    // The static method is invoked with a null receiver and args as its single
                    // String argument; the returned object is kept in md for the second step.
                    md = type.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable t) {
                    // Reflection wraps exceptions thrown by the target, with the original in
                    // getCause, so the cause is thrown when present; that lets the
                    // NoSuchAlgorithmException handler below see the real type.
                    error = t;
                    cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                try {
                    Object[] args = {data};
                    int offset = 227 - TextUtils.getOffsetBefore("", 0);
                    int size = 27 - Color.red(0);
                    int rotation = Color.alpha(0) + 6;
                    Object[] className = new Object[1];
                    decodeShifted(true, offset,
                            "",
                            size, rotation, className);
                    Class<?> type = Class.forName((String) className[0]);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 6;
                    Object[] methodName = new Object[1];
                    decodeBlocks(length, "", methodName);
                    // Looked up with a byte[] parameter and invoked on md with data; the result is
                    // cast to byte[], so any other return type throws ClassCastException.
                    return (byte[]) type.getMethod((String) methodName[0], byte[].class).invoke(md, args);
                } catch (Throwable t) {
                    error = t;
                    cause = error.getCause();
                    // The same unwrap written the other way: a present cause falls out of the try
                    // and is thrown after it.
                    if (cause == null) {
                        throw error;
                    }
                }
                throw cause;
            } catch (NoSuchAlgorithmException e) {
                // Only this checked type maps to null, so callers must handle a null digest.
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a key from modulus and exp, then runs plaintext through a decoded class by reflection
     * in six chained steps: key spec, factory, key, an instance from a second static factory, a
     * two-argument call with encipher and the key, and a final byte[] call whose result is
     * returned. A GeneralSecurityException reaching the outer handler is printed to standard error
     * and gives null; other failures, including an empty modulus when modulus[0] is read, escape
     * through rethrow.
     */
    default byte[] rsaCipher(int encipher, byte[] modulus, byte[] exp, final byte[] plaintext) {
        try {
            byte[] unsignedModulus = modulus;
            try {
                // prefix a zero byte so the value is read as positive
                if ((modulus[0] & 0x80) != 0) {
                    // Example: a 128-byte modulus starting 0xB3 becomes 129 bytes starting 0x00
                    // 0xB3, so BigInteger reads it as positive; a modulus whose top bit is clear
                    // is used unchanged.
                    unsignedModulus = new byte[modulus.length + 1];
                    unsignedModulus[0] = 0;
                    System.arraycopy(modulus, 0, unsignedModulus, 1, modulus.length);
                }
                BigInteger bigModulus = new BigInteger(unsignedModulus);
                // exp is converted with no leading zero added, so its own top bit sets its sign.
                BigInteger bigExponent = new BigInteger(exp);
                Throwable error;
                // failed and hasCause are exit labels: breaking failed jumps to throw error,
                // breaking hasCause jumps to throw cause, so each step's catch only sets the
                // variables and picks a label.
                failed: {
                    Throwable cause;
                    hasCause: {
                        Object keySpec;
                        try {
                            // The args order matches the constructor's parameter order, modulus
                            // first and exponent second.
                            Object[] args = new Object[2];
                            args[1] = bigExponent;
                            args[0] = bigModulus;
                            int offset = TextUtils.indexOf("", "", 0) + 224;
                            int size = 34 - TextUtils.indexOf("", '0', 0, 0);
                            int rotation = AndroidCharacter.getMirror('0') - 21;
                            Object[] className = new Object[1];
                            decodeShifted(true, offset,
                                    "",
                                    size, rotation, className);
                            // getDeclaredConstructor finds the (BigInteger, BigInteger)
                            // constructor of the decoded class, and newInstance builds the key
                            // spec from args.
                            keySpec = Class.forName((String) className[0])
                                    .getDeclaredConstructor(BigInteger.class, BigInteger.class).newInstance(args);
                        } catch (Throwable t) {
                            error = t;
                            cause = error.getCause();
                            if (cause != null) {
                                break hasCause;
                            }
                            break failed;
                        }
                        Object keyFactory;
                        try {
                            // The factory is obtained by passing the literal name RSA to a decoded
                            // static one-String method.
                            Object[] args = {"RSA"};
                            int length = 24 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Object[] className = new Object[1];
                            decodeBlocks(length, "",
                                    className);
                            Class<?> type = Class.forName((String) className[0]);
                            int nameLength = TextUtils.getOffsetAfter("", 0) + 11;
                            Object[] methodName = new Object[1];
                            decodeBlocks(nameLength, "", methodName);
                            keyFactory = type.getMethod((String) methodName[0], String.class).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            cause = error.getCause();
                            if (cause != null) {
                                break hasCause;
                            }
                            break failed;
                        }
                        Object key;
                        try {
                            Object[] args = {keySpec};
                            int length = 23 - TextUtils.indexOf("", '0', 0);
                            Object[] className = new Object[1];
                            decodeBlocks(length, "",
                                    className);
                            Class<?> type = Class.forName((String) className[0]);
                            int nameLength = 14 - TextUtils.indexOf("", "");
                            Object[] methodName = new Object[1];
                            decodeBlocks(nameLength, "",
                                    methodName);
                            String name = (String) methodName[0];
                            // The parameter type of the key-producing method is itself a decoded
                            // class name, and getMethod must match the declared type exactly or it
                            // throws NoSuchMethodException.
                            Class[] parameterTypes = new Class[1];
                            int parameterLength = TextUtils.indexOf("", "") + 26;
                            Object[] parameterName = new Object[1];
                            decodeBlocks(parameterLength, "",
                                    parameterName);
                            parameterTypes[0] = Class.forName((String) parameterName[0]);
                            // Invoked on keyFactory with the key spec; the resulting key feeds the
                            // two-argument call two steps later.
                            key = type.getMethod(name, parameterTypes).invoke(keyFactory, args);
                        } catch (Throwable t) {
                            error = t;
                            cause = error.getCause();
                            if (cause != null) {
                                break hasCause;
                            }
                            break failed;
                        }
                        Object rsa;
                        try {
                            Object[] args = {""};
                            int offset = Drawable.resolveOpacity(0, 0) + 227;
                            float maxVolume = AudioTrack.getMaxVolume();
                            int size = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            int rotation = 10 - TextUtils.indexOf("", "", 0, 0);
                            Object[] className = new Object[1];
                            decodeShifted(true, offset,
                                    "",
                                    size, rotation, className);
                            Class<?> type = Class.forName((String) className[0]);
                            int length = 11 - TextUtils.indexOf("", "");
                            Object[] methodName = new Object[1];
                            decodeBlocks(length, "", methodName);
                            // A second static factory gives the object rsa on which the last two
                            // calls run.
                            rsa = type.getMethod((String) methodName[0], String.class).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            cause = error.getCause();
                            if (cause != null) {
                                break hasCause;
                            }
                            break failed;
                        }
                        try {
                            Object[] args = new Object[2];
                            // encipher is boxed to Integer and matched against the int.class
                            // parameter; key fills the second parameter, whose type is decoded
                            // separately below.
                            args[1] = key;
                            args[0] = encipher;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 228;
                            int size = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int rotation = TextUtils.lastIndexOf("", '0') + 11;
                            Object[] className = new Object[1];
                            decodeShifted(true, offset,
                                    "",
                                    size, rotation, className);
                            Class<?> type = Class.forName((String) className[0]);
                            int length = 4 - TextUtils.indexOf("", "", 0);
                            Object[] methodName = new Object[1];
                            decodeBlocks(length, "", methodName);
                            String name = (String) methodName[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[0] = int.class;
                            int parameterOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 226;
                            int parameterSize = 17 - (android.os.Process.myPid() >> 22);
                            int parameterRotation = 3 - Color.argb(0, 0, 0, 0);
                            Object[] parameterName = new Object[1];
                            decodeShifted(false, parameterOffset,
                                    "",
                                    parameterSize, parameterRotation, parameterName);
                            parameterTypes[1] = Class.forName((String) parameterName[0]);
                            // The return value is dropped; this call must run before the next
                            // step, which uses the same rsa object.
                            type.getMethod(name, parameterTypes).invoke(rsa, args);
                        } catch (Throwable t) {
                            error = t;
                            cause = error.getCause();
                            if (cause != null) {
                                break hasCause;
                            }
                            break failed;
                        }
                        try {
                            Object[] args = {plaintext};
                            int offset = 227 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            int size = ImageFormat.getBitsPerPixel(0) + 20;
                            int rotation = 10 - View.resolveSize(0, 0);
                            Object[] className = new Object[1];
                            decodeShifted(true, offset,
                                    "",
                                    size, rotation, className);
                            Class<?> type = Class.forName((String) className[0]);
                            int nameOffset = 227 - Gravity.getAbsoluteGravity(0, 0);
                            int nameSize = 6 - TextUtils.indexOf("", '0', 0, 0);
                            int nameRotation = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            Object[] methodName = new Object[1];
                            decodeShifted(false, nameOffset, "", nameSize, nameRotation, methodName);
                            // Invoked on rsa with plaintext; the byte[] it returns is the method's
                            // result.
                            return (byte[]) type.getMethod((String) methodName[0], byte[].class).invoke(rsa, args);
                        } catch (Throwable t) {
                            error = t;
                            cause = error.getCause();
                            // On success this step leaves by returning; a failure with a cause
                            // falls through to throw cause, one without breaks to failed.
                            if (cause == null) {
                                break failed;
                            }
                        }
                    }
                    throw cause;
                }
                throw error;
            } catch (GeneralSecurityException e) {
                // Catches a GeneralSecurityException unwrapped from any step; its text goes to
                // standard error and the caller gets null.
                System.err.println(e);
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Interface fields are implicitly public static final; each is set by a static method call, so
     * none is a compile-time constant and each is read at run time rather than copied into other
     * classes. CHAR_KEY is the second argument to the per-character transform in decodeShifted.
     */
    int CHAR_KEY = initCharKey();

    static int initCharKey() {
        return 691504814;
    }

    /**
     * KEY_0 to KEY_3 are the keys for decodeBlocks: KEY_0 and KEY_2 are XORed with a long and
     * narrowed to char inside the mix terms, while KEY_1 and KEY_3 go straight to the round
     * method.
     */
    char KEY_2 = initKey2();

    static char initKey2() {
        return '\u76b2';
    }

    char KEY_3 = initKey3();

    static char initKey3() {
        return '\u0678';
    }

    char KEY_0 = initKey0();

    static char initKey0() {
        return '\u27fa';
    }

    char KEY_1 = initKey1();

    static char initKey1() {
        return '\u0516';
    }

    // Decodes an obfuscated string character by character, then rotates and optionally reverses it.
    private static void decodeShifted(boolean direction, int offset, String maskedData, int size, int len, Object[] output) {
        try {
            // maskedData must hold at least size chars, or chars[state.index] throws; a null
            // maskedData throws there as soon as size is above zero.
            char[] chars = (char[]) (maskedData != null ? maskedData.toCharArray() : maskedData);
            // LoopState carries index and current between this method and the reflective calls,
            // which receive it as both arguments.
            LoopState state = new LoopState();
            char[] result = new char[size];
            state.index = 0;
            Throwable error;
            decoding: while (true) {
                // Reached once every character is transformed, so the rotation and optional
                // reversal act on the whole filled buffer.
                if (state.index >= size) {
                    // Rotates left by len: with size 5, len 2 and buffer abcde, copy[0..2) lands
                    // at the end and copy[2..5) at the front, giving cdeab. len above size makes
                    // an arraycopy length negative and throws; len of zero or less leaves the
                    // buffer unchanged.
                    if (len > 0) {
                        state.shift = len;
                        char[] copy = new char[size];
                        System.arraycopy(result, 0, copy, 0, size);
                        System.arraycopy(copy, 0, result, size - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, result, 0, size - state.shift);
                    }
                    // When direction is true the rotated buffer is reversed, so cdeab becomes
                    // baedc; false returns it as rotated.
                    if (direction) {
                        char[] reversed = new char[size];
                        state.index = 0;
                        while (state.index < size) {
                            reversed[state.index] = result[size - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The while loop ends only through this call, which receives state
                                // twice, because no other line here changes state.index; the
                                // Method is loaded once and cached on a miss.
                                Object method = MethodCache.get(-749893744);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = MethodCache.load((zoomControlsTimeout < 0L ? -1
                                            : zoomControlsTimeout == 0L ? 0 : 1) + 91994,
                                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            KeyEvent.getDeadChar(0, 0) + 22, -1938379612, false, "",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // A failure leaves the outer loop through the label and reaches
                                // the shared unwrap and rethrow after it.
                                error = t;
                                break decoding;
                            }
                        }
                        result = reversed;
                    }
                    // output is a one-slot out-parameter; callers read the decoded name from
                    // output[0].
                    output[0] = new String(result);
                    return;
                }
                state.current = chars[state.index];
                // Each encoded char is first shifted by offset, narrowed to 16 bits by the char
                // cast, for example 0x0010 plus 226 gives 242, then passed with CHAR_KEY to the
                // transform.
                result[state.index] = (char) (offset + state.current);
                int position = state.index;
                char encoded = result[position];
                int key = CHAR_KEY;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encoded;
                    // The transform Method is looked up by id in MethodCache and loaded on a miss
                    // from fixed values combined with platform call results; its Character result
                    // replaces the shifted char.
                    Object method = MethodCache.get(1843468431);
                    if (method == null) {
                        int methodOffset = 64784 - TextUtils.indexOf("", '0');
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = MethodCache.load(methodOffset, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                36 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), 853160891, false, "",
                                new Class[]{int.class, int.class});
                    }
                    // The result is cast to Character and unboxed; any other return type throws
                    // ClassCastException, caught below.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                result[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.get(-749893744);
                    if (method == null) {
                        method = MethodCache.load(View.resolveSizeAndState(0, 0, 0) + 91995, (char) Color.green(0),
                                Drawable.resolveOpacity(0, 0) + 22, -1938379612, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // continue moves to the next char after a successful advance; a failure in
                    // this step falls to break with error set.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Every failure ends here: the cause is thrown when reflection wrapped one, the
            // failure itself otherwise, both passed on unchecked by rethrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string two characters at a time over 16 rounds.
    private static void decodeBlocks(int length, String data, Object[] output) {
        try {
            // data must be non-null and of even length, since each pass reads input[index] and
            // input[index + 1] and an odd final char throws ArrayIndexOutOfBoundsException.
            char[] input = (char[]) (data != null ? data.toCharArray() : data);
            BlockState state = new BlockState();
            // result matches the input length; length later picks how many of its chars form the
            // output, so the last pair may carry a padding char.
            char[] result = new char[input.length];
            state.index = 0;
            char[] block = new char[2];
            while (state.index < input.length) {
                block[0] = input[state.index];
                block[1] = input[state.index + 1];
                // sum starts at 58224 and falls by 40503 per round as an int, going negative in
                // the second round: 58224, 17721, -22782, down to -589824 after all 16 rounds.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            char right = block[1];
                            // Plus binds tighter than XOR, so mixed is (block[0] + sum) XOR
                            // ((block[0] << 4) + k), where k is KEY_0 XORed with the long and cut
                            // to its low 16 bits by the char cast.
                            int mixed = block[0] + sum ^ (block[0] << 4) + (char) (int) (KEY_0 ^ 0xdd6685fdd8921d01L);
                            int shifted = block[0] >>> 5;
                            char key = KEY_1;
                            char value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                // The round method gets the old right char, the two mix terms and
                                // KEY_1, and returns the new right char as a Character.
                                args[0] = (int) right;
                                Object method = MethodCache.get(-1259698005);
                                if (method == null) {
                                    method = MethodCache.load(View.MeasureSpec.getMode(0) + 64211,
                                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                            45 - TextUtils.indexOf("", ""), -338582625, false, "",
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            // The new right char must be stored before the left is mixed, since
                            // the second half-round derives its terms from block[1].
                            block[1] = value;
                            char left = block[0];
                            // Mirrors the first half-round with the halves swapped, using KEY_2 in
                            // the mix term and KEY_3 as the round method's key.
                            int mixedRight = block[1] + sum ^ (block[1] << 4) + (char) (int) (KEY_2 ^ 0xdd6685fdd8921d01L);
                            int shiftedRight = block[1] >>> 5;
                            char secondKey = KEY_3;
                            char secondValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) left;
                                // Both half-rounds use the same cached Method id, so whichever
                                // loads it first serves the other.
                                Object method = MethodCache.get(-1259698005);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = MethodCache.load((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 64210,
                                            (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 1),
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 44, -338582625, false,
                                            "", new Class[]{int.class, int.class, int.class, int.class});
                                }
                                secondValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            block[0] = secondValue;
                            // sum and round change only after both halves succeed; a failure in
                            // either half leaves through failed.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written back at index and index + 1; the
                        // following call, given state twice, must move state.index on, as the
                        // outer loop checks it and nothing else here changes it.
                        result[state.index] = block[0];
                        result[state.index + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.get(1462488426);
                            if (method == null) {
                                method = MethodCache.load(TextUtils.indexOf("", "") + 25683,
                                        (char) (MotionEvent.axisFromString("") + 1),
                                        43 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 135325278, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // break leaves the round loop for the next pair; reaching the unwrap
                            // below means one of the reflective calls failed.
                            break;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // length must not exceed input.length, or the String constructor throws
            // StringIndexOutOfBoundsException; chars beyond length are dropped.
            output[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into no check, so the original throwable, checked or not, is
        // thrown unchanged; callers write throw rethrow(x) so the compiler sees the path end, and
        // no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
