package com.s.keyholder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.cipher.CipherState;
import com.s.keys.KeyScope;
import com.s.keys.NamedKey;

public final class KeyHolder {
    private static int branchState;
    private static int branchSeed = 1;
    private static char gridSize = '\u0002';
    private static char[] alphabet = {};
    private final String tag;
    private NamedKey connection;

    public KeyHolder() {
        int tagLength = 4 - Gravity.getAbsoluteGravity(0, 0);
        byte tagShift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 86);
        Object[] tagResult = new Object[1];
        decode(tagLength, "", tagShift, tagResult);
        this.tag = ((String) tagResult[0]).intern();
        int nameLength = TextUtils.getOffsetBefore("", 0) + 4;
        byte nameShift = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 86);
        Object[] nameResult = new Object[1];
        decode(nameLength, "", nameShift, nameResult);
        String name = ((String) nameResult[0]).intern();
        this.connection = new NamedKey(KeyScope.current(), name);
    }

    public final NamedKey getConnection() {
        // Opaque counter updates; they do not affect the returned value.
        int base = 2 % 2;
        int next = branchSeed + 21;
        branchState = next % 128;
        int parity = next % 2;
        NamedKey key = this.connection;
        next = branchState + 61;
        branchSeed = next % 128;
        int parityAfter = next % 2;
        return key;
    }

    // Reverses a pair substitution over the alphabet grid, then removes the XOR mask.
    private static void decode(int length, String encoded, byte shift, Object[] out) {
        String result;
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] table = alphabet;
            char width = gridSize;
            char[] decoded = new char[length];
            int pairEnd = length;
            if (length % 2 != 0) {
                pairEnd--;
                decoded[pairEnd] = (char) (source[pairEnd] - shift);
            }
            if (pairEnd > 1) {
                CipherState.index = 0;
                while (CipherState.index < pairEnd) {
                    CipherState.first = source[CipherState.index];
                    CipherState.second = source[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        decoded[CipherState.index] = (char) (CipherState.first - shift);
                        decoded[CipherState.index + 1] = (char) (CipherState.second - shift);
                    } else {
                        CipherState.firstRow = CipherState.first / width;
                        CipherState.firstColumn = CipherState.first % width;
                        CipherState.secondRow = CipherState.second / width;
                        CipherState.secondColumn = CipherState.second % width;
                        int firstIndex;
                        int secondIndex;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + width) - 1;
                            CipherState.firstRow %= width;
                            CipherState.secondRow = (CipherState.secondRow + width) - 1;
                            CipherState.secondRow %= width;
                            firstIndex = (CipherState.firstRow * width) + CipherState.firstColumn;
                            secondIndex = (CipherState.secondRow * width) + CipherState.secondColumn;
                            decoded[CipherState.index] = table[firstIndex];
                            decoded[CipherState.index + 1] = table[secondIndex];
                        } else {
                            if (CipherState.firstRow == CipherState.secondRow) {
                                CipherState.firstColumn = (CipherState.firstColumn + width) - 1;
                                CipherState.firstColumn %= width;
                                CipherState.secondColumn = (CipherState.secondColumn + width) - 1;
                                CipherState.secondColumn %= width;
                                firstIndex = (CipherState.firstRow * width) + CipherState.firstColumn;
                                secondIndex = (CipherState.secondRow * width) + CipherState.secondColumn;
                                decoded[CipherState.index] = table[firstIndex];
                                decoded[CipherState.index + 1] = table[secondIndex];
                            } else {
                                firstIndex = (CipherState.firstRow * width) + CipherState.secondColumn;
                                secondIndex = (CipherState.secondRow * width) + CipherState.firstColumn;
                                decoded[CipherState.index] = table[firstIndex];
                                decoded[CipherState.index + 1] = table[secondIndex];
                            }
                        }
                    }
                    CipherState.index += 2;
                }
            }
            for (int position = 0; position < length; position++) {
                decoded[position] = (char) (decoded[position] ^ 13722);
            }
            result = new String(decoded);
        }
        out[0] = result;
    }
}
