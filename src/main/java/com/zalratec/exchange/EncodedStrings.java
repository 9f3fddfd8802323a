package com.zalratec.exchange;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.zalratec.cipher.SdkCipherState;
import com.zalratec.keys.ComponentKey;
import com.zalratec.keys.KeyScope;

public final class EncodedStrings {
    private static int stateA = 0;
    private static int stateB = 1;
    private static int xorSeed = 0;
    private static char xorChar = 25599;
    private static long xorKey = 0;
    private final String label;
    private ComponentKey connection;

    public EncodedStrings() {
        char shiftA = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int offsetA = TextUtils.indexOf("", "");
        Object[] outA = new Object[1];
        decrypt("", "", "\u0000\u0000\u0000\u0000", shiftA, offsetA, outA);
        this.label = ((String) outA[0]).intern();
        char shiftB = (char) Color.red(0);
        int offsetB = TextUtils.getOffsetAfter("", 0);
        Object[] outB = new Object[1];
        decrypt("", "", "\u0000\u0000\u0000\u0000", shiftB, offsetB, outB);
        String keyName = ((String) outB[0]).intern();
        this.connection = new ComponentKey(KeyScope.current(), keyName);
    }

    public final ComponentKey getConnection() {
        // stateA stays even, so both throwing branches are never taken.
        int next = stateA + 63;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        ComponentKey result = this.connection;
        int following = stateB + 115;
        stateA = following % 128;
        if (following % 2 != 0) {
            int unreachable = 30 / 0;
            return result;
        }
        return result;
    }

    private static void decrypt(String encoded, String key, String seed, char keyMask, int seedOffset, Object[] outArr) {
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (SdkCipherState.monitor) {
            char[] subKey = (char[]) keyChars.clone();
            char[] data = (char[]) seedChars.clone();
            subKey[0] = (char) (subKey[0] ^ keyMask);
            data[2] = (char) (data[2] + seedOffset);
            char[] result = new char[encodedChars.length];
            SdkCipherState.position = 0;
            while (SdkCipherState.position < encodedChars.length) {
                int dataIdx1 = (SdkCipherState.position + 2) % 4;
                int dataIdx2 = (SdkCipherState.position + 3) % 4;
                SdkCipherState.scratch = (char) ((data[dataIdx1] + (subKey[SdkCipherState.position % 4] * 32718)) % 65535);
                data[dataIdx2] = (char) ((data[dataIdx1] + (subKey[dataIdx2] * 32718)) / 65535);
                subKey[dataIdx2] = SdkCipherState.scratch;
                result[SdkCipherState.position] = (char) (subKey[dataIdx2] ^ encodedChars[SdkCipherState.position] ^ xorKey ^ ((long) xorSeed) ^ (long) xorChar);
                SdkCipherState.position++;
            }
            decoded = new String(result);
        }
        outArr[0] = decoded;
    }
}
