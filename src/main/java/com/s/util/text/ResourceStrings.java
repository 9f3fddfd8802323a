/*
 * Holds two names and two KernelKey values, all built once in the constructor from strings
 * produced by decipher. Each requested length is a small constant adjusted by a value read from
 * the Android platform. The keys pair those strings with the current KernelScope. Both accessors
 * also rewrite the static stepIndex from baseIndex before returning the stored key.
 */
package com.s.util.text;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.s.cipher.CipherState;
import com.s.kernel.KernelKey;
import com.s.kernel.KernelScope;

public final class ResourceStrings {
    private static int baseIndex = 0;
    private static int stepIndex = 1;

    /**
     * These four chars are the round keys that decipher mixes into each half of a pair.
     */
    private static char keyB = '\u2354';
    private static char keyA = '\ua900';
    private static char keyC = '\uea4c';
    private static char keyD = '\uefcd';
    private final String primaryName;
    private final String secondaryName;
    private KernelKey primaryKey;
    private KernelKey secondaryKey;

    public ResourceStrings() {
        int i = 19 - TextUtils.getOffsetBefore("", 0);
        Object[] result = new Object[1];
        decipher("", i, result);
        this.primaryName = ((String) result[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume, 1, 0 or -1, gives a length of 12, 13 or 14.
        int i2 = 13 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] result2 = new Object[1];
        decipher("", i2, result2);
        this.secondaryName = ((String) result2[0]).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Same pattern: 20 minus the sign of the timeout gives 19, 20 or 21.
        int i3 = 20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] result3 = new Object[1];
        decipher("", i3, result3);
        String intern = ((String) result3[0]).intern();
        this.primaryKey = new KernelKey(KernelScope.current(), intern);
        // Only the bits above 16 of the fade duration change the length from 13.
        int scrollBarFadeDuration = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] result4 = new Object[1];
        decipher("", scrollBarFadeDuration, result4);
        String intern2 = ((String) result4[0]).intern();
        this.secondaryKey = new KernelKey(KernelScope.current(), intern2);
    }

    public final KernelKey primaryKey() {
        // With baseIndex left at its initial 0, this stores 73 % 128 = 73 into stepIndex.
        int currentStepIndex = baseIndex + 73;
        stepIndex = currentStepIndex % 128;
        int parity = currentStepIndex % 2;
        KernelKey key = this.primaryKey;
        int currentStepIndex2 = baseIndex + 11;
        stepIndex = currentStepIndex2 % 128;
        // 0 + 11 = 11 is odd, so the default branch is taken and the stored key is returned.
        switch (currentStepIndex2 % 2 == 0 ? 35 : 56) {
            case 35:
                int quotient = 38 / 0;
                return key;
            default:
                return key;
        }
    }

    public final KernelKey secondaryKey() {
        int currentStepIndex = baseIndex + 121;
        stepIndex = currentStepIndex % 128;
        // 0 + 121 = 121 is odd, so the default branch returns the stored secondary key.
        switch (currentStepIndex % 2 == 0 ? 0 : 1) {
            case 0:
                throw null;
            default:
                return this.secondaryKey;
        }
    }

    // Decodes the chars pairwise in 16 rounds keyed by keyA to keyD
    private static void decipher(String account, int accountLength, Object[] out) {
        char[] encodedChars = account != null ? account.toCharArray() : null;
        String decodedString;
        // CipherState.position is a shared static cursor, so the lock keeps two calls from moving
        // it at the same time.
        synchronized (CipherState.lock) {
            char[] decoded = new char[encodedChars.length];
            CipherState.position = 0;
            char[] block = new char[2];
            // The input is consumed two chars at a time, with the cursor moving by two after each
            // pair.
            while (CipherState.position < encodedChars.length) {
                block[0] = encodedChars[CipherState.position];
                block[1] = encodedChars[CipherState.position + 1];
                // Each of the 16 rounds subtracts, from each half, a mix of the other half, its
                // shifted copies, the running sum and two keys. The sum starts at 58224 and drops
                // by 40503 per round, and char arithmetic wraps at 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyD ^ (block[0] >>> 5) + keyA;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyB ^ (block[1] >>> 5) + keyC;
                    sum -= 40503;
                }
                decoded[CipherState.position] = block[0];
                decoded[CipherState.position + 1] = block[1];
                CipherState.position += 2;
            }
            // Only the first accountLength decoded chars form the result string.
            decodedString = new String(decoded, 0, accountLength);
        }
        // The result is handed back through the one-element array, not as a return value.
        out[0] = decodedString;
    }
}
