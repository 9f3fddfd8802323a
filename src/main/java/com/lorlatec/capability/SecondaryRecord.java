/*
 * Reads an eight-byte field and, at construction, captures whether the second and first bits of
 * its byte at position 1 are set, storing them as two immutable public flags.
 */
package com.lorlatec.capability;

import com.lorlatec.bitfield.BitField;
import com.lorlatec.bits.ByteInfo;

public final class SecondaryRecord extends BitField {
    private final int index;

    public final boolean hasSecond;

    public final boolean hasFirst;

    public SecondaryRecord(byte[] bytes) {
        super(bytes, 8);
        index = 1;
        this.hasSecond = ((ByteInfo) getByteInfoList().get(index)).isSet(ByteInfo.Bit.SECOND);
        this.hasFirst = ((ByteInfo) getByteInfoList().get(index)).isSet(ByteInfo.Bit.FIRST);
    }
}
