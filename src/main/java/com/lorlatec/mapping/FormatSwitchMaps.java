/*
 * Builds two int tables at class load, indexed by DataFormat constant position. The first table
 * holds 1 for N and 2 for CN, and the second holds 1 for N; every other slot stays 0. Each
 * position comes from reflectively invoking a no-argument method whose name decodeString assembles
 * from encodedData, so initData must run first. A failure at any step stops the remaining writes,
 * is unwrapped to its cause when one exists, and is rethrown unchecked, so class initialization
 * fails.
 */
package com.lorlatec.mapping;

public final class FormatSwitchMaps {
    public static final int[] $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$Billing;
    public static final int[] $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$Billing$;

    static {
        try {
            // initData must run before decodeString, because decodeString reads encodedData.
            initData();
            $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$Billing = new int[com.talrolio.mpos.sdk.core.emv.tlv.DataFormat.values().length];
            com.talrolio.mpos.sdk.core.emv.tlv.DataFormat nFormat = com.talrolio.mpos.sdk.core.emv.tlv.DataFormat.N;
            done: {
                Throwable failure;
                failed: {
                    byte lengthSeed;
                    byte valueSeed;
                    byte offsetSeed;
                    int nIndex;
                    // The index of each constant is read reflectively through a decoded method name.
                    try {
                        // All three seeds are zero, so each later decode receives identical
                        // arguments and produces the same method name.
                        lengthSeed = (byte) 0;
                        valueSeed = (byte) lengthSeed;
                        offsetSeed = (byte) valueSeed;
                        Object[] name = new Object[1];
                        decodeString(lengthSeed, valueSeed, offsetSeed, name);
                        // Passing null as the parameter-type and argument arrays means a method
                        // with no parameters; the returned value is cast to Integer and unboxed,
                        // and any other return type throws ClassCastException, which the catch
                        // below handles.
                        nIndex = (Integer) com.talrolio.mpos.sdk.core.emv.tlv.DataFormat.class
                                .getMethod((String) name[0], null).invoke(nFormat, null);
                    } catch (Throwable thrown) {
                        // The labelled break jumps to the shared failure handling and skips the
                        // remaining table writes.
                        failure = thrown;
                        break failed;
                    }
                    $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$Billing[nIndex] = 1;
                    com.talrolio.mpos.sdk.core.emv.tlv.DataFormat cnFormat = com.talrolio.mpos.sdk.core.emv.tlv.DataFormat.CN;
                    int cnIndex;
                    try {
                        Object[] name = new Object[1];
                        decodeString(lengthSeed, valueSeed, offsetSeed, name);
                        cnIndex = (Integer) com.talrolio.mpos.sdk.core.emv.tlv.DataFormat.class
                                .getMethod((String) name[0], null).invoke(cnFormat, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$Billing[cnIndex] = 2;
                    $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$Billing$ = new int[com.talrolio.mpos.sdk.core.emv.tlv.DataFormat.values().length];
                    com.talrolio.mpos.sdk.core.emv.tlv.DataFormat nFormatAgain = com.talrolio.mpos.sdk.core.emv.tlv.DataFormat.N;
                    int nIndexAgain;
                    try {
                        Object[] name = new Object[1];
                        decodeString(lengthSeed, valueSeed, offsetSeed, name);
                        nIndexAgain = (Integer) com.talrolio.mpos.sdk.core.emv.tlv.DataFormat.class
                                .getMethod((String) name[0], null).invoke(nFormatAgain, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    FormatSwitchMaps.$SwitchMap$com$discover$mpos$sdk$core$emv$tlv$Billing$[nIndexAgain] = 1;
                    // On success this break skips the failure handling entirely.
                    break done;
                }
                // Method.invoke wraps exceptions thrown by the target method in
                // InvocationTargetException, so the cause is thrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // rethrow never returns; writing throw in front of the call only tells the compiler
            // that this path ends.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a byte array of length lengthSeed*3+7. Its first byte comes from valueSeed, and each
     * later byte is the previous byte plus the next data byte minus 1, with offset advancing one
     * byte per step. The result is stored in out[0] using the String(byte[], hibyte) constructor
     * with hibyte 0, so each char equals its byte value taken as unsigned.
     */
    private static void decodeString(short lengthSeed, int valueSeed, short offsetSeed, Object[] out) {
        int length = lengthSeed * 3 + 7;
        int offset = offsetSeed * 4 + 4;
        byte[] data = encodedData;
        int value = valueSeed * 4 + 111;
        byte[] chars = new byte[length];
        int last = length - 1;
        int index;
        // A null table shifts the starting offset by one and the starting value by last-1 before
        // the loop begins.
        if (data == null) {
            index = 0;
            offset++;
            value = last + value - 1;
        } else {
            index = 0;
        }

        while (true) {
            chars[index] = (byte) value;
            if (index == last) {
                out[0] = new String(chars, 0);
                return;
            }

            index++;
            byte delta = data[offset];
            offset++;
            value = value + delta - 1;
        }
    }

    /**
     * The table stays null until initData assigns it.
     */
    private static byte[] encodedData = null;
    private static int encodedLength = 0;
    static void initData() {
        encodedData = new byte[]{};
        encodedLength = 14;
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown unchanged
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
