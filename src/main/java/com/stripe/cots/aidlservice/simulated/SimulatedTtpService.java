/*
 * Supplies a service subclass whose message-handler creation runs a small opcode program through a
 * HandlerContinuation, which keeps a register, an arity, an output and a result. Class and method
 * names are built at run time from the static byte table by decodeName, and further strings come
 * from decodeString, which mixes in the four key chars. Method handles are taken from
 * ReflectionCache by id and are only resolved when the cache has none. The static initializer
 * fills the table and keys before either decoder can run, because both read that static state.
 */
package com.stripe.cots.aidlservice.simulated;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sdk.cipher.CharCursor;
import com.sdk.reflect.ReflectionCache;
import com.stripe.cots.aidlservice.AbstractTtpService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import kotlin.coroutines.Continuation;

public final class SimulatedTtpService extends AbstractTtpService {
    /**
     * Key char passed as the last argument of the first half-round helper in decodeString.
     */
    private static char cipherKeyD;
    /**
     * A is the last argument of the second half-round helper, while B and C are folded into the
     * round hashes.
     */
    private static char cipherKeyA, cipherKeyB, cipherKeyC;
    /**
     * Read by decodeName, and also indexed directly in createMessageHandler to choose decodeName's
     * arguments.
     */
    private static byte[] stringTable;
    /**
     * seedOffset is 85 after initStringTable and feeds one decodeName call as seedOffset - 3.
     * Opcode -11 copies initialState into the arity, and opcode -12 stores the register in
     * savedValue, which all instances share.
     */
    private static int seedOffset, initialState, savedValue;

    static  { seedOffset = 0; stringTable = null; initStringTable(); initCipherKeys(); initialState = 0; savedValue = 1; }

    // Builds a name from the string table: each following byte is the previous one minus the next table entry.
    private static void decodeName(byte byte1, byte byte2, byte length, Object[] frame) {
        // Each argument is an offset. The first byte is 118 - byte2, reading starts at index 115 -
        // byte1, and the output has 30 - length bytes, so length 25 gives 5 bytes. length must
        // stay below 30: 30 makes an empty array whose first write throws, and a larger value
        // gives a negative size.
        int value = 118 - byte2;
        byte[] table = stringTable;
        int index = 115 - byte1;
        int size = 30 - length;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int i;
        // Without a table, the start value is mirrored to last - value and one index is skipped;
        // both branches start writing at i = 0.
        if (table == null) {
            value = -value + last;
            index++;
            i = 0;
        } else {
            i = 0;
        }
        // The byte is written before the i == last check, so exactly size bytes are filled and the
        // table is read size - 1 times.
        while (true) {
            bytes[i] = (byte) value;
            int next = i + 1;
            if (i == last) {
                // This constructor sets each char's high byte to 0, so every byte becomes one char
                // in the range 0 to 255.
                frame[0] = new String(bytes, 0);
                return;
            }
            // For example, value 100 with a table entry of 3 gives 97 for the next byte.
            value = -table[index] + value;
            index++;
            i = next;
        }
    }

