/*
 * Reads a TLV's value bytes through ByteInfoHolder and exposes single bits as final boolean flags:
 * all eight bits of the first byte and the eighth and seventh bits of the second byte. All flags
 * are computed once in the constructor from getByteInfoList.
 */
package com.lorlatec.applicationfile;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.lorlatec.bits.ByteInfo;
import com.lorlatec.bytes.ByteInfoHolder;

public final class ApplicationFileInfo extends ByteInfoHolder {

    /**
     * This field is never assigned, so it keeps the default 0 and selects the first byte.
     */
    private int firstRecordIndex;
    private final boolean eighthFlagFirst;

    private final boolean seventhFlagFirst;
    public final boolean sixthFlag;
    public final boolean fifthFlag;
    public final boolean thirdFlag;

    private final boolean secondFlag;
    public final boolean firstFlag;
    public final boolean eighthFlag;
    public final boolean seventhFlag;

    private final int secondRecordIndex;
    public final boolean fourthFlag;

    /**
     * A null TLV passes null bytes to the holder.
     */
    public ApplicationFileInfo(Tlv tlv) {
        this(tlv != null ? tlv.getContent() : null);
    }

    private ApplicationFileInfo(byte[] bytes) {
        // The holder must already have built its byte list here; with fewer than two entries, the
        // get call at index 1 throws IndexOutOfBoundsException.
        super(bytes, 2);

        // The index is assigned before the reads that use it; otherwise the final field would
        // still read 0 and the second-byte flags would come from the first byte.
        secondRecordIndex = 1;
        eighthFlagFirst = ((ByteInfo) getByteInfoList().get(firstRecordIndex)).isSet(ByteInfo.Bit.EIGHTH);
        seventhFlagFirst = ((ByteInfo) getByteInfoList().get(firstRecordIndex)).isSet(ByteInfo.Bit.SEVENTH);
        sixthFlag = ((ByteInfo) getByteInfoList().get(firstRecordIndex)).isSet(ByteInfo.Bit.SIXTH);
        fifthFlag = ((ByteInfo) getByteInfoList().get(firstRecordIndex)).isSet(ByteInfo.Bit.FIFTH);
        fourthFlag = ((ByteInfo) getByteInfoList().get(firstRecordIndex)).isSet(ByteInfo.Bit.FOURTH);
        thirdFlag = ((ByteInfo) getByteInfoList().get(firstRecordIndex)).isSet(ByteInfo.Bit.THIRD);
        secondFlag = ((ByteInfo) getByteInfoList().get(firstRecordIndex)).isSet(ByteInfo.Bit.SECOND);
        firstFlag = ((ByteInfo) getByteInfoList().get(firstRecordIndex)).isSet(ByteInfo.Bit.FIRST);
        // Only the two highest bits of the second byte are read.
        eighthFlag = ((ByteInfo) getByteInfoList().get(secondRecordIndex)).isSet(ByteInfo.Bit.EIGHTH);
        seventhFlag = ((ByteInfo) getByteInfoList().get(secondRecordIndex)).isSet(ByteInfo.Bit.SEVENTH);
    }

}
