/*
 * Wraps an eight-byte container of ByteInfo values and exposes named flags that read or set single
 * bits in its first byte (bits 8 down to 5) and its last byte (bits 1 to 4). Byte arrays and hex
 * strings are turned into ByteInfo lists before they reach the primary constructor. Each flag
 * works through a reference to a list element that is taken once at construction, so setting a
 * flag changes that element in place.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.common.base.ByteInfoContainer
import com.lorlatec.bits.ByteInfo
import com.s.dx.ByteCodec

public class FormFactorIdentifier(
    private val byteList: List<ByteInfo> = emptyList()
) : ByteInfoContainer(byteList, 8) {

    /**
     * These indices must stay declared above terminalTechnology and initialTechnology, because
     * properties initialize in declaration order and an index read before its initializer runs
     * would still be 0.
     */
    private val byteInfoIndexTerminalTechnology = 7
    private var byteInfoIndexInitialTechnology  = 0
    constructor(byteArray: ByteArray) : this(byteArray.map(::ByteInfo))
    constructor(hexString: String) : this(ByteCodec.hexCharsToBytes(hexString))

    /**
     * Builds the new instance from each element's own copy(), so flag setters on the copy act on
     * its own elements and not on this instance's.
     */
    override fun copy(): FormFactorIdentifier {
        val copiedByteInfoList = byteInfoList.map { it.copy() }
        return FormFactorIdentifier(byteList = copiedByteInfoList)
    }

    /**
     * Indexing at 7 needs byteInfoList to hold at least eight entries by the time construction
     * reaches this line.
     */
    private val terminalTechnology =
        byteInfoList[byteInfoIndexTerminalTechnology]
    private val initialTechnology =
        byteInfoList[byteInfoIndexInitialTechnology]

    var lastByteBit1: Boolean
        get() = terminalTechnology hasBit ByteInfo.Bit.FIRST
        set(value) = terminalTechnology.setBit(ByteInfo.Bit.FIRST, value)

    var lastByteBit2: Boolean
        get() = terminalTechnology hasBit ByteInfo.Bit.SECOND
        set(value) = terminalTechnology.setBit(ByteInfo.Bit.SECOND, value)
    var lastByteBit3: Boolean
        get() = terminalTechnology hasBit ByteInfo.Bit.THIRD
        set(value) = terminalTechnology.setBit(ByteInfo.Bit.THIRD, value)
    var lastByteBit4: Boolean
        get() = terminalTechnology hasBit ByteInfo.Bit.FOURTH
        set(value) = terminalTechnology.setBit(ByteInfo.Bit.FOURTH, value)

    var firstByteBit8: Boolean
        get() = initialTechnology hasBit ByteInfo.Bit.EIGHTH
        set(value) = initialTechnology.setBit(ByteInfo.Bit.EIGHTH, value)

    var firstByteBit7: Boolean
        get() = initialTechnology hasBit ByteInfo.Bit.SEVENTH
        set(value) = initialTechnology.setBit(ByteInfo.Bit.SEVENTH, value)

    var firstByteBit6: Boolean
        get() = initialTechnology hasBit ByteInfo.Bit.SIXTH
        set(value) = initialTechnology.setBit(ByteInfo.Bit.SIXTH, value)

    var firstByteBit5: Boolean
        get() = initialTechnology hasBit ByteInfo.Bit.FIFTH
        set(value) = initialTechnology.setBit(ByteInfo.Bit.FIFTH, value)

}
