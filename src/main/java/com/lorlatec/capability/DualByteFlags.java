/*
 * Wraps a two-byte field and exposes selected bits of each byte as boolean checks: the eighth,
 * seventh and sixth bits of the first byte, and the eighth, second and first bits of the second
 * byte. The constructor resolves both ByteInfo views once, and every query reads from those cached
 * views.
 */
package com.lorlatec.capability;

import com.lorlatec.bitfield.BitField;
import com.lorlatec.bits.ByteInfo;

public final class DualByteFlags extends BitField {
    private int firstIndex;
    private final int secondIndex;
    public final ByteInfo firstConnect;
    public final ByteInfo secondConnect;

    public DualByteFlags(byte[] bytes) {
        super(bytes, 2);
        secondIndex = 1;
        // firstIndex is never assigned, so it keeps its default 0 and firstConnect is the byte at
        // position 0 of the list.
        firstConnect = (ByteInfo) getByteInfoList().get(firstIndex);
        secondConnect = (ByteInfo) getByteInfoList().get(secondIndex);
    }

    public final boolean firstHasEighth() {
        return firstConnect.isSet(ByteInfo.Bit.EIGHTH);
    }

    public final boolean firstHasSeventh() {
        return firstConnect.isSet(ByteInfo.Bit.SEVENTH);
    }

    public final boolean firstHasSixth() {
        return firstConnect.isSet(ByteInfo.Bit.SIXTH);
    }

    public final boolean secondHasEighth() {
        return secondConnect.isSet(ByteInfo.Bit.EIGHTH);
    }

    public final boolean secondHasSecond() {
        return secondConnect.isSet(ByteInfo.Bit.SECOND);
    }

    public final boolean secondHasFirst() {
        return secondConnect.isSet(ByteInfo.Bit.FIRST);
    }
}
