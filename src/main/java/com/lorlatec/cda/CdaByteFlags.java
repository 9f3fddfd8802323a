/*
 * Decodes a single-byte field into flags for its fifth through eighth bits. It then derives the
 * exclusive combinations of the seventh and eighth bits, plus a check that neither the fifth nor
 * the sixth bit is set. Only eighthOnly, seventhOnly and neitherSeventhNorEighth are public; the
 * other results stay private.
 */
package com.lorlatec.cda;

import com.lorlatec.bitfield.BitField;
import com.lorlatec.bits.ByteInfo;

public final class CdaByteFlags extends BitField {
    private final ByteInfo firstTlv;

    private final boolean fifthFlag;

    private final boolean sixthFlag;

    private final boolean seventhFlag;

    private final boolean eighthFlag;

    private final boolean bothSeventhEighth;

    public final boolean eighthOnly;

    public final boolean seventhOnly;

    public final boolean neitherSeventhNorEighth;

    private final boolean noFifthOrSixth;
    public static int counter, totalMemoryValue;

    // Refreshes the cached value once every 8478931 calls.
    public static int nextTotalMemory() {
        int remainder = counter % 8478931;
        counter++;
        if (remainder == 0) {
            totalMemoryValue = (int) Runtime.getRuntime().totalMemory();
            return totalMemoryValue;
        }
        return totalMemoryValue;
    }

    public CdaByteFlags(byte[] bytes) {
        super(bytes, 1);
        firstTlv = (ByteInfo) getByteInfoList().get(0);
        fifthFlag = firstTlv.isSet(ByteInfo.Bit.FIFTH);
        sixthFlag = firstTlv.isSet(ByteInfo.Bit.SIXTH);
        seventhFlag = firstTlv.isSet(ByteInfo.Bit.SEVENTH);
        eighthFlag = firstTlv.isSet(ByteInfo.Bit.EIGHTH);
        // The four seventh/eighth combinations are mutually exclusive, and exactly one of them
        // holds for any byte. For example, seventh set and eighth clear makes only seventhOnly
        // true.
        bothSeventhEighth = seventhFlag && eighthFlag;
        eighthOnly = !seventhFlag && eighthFlag;
        seventhOnly = seventhFlag && !eighthFlag;
        neitherSeventhNorEighth = !seventhFlag && !eighthFlag;
        noFifthOrSixth = !fifthFlag && !sixthFlag;
    }
}
