/*
 * Holds the result of one contactless transaction: the final TtpOutcome, tag-to-value data split
 * across two maps, the last command APDU and the last two-byte status word. A shared instance
 * lives in a static field. getInstance() creates it only when none exists, while getInstance(int)
 * replaces it with a fresh one on every call. setData routes each entry by whether its key appears
 * in internalDataTags, so getData and getInternalData return disjoint parts of what was passed in.
 * Most methods also step the static terminalCounter and buildCounter, each kept in 0..127 by %
 * 128.
 */
package com.pelvinex.app.ttpkernel;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.security.cipher.DecodeState;
import com.security.reflect.MethodRegistry;
import com.pelvinex.vac.tc.emvconverter.Utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class ContactlessResult {
    private static int instanceCounter = 0;
    private static int configCounter = 1;
    private static int terminalCounter = 0;
    private static int buildCounter = 1;
    /**
     * Shared instance returned by getInstance(). It stays null until one of the two getInstance
     * methods runs.
     */
    private static ContactlessResult contactlessResult = null;
    /**
     * Holds the bytes stored by setLastCommand. It is null until that call and again after
     * clear().
     */
    private byte[] command;
    /**
     * Always a two-byte array once setLastSW has run. clear() sets it back to null.
     */
    private byte[] status;
    /**
     * Starts as ABORTED, so a result that never receives setFinalOutcome reports ABORTED. clear()
     * does not reset it.
     */
    private TtpOutcome finalOutcome = TtpOutcome.ABORTED;
    /**
     * Entries whose key is not in internalDataTags. getData returns this map itself.
     */
    private HashMap<String, byte[]> resultData = null;
    /**
     * Entries whose key is in internalDataTags. getInternalData returns this map itself.
     */
    private HashMap<String, byte[]> internalData = null;
    private String error = null;
    /**
     * Package-private list of tags that setData diverts into internalData. The constructor fills
     * it with four entries.
     */
    ArrayList<String> internalDataTags;

    static {
        int step = instanceCounter + 115;
        configCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    ContactlessResult() {
        // An anonymous ArrayList subclass holds the tag list. Its static members carry the
        // table-driven string decoder used by nextValue.
        internalDataTags = new ArrayList<String>() {
            private static short[] shortTable;
            private static byte[] byteTable;
            public static int callIndex = 0;
            public static int cachedValue = 0;
            private static int key;
            private static int offsetKey;
            private static int mask;

            static {
                initTables();
            }

            {
                // Each of the four tags is built by Utils from a short value, and the first is
                // also passed through Utils.trimLeadingZero. setData matches keys with
                // String.equals, so incoming keys must equal exactly what these calls produce.
                add(Utils.trimLeadingZero(Utils.shortToString((short) 170)));
                add(Utils.shortToString((short) -8447));
                add(Utils.shortToString((short) -8446));
                add(Utils.shortToString((short) -8445));
            }

            // Decodes an obfuscated string into result[0]
            private static void decodeTtpString(int index, int idx, int i, short delta, byte xorMask, Object[] result) {
                try {
                    DecodeState tmp = new DecodeState();
                    StringBuilder stringBuilder = new StringBuilder();
                    int currentKey = key;
                    int charCount;
                    try {
                        Object[] args = new Object[2];
                        args[1] = currentKey;
                        args[0] = idx;
                        // The method is looked up in MethodRegistry by number and resolved only on
                        // a cache miss. Invoking it with idx and key yields the character count.
                        Object method = MethodRegistry.getCached(1915522205);
                        if (method == null) {
                            method = MethodRegistry.resolve(17869 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (ViewConfiguration.getWindowTouchSlop() >> 8), KeyEvent.getDeadChar(0, 0) + 53, 756524969, false, "", new Class[]{Integer.TYPE, Integer.TYPE});
                        }
                        charCount = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps anything thrown by the target in an
                        // InvocationTargetException. Rethrowing the cause lets the caller see the
                        // target's own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // A count of -1 means the real count is read from the tables below rather than
                    // taken from the call.
                    boolean fromTable = charCount == -1;
                    if (fromTable) {
                        byte[] table = byteTable;
                        // Each table byte is passed through a registered single-int method, and
                        // the results replace the local copy of the table.
                        if (table != null) {
                            int length = table.length;
                            byte[] converted = new byte[length];
                            for (int i2 = 0; i2 < length; i2++) {
                                try {
                                    Object[] args = {Integer.valueOf(table[i2])};
                                    Object method = MethodRegistry.getCached(1899295801);
                                    if (method == null) {
                                        method = MethodRegistry.resolve(53678 - ImageFormat.getBitsPerPixel(0), (char) (33310 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21, 772792077, false, "", new Class[]{Integer.TYPE});
                                    }
                                    converted[i2] = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            table = converted;
                        }
                        if (table != null) {
                            byte[] original = byteTable;
                            int currentOffset = offsetKey;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = currentOffset;
                                args[0] = i;
                                // The same lookup method as above now maps the start index i and
                                // offsetKey to a position in byteTable.
                                Object method = MethodRegistry.getCached(1915522205);
                                if (method == null) {
                                    method = MethodRegistry.resolve((ViewConfiguration.getJumpTapTimeout() >> 16) + 17869, (char) (ViewConfiguration.getTouchSlop() >> 8), Color.blue(0) + 53, 756524969, false, "", new Class[]{Integer.TYPE, Integer.TYPE});
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The count is the table entry plus key, each unmasked with the same
                            // 64-bit XOR constant and then truncated to a byte.
                            charCount = (byte) ((byte) (int) (original[tableIndex] ^ 0xeaed4f27b3692038L)
                                    + (int) (key ^ 0xeaed4f27b3692038L));
                        } else {
                            // Without a byte table, the count comes from shortTable at i plus the
                            // unmasked offsetKey, truncated to a short.
                            charCount = (short) ((short) (int) (shortTable[i + (int) (offsetKey ^ 0xeaed4f27b3692038L)]
                                    ^ 0xeaed4f27b3692038L) + (int) (key ^ 0xeaed4f27b3692038L));
                        }
                    }
                    // A count of zero or less skips decoding, so result[0] receives an empty
                    // string.
                    if (charCount > 0) {
                        // Sets the read position for the remaining characters. The loop below
                        // walks backward from it because it post-decrements tmp.position.
                        tmp.position = i + charCount - 2 + (int) (offsetKey ^ 0xeaed4f27b3692038L) + (fromTable ? 1 : 0);
                        int currentMask = mask;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = stringBuilder;
                            args[2] = currentMask;
                            args[1] = index;
                            args[0] = tmp;
                            // A registered four-argument method receives the decode state, index,
                            // mask and builder. Its return value is used as the StringBuilder that
                            // the first character is appended to.
                            Object method = MethodRegistry.getCached(1435023581);
                            if (method == null) {
                                method = MethodRegistry.resolve(46454 - TextUtils.getTrimmedLength(""), (char) (25428 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 30 - (KeyEvent.getMaxKeyCode() >> 16), 179540969, false, "", new Class[]{Object.class, Integer.TYPE, Integer.TYPE, Object.class});
                            }
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ((StringBuilder) appended).append(tmp.current);
                        tmp.previous = tmp.current;
                        byte[] tableCopy = byteTable;
                        if (tableCopy != null) {
                            int length = tableCopy.length;
                            byte[] decoded = new byte[length];
                            for (int i5 = 0; i5 < length; i5++) {
                                decoded[i5] = (byte) (int) (tableCopy[i5] ^ 0xeaed4f27b3692038L);
                            }
                            tableCopy = decoded;
                        }
                        boolean hasTable = tableCopy != null;
                        // Each further character is the previous character plus (entry + delta)
                        // XOR xorMask. A single wrong entry therefore shifts every character that
                        // follows it.
                        for (tmp.count = 1; tmp.count < charCount; tmp.count++) {
                            char charVal;
                            if (hasTable) {
                                byte b = (byte) (int) (byteTable[tmp.position--] ^ 0xeaed4f27b3692038L);
                                charVal = (char) (tmp.previous + (((byte) (b + delta)) ^ xorMask));
                            } else {
                                short s = (short) (int) (shortTable[tmp.position--] ^ 0xeaed4f27b3692038L);
                                charVal = (char) (tmp.previous + (((short) (s + delta)) ^ xorMask));
                            }
                            tmp.current = charVal;
                            stringBuilder.append(tmp.current);
                            tmp.previous = tmp.current;
                        }
                    }
                    // On normal completion result[0] is always set, possibly to an empty string.
                    result[0] = stringBuilder.toString();
                } catch (Throwable undeclared) {
                    // Any Throwable, including checked ones, leaves the method undeclared through
                    // rethrow.
                    throw rethrow(undeclared);
                }
            }

            // Returns cachedValue on most calls. A new value is computed only when callIndex is a
            // multiple of 9140913: it creates a Random, builds a method name with decodeTtpString
            // and invokes that no-argument method reflectively. For example, the first call (index
            // 0) computes, the next 9140912 calls return the cache, and the call at index 9140913
            // computes again.
            public static int nextValue() {
                try {
                    int remainder = callIndex % 9140913;
                    callIndex++;
                    if (remainder != 0) {
                        return cachedValue;
                    }
                    int value;
                    try {
                        Object newInstance = Random.class.getDeclaredConstructor((Class[]) null).newInstance(new Object[0]);
                        int i = 869701502 - View.resolveSizeAndState(0, 0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i2 = (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1) - 65;
                        int start = Color.rgb(0, 0, 0) + 443171059;
                        short delta = (short) (71 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte xorMask = (byte) (TextUtils.lastIndexOf("", '0') + 84);
                        Object[] decoded = new Object[1];
                        decodeTtpString(i, i2, start, delta, xorMask, decoded);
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

            // Run once from the static initializer, before any decode. shortTable is never
            // assigned here, so it stays null.
            static void initTables() {
                offsetKey = 1442619189;
                key = -1284956033;
                mask = 2134919368;
                byteTable = new byte[]{};
            }
        };
        resultData = new HashMap<String, byte[]>();
        internalData = new HashMap<String, byte[]>();
    }

    /**
     * Always builds a new instance and stores it as the shared one. Data held by the previous
     * shared instance is no longer reachable through getInstance().
     */
    public static ContactlessResult getInstance(int i) {
        ContactlessResult result = contactlessResult = new ContactlessResult();
        // With buildCounter at 1, step is 20 and terminalCounter becomes 20.
        int step = buildCounter + 19;
        terminalCounter = step % 128;
        return result;
    }

    /**
     * Creates the shared instance only on the first call. Later calls return the same object, with
     * whatever data it has collected.
     */
    public static ContactlessResult getInstance() {
        int step = terminalCounter + 69;
        buildCounter = step % 128;
        if (contactlessResult == null) {
            contactlessResult = new ContactlessResult();
            int next = terminalCounter + 15;
            buildCounter = next % 128;
        }
        return contactlessResult;
    }

    public TtpOutcome getFinalOutcome() {
        int step = terminalCounter + 21;
        buildCounter = step % 128;
        TtpOutcome ttpOutcome;
        if (step % 2 == 0) {
            ttpOutcome = finalOutcome;
            int fault = 14 / 0;
        } else {
            ttpOutcome = finalOutcome;
        }
        return ttpOutcome;
    }

    /**
     * Stores the outcome as given, null included. getFinalOutcome returns it unchanged.
     */
    public void setFinalOutcome(TtpOutcome finalOutcome) {
        int step = buildCounter + 7;
        terminalCounter = step % 128;
        this.finalOutcome = finalOutcome;
        int next = buildCounter + 79;
        terminalCounter = next % 128;
    }

    public HashMap<String, byte[]> getData() {
        int step = terminalCounter + 51;
        buildCounter = step % 128;
        HashMap<String, byte[]> hashMap;
        if (step % 2 == 0) {
            hashMap = resultData;
            int fault = 81 / 0;
        } else {
            hashMap = resultData;
        }
        int next = terminalCounter + 63;
        buildCounter = next % 128;
        return hashMap;
    }

    // Tags listed in internalDataTags go to internalData, all others to resultData
    public void setData(HashMap<String, byte[]> data) {
        int step = terminalCounter + 85;
        buildCounter = step % 128;
        // Entries are added into the existing maps, so keys from earlier calls stay unless the
        // same key arrives again and overwrites its value. A null map throws NullPointerException
        // here.
        Iterator<Map.Entry<String, byte[]>> it = data.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, byte[]> next = it.next();
            // ArrayList.contains compares with equals, so a key differing in case or leading zeros
            // goes to resultData.
            if (internalDataTags.contains(next.getKey())) {
                internalData.put(next.getKey(), next.getValue());
                int counter = buildCounter + 29;
                terminalCounter = counter % 128;
            } else {
                resultData.put(next.getKey(), next.getValue());
            }
        }
    }

    @Deprecated
    public String getError() {
        int step = terminalCounter + 91;
        buildCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String str = error;
        int next = terminalCounter + 117;
        buildCounter = next % 128;
        return str;
    }

    @Deprecated
    protected void setError(String error) {
        int step = buildCounter + 25;
        terminalCounter = step % 128;
        if (step % 2 != 0) {
            this.error = error;
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        this.error = error;
        int next = terminalCounter + 89;
        buildCounter = next % 128;
    }

    /**
     * Returns the live map, so changes made by the caller alter this result's internal data.
     */
    public HashMap<String, byte[]> getInternalData() {
        int step = buildCounter + 121;
        terminalCounter = step % 128;
        HashMap<String, byte[]> hashMap = internalData;
        int next = terminalCounter + 27;
        buildCounter = next % 128;
        return hashMap;
    }

    /**
     * Empties both maps and drops the stored command and status. finalOutcome and error keep their
     * values.
     */
    public void clear() {
        int step = buildCounter + 107;
        terminalCounter = step % 128;
        resultData.clear();
        internalData.clear();
        command = null;
        status = null;
        int next = buildCounter + 119;
        terminalCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 8 / 0;
        }
    }

    public byte[] getLastApdu() {
        int step = buildCounter + 57;
        terminalCounter = step % 128;
        byte[] bytes = command;
        int next = buildCounter + 107;
        terminalCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 83 / 0;
        }
        return bytes;
    }

    public byte[] getLastSW() {
        int step = buildCounter + 9;
        terminalCounter = step % 128;
        byte[] bytes;
        if (step % 2 != 0) {
            bytes = status;
            int fault = 73 / 0;
        } else {
            bytes = status;
        }
        return bytes;
    }

    /**
     * Allocates a new array of the input's length and fills it with Utils.arrayCopy from offset 0.
     * A null apdu throws NullPointerException at apdu.length.
     */
    public void setLastCommand(byte[] apdu) {
        int step = terminalCounter + 111;
        buildCounter = step % 128;
        command = new byte[apdu.length];
        Utils.arrayCopy(apdu, (short) 0, command, (short) 0, (short) apdu.length);
        int next = terminalCounter + 67;
        buildCounter = next % 128;
        if (next % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    // Keeps the last two bytes of the response as the status word
    public void setLastSW(byte[] sw) {
        int step = terminalCounter + 1;
        buildCounter = step % 128;
        int offset;
        // For a 5-byte response the offset is 3, so bytes 3 and 4 are kept. For a response of
        // exactly 2 bytes the offset is 0.
        if (sw.length <= 2) {
            offset = 0;
        } else {
            offset = sw.length - 2;
        }
        status = new byte[2];
        Utils.arrayCopy(sw, (short) offset, status, (short) 0, (short) 2);
        int next = buildCounter + 67;
        terminalCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 45 / 0;
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the Throwable is thrown unchanged. The declared
        // RuntimeException return type lets callers write throw rethrow(e) to end a branch.
        throw (T) thrown;
    }
}