    // Decodes the string two chars at a time with 16 keyed rounds; each half-round is done by a resolved helper method.
    private static void decodeString(int size, String encrypted, Object[] frame) {
        // The whole body is inside one try, so checked exceptions raised through reflection leave
        // through rethrow without being declared.
        try {
            char[] charArray;
            // A null input leaves charArray null, so the length read below throws
            // NullPointerException, which leaves through rethrow.
            if (encrypted != null) {
                char[] charArray2 = encrypted.toCharArray();
                charArray = charArray2;
            } else {
                charArray = null;
            }
            CharCursor buffer = new CharCursor();
            char[] decoded = new char[charArray.length];
            buffer.position = 0;
            char[] chunk = new char[2];
            // Chars are taken in pairs, so the input length must be even; an odd length makes the
            // read at position + 1 throw on the last char.
            while (buffer.position < charArray.length) {
                chunk[0] = charArray[buffer.position];
                chunk[1] = charArray[buffer.position + 1];
                // The accumulator drops by 40503 each round, so it is 58224, 17721, -22782 and so
                // on over the 16 rounds.
                int accumulator = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = chunk[1];
                    // + binds tighter than ^, so this is (chunk[0] + accumulator) XOR ((chunk[0]
                    // << 4) + keyTerm). The casts keep only the low 16 bits of the key XOR.
                    int h2 = chunk[0] + accumulator ^ (chunk[0] << 4) + (char) (int) (cipherKeyC ^ 0xdd6685fdd8921d01L);
                    int h4 = chunk[0] >>> 5;
                    char h4xor = cipherKeyD;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) h4xor;
                        args[2] = h4;
                        args[1] = h2;
                        args[0] = (int) second;
                        // Both half-rounds use cache id -1259698005, so whichever resolves first
                        // fills the cache for the other. The resolve arguments come from platform
                        // calls on zero or fixed inputs added to constants.
                        Object method = ReflectionCache.getCached(-1259698005);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ReflectionCache.resolve((complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1) + 64211,
                                    (char) Color.argb(0, 0, 0, 0),
                                    44 - ExpandableListView.getPackedPositionChild(0L), -338582625, false, "",
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The helper must return a boxed Character, which becomes the new second
                        // half of the pair.
                        chunk[1] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // A reflective call wraps the target's exception, so the cause is thrown
                        // when there is one and the callee's own exception reaches the caller. A
                        // throwable with no cause is thrown as it is.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }

                    char prev = chunk[0];
                    // The second half-round is the first with the halves swapped: it hashes the
                    // new chunk[1] with key B, passes key A, and replaces chunk[0].
                    int h5 = chunk[1] + accumulator ^ (chunk[1] << 4) + (char) (int) (cipherKeyB ^ 0xdd6685fdd8921d01L);
                    int h7 = chunk[1] >>> 5;
                    char h7val = cipherKeyA;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) h7val;
                        args[2] = h7;
                        args[1] = h5;
                        args[0] = (int) prev;
                        Object method = ReflectionCache.getCached(-1259698005);
                        if (method == null) {
                            int id = 64211 - (android.os.Process.myPid() >> 22);
                            char key = (char) Gravity.getAbsoluteGravity(0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ReflectionCache.resolve(id, key,
                                    46 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), -338582625,
                                    false, "", new Class[]{int.class, int.class, int.class, int.class});
                        }
                        chunk[0] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }

                    // The step is taken once per round, after both halves, so the two half-rounds
                    // of a round see the same accumulator.
                    accumulator -= 40503;
                }

                // Each pair goes back to the index it came from, so decoded is as long as the
                // input.
                decoded[buffer.position]     = chunk[0];
                decoded[buffer.position + 1] = chunk[1];
                // advances the cursor to the next pair
                try {
                    // The same cursor is passed in both argument slots. The loop ends only because
                    // this call moves buffer.position forward.
                    Object[] args = new Object[2];
                    args[1] = buffer;
                    args[0] = buffer;
                    Object method = ReflectionCache.getCached(1462488426);
                    if (method == null) {
                        int id = 25683 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ReflectionCache.resolve(id,
                                (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                (android.os.Process.myTid() >> 22) + 43, 135325278, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }

            // Only the first size chars are kept. A negative size, or one larger than the decoded
            // length, makes the String constructor throw.
            frame[0] = new String(decoded, 0, size);
        } catch (Throwable thrown) {
            // Writing throw rethrow(...) lets the compiler see this path end, while rethrow itself
            // throws the original throwable.
            throw rethrow(thrown);
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Sets the four chars that decodeString reads in every round.
     */
    static void initCipherKeys() {
        cipherKeyB = '\u6d96';
        cipherKeyA = '\uf4a7';
        cipherKeyC = '\u794e';
        cipherKeyD = '\ua515';
    }

    /**
     * Sets the byte table that decodeName reads and sets seedOffset to 85, so createMessageHandler
     * passes 82 as seedOffset - 3.
     */
    static void initStringTable() {
        stringTable = new byte[]{};
        seedOffset = 85;
    }

    @Override
    public Object createMessageHandler(Continuation<? super Object> cont) {
        try {
            // Wraps this service and the caller's continuation. Every opcode below reads and
            // writes its register, arity, output and result.
            HandlerContinuation continuation = new HandlerContinuation(this, cont);
            int intValue;
            // A static no-arg method, with class and method names from decodeName, returns an
            // Integer. Its top byte plus 81 is the size for decodeString: any value from 0 up to
            // 2^24 - 1 gives 81, and 0x01000000 gives 82.
            try {
                Object[] objs = new Object[1];
                decodeName(stringTable[0], stringTable[57], stringTable[65], objs);
                Class<?> type = Class.forName((String) objs[0]);
                Object[] objs2 = new Object[1];
                decodeName((byte) (seedOffset - 3), stringTable[38], stringTable[13], objs2);
                intValue = (Integer) type.getMethod((String) objs2[0], (Class<?>[]) null).invoke(null, (Object[]) null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            Object[] objs3 = new Object[1];
            decodeString((intValue >> 24) + 81,
                    "",
                    objs3);
            String vector = (String) objs3[0];

            // Only the sign of this Float reaches decodeString as its size: positive gives 1 and
            // zero gives 0. A negative value gives -1, which makes the String construction in
            // decodeString throw.
            float floatValue;
            try {
                Object[] objs5 = new Object[1];
                decodeName(stringTable[0], stringTable[57], stringTable[65], objs5);
                Class<?> type = Class.forName((String) objs5[0]);
                Object[] objs6 = new Object[1];
                decodeName(stringTable[82], stringTable[38], stringTable[12], objs6);
                floatValue = (Float) type.getMethod((String) objs6[0], (Class<?>[]) null).invoke(null, (Object[]) null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            Object[] objs7 = new Object[1];
            decodeString(floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1, "", objs7);
            String separator = (String) objs7[0];

            Object[] objs8;
            // The instance method is called on vector with separator as its single argument, and
            // its result must be an Object[]. o1 and o3 are decoded from the same arguments, so
            // the parameter type is the receiver's own class.
            try {
                Object[] args = {separator};
                Object[] o1 = new Object[1];
                decodeName(stringTable[42], (byte) (stringTable[12] - 1), stringTable[46], o1);
                Class<?> cls1 = Class.forName((String) o1[0]);
                Object[] o2 = new Object[1];
                decodeName((byte) 26, stringTable[7], (byte) 25, o2);
                String mth1 = (String) o2[0];
                Class<?>[] p1 = new Class[1];
                Object[] o3 = new Object[1];
                decodeName(stringTable[42], (byte) (stringTable[12] - 1), stringTable[46], o3);
                p1[0] = Class.forName((String) o3[0]);
                objs8 = (Object[]) cls1.getMethod(mth1, p1).invoke(vector, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }

            // Each part of the decoded program becomes one opcode.
            int[] encoded = new int[objs8.length];
            int s = 0;
            while (s < objs8.length) {
                Object element = objs8[s];
                int code;
                // Two reflective steps turn each element into an int: a static one-argument
                // method, whose parameter type comes from the same decodeName arguments as the
                // step above, makes an object, and then a no-arg instance method of the same class
                // (o1 and o4 share arguments) returns an Integer.
                try {
                    Object[] args = {element};
                    Object[] o1 = new Object[1];
                    decodeName(stringTable[113], (byte) (stringTable[12] - 1), stringTable[12], o1);
                    Class<?> cls1 = Class.forName((String) o1[0]);
                    Object[] o2 = new Object[1];
                    decodeName(stringTable[8], stringTable[65], (byte) -stringTable[37], o2);
                    String mth1 = (String) o2[0];
                    Class<?>[] p1 = new Class[1];
                    Object[] o3 = new Object[1];
                    decodeName(stringTable[42], (byte) (stringTable[12] - 1), stringTable[46], o3);
                    p1[0] = Class.forName((String) o3[0]);
                    Object ch = cls1.getMethod(mth1, p1).invoke(null, args);
                    Object[] o4 = new Object[1];
                    decodeName(stringTable[113], (byte) (stringTable[12] - 1), stringTable[12], o4);
                    Class<?> cls3 = Class.forName((String) o4[0]);
                    Object[] o5 = new Object[1];
                    decodeName(stringTable[65], stringTable[12], stringTable[113], o5);
                    code = (Integer) cls3.getMethod((String) o5[0], (Class<?>[]) null).invoke(ch, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                encoded[s] = code;
                s++;
            }

            // Runs the opcodes; negative results either jump or produce a value that is handed back to the continuation.
            int position = 0;
            // step maps each opcode to a result. The negative results listed below jump, call
            // something or return; any other result moves to the next opcode. Jump targets are
            // absolute indexes into encoded, so a program shorter than the largest target (26)
            // throws ArrayIndexOutOfBoundsException when that jump is taken.
            while (true) {
                int next = position + 1;
                Object result;
                switch (continuation.step(encoded[position])) {
                    case -15:
                        position = 14;
                        continue;
                    case -14:
                        position = 26;
                        continue;
                    case -13:
                        // Step 17 sets the register: 0 jumps to index 25, and any other value
                        // falls through to the next opcode.
                        continuation.step(17);
                        if (continuation.register == 0) {
                            position = 25;
                            continue;
                        }
                        position = next;
                        continue;
                    case -12:
                        // Runs steps 3 and 15 with arity 1, then copies the register into the
                        // static savedValue, which every instance sees.
                        continuation.arity = 1;
                        continuation.step(3);
                        continuation.step(15);
                        savedValue = continuation.register;
                        position = next;
                        continue;
                    case -11:
                        // Uses initialState, which the static initializer sets to 0, as the arity
                        // before step 11.
                        continuation.arity = initialState;
                        continuation.step(11);
                        position = next;
                        continue;
                    case -10:
                        // The only exit of the loop: step 10 runs, and whatever is then in output
                        // is returned to the caller.
                        continuation.step(10);
                        return continuation.output;
                    case -9:
                        position = 1;
                        continue;
                    case -8:
                        position = 16;
                        continue;
                    case -7: {
                        // Opcodes -7, -6, -5, -4 and -3 use the same pattern: set the arity, run
                        // step 3, then read each operand from output after a step 4. Here one
                        // operand is the receiver of a no-arg instance method.
                        continuation.arity = 1;
                        continuation.step(3);
                        continuation.step(4);
                        Object target = continuation.output;
                        try {
                            Object method = ReflectionCache.getCached(177662442);
                            if (method == null) {
                                method = ReflectionCache.resolve(TextUtils.indexOf("", '0') + 23439,
                                        (char) Color.alpha(0),
                                        49 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        1437450974, false, "Connect", new Class[0]);
                            }
                            result = ((Method) method).invoke(target, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        break;
                    }
                    // Like -7, but with a different cached no-arg instance method, at id
                    // -1394731747.
                    case -6: {
                        continuation.arity = 1;
                        continuation.step(3);
                        continuation.step(4);
                        Object target = continuation.output;
                        try {
                            Object method = ReflectionCache.getCached(-1394731747);
                            if (method == null) {
                                int id = 23329 - View.MeasureSpec.getMode(0);
                                char key = (char) Color.red(0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ReflectionCache.resolve(id, key,
                                        54 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        -203080151, false, "", new Class[0]);
                            }
                            result = ((Method) method).invoke(target, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        break;
                    }
                    case -5: {
                        // Arity 2 means two step-4 reads: the first output is the receiver and the
                        // second the single argument. The parameter type of the method comes from
                        // ReflectionCache.loadClass.
                        continuation.arity = 2;
                        continuation.step(3);
                        continuation.step(4);
                        Object receiver = continuation.output;
                        continuation.step(4);
                        Object argument = continuation.output;
                        try {
                            Object[] args = {argument};
                            Object method = ReflectionCache.getCached(1625490055);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int id = 23330 - (elapsedRealtimeNanos < 0L ? -1
                                        : elapsedRealtimeNanos == 0L ? 0 : 1);
                                char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ReflectionCache.resolve(id, key,
                                        52 - (packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1), 1071131059,
                                        false, "Connect",
                                        new Class[]{(Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16) + 28148, (char) (-16730106 - Color.rgb(0, 0, 0)),
                                        15 - (android.os.Process.getThreadPriority(0) + 20 >> 6))});
                            }
                            result = ((Method) method).invoke(receiver, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        break;
                    }
                    case -4: {
                        continuation.arity = 1;
                        continuation.step(3);
                        continuation.step(4);
                        // The operand must be an Application, or the cast throws
                        // ClassCastException. It goes to a cached one-argument constructor, and
                        // the new instance becomes the result.
                        Application application = (Application) continuation.output;
                        try {
                            Object[] args = {application};
                            Object constructor = ReflectionCache.getCached(321222171);
                            if (constructor == null) {
                                constructor = ReflectionCache.resolve(ExpandableListView.getPackedPositionGroup(0L)
                                        + 28148,
                                        (char) (47110 - TextUtils.getCapsMode("", 0, 0)),
                                        63 - AndroidCharacter.getMirror('0'), 1277058351, false,
                                        null, new Class[]{Application.class});
                            }
                            result = ((Constructor) constructor).newInstance(args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        break;
                    }
                    case -3:
                        continuation.arity = 1;
                        continuation.step(3);
                        continuation.step(4);
                        // The operand must be this service type; the result is its Application.
                        result = ((SimulatedTtpService) continuation.output).getApplication();
                        break;
                    case -2:
                        // Takes no operands: a static no-arg method from cache id 594781056 gives
                        // the result.
                        try {
                            Object method = ReflectionCache.getCached(594781056);
                            if (method == null) {
                                method = ReflectionCache.resolve((ViewConfiguration.getDoubleTapTimeout()
                                        >> 16) + 23285, (char) (Color.green(0) + 42147),
                                        TextUtils.indexOf("", '0') + 45, 2085128372, false,
                                        "Dashboard", new Class[0]);
                            }
                            result = ((Method) method).invoke(null, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        break;
                    case -1:
                        position = 11;
                        continue;
                    default:
                        position = next;
                        continue;
                }
                // Every case that breaks instead of continuing ends here: its result is stored on
                // the continuation, step 1 runs, and execution moves to the next opcode.
                continuation.result = result;
                continuation.step(1);
                position = next;
            }
        } catch (Throwable thrown) {
            // Any throwable from decoding, reflection or the opcode loop leaves unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
