/*
 * Reads terminal transaction qualifier flags from a list of ByteInfo entries. Raw bytes and hex
 * strings pass through the secondary constructors into the primary one. The first three entries of
 * byteInfoList are read as reader capabilities, CVM requirements and additional capabilities.
 * Flags declared as vals are read once when the object is built. The online cryptogram and CVM
 * required flags are read and written on the byte each time they are used.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.lorlatec.bits.ByteInfo
import com.sybelix.qualifiers.ByteQualifiers
import com.s.dx.ByteCodec

class TerminalTransactionQualifiers(private val byteList: List<ByteInfo> = listOf()) :
    ByteQualifiers(byteList, 4) {

    private var byteInfoIndexReaderCapabilities = 0
    private val byteInfoIndexReaderCvmRequirements = 1
    /**
     * The entries at indexes 0, 1 and 2 must exist when the object is built, or these reads throw.
     */
    private val readerCapabilities = byteInfoList[byteInfoIndexReaderCapabilities] as ByteInfo
    private val readerCvmRequirements =
        byteInfoList[byteInfoIndexReaderCvmRequirements] as ByteInfo
    private val byteInfoIndexReaderAdditionalCapabilities = 2
    private val readerAdditionalCapabilities =
        byteInfoList[byteInfoIndexReaderAdditionalCapabilities] as ByteInfo

    /**
     * These vals are snapshots, so a later setBit on the same byte does not change them.
     */
    val isMsModeSupported: Boolean =
        readerCapabilities.isBitSet(ByteInfo.Bit.EIGHTH)
    val isEmvModeSupported: Boolean =
        readerCapabilities.isBitSet(ByteInfo.Bit.SIXTH)
    val isEmvCcSupported: Boolean = readerCapabilities.isBitSet(ByteInfo.Bit.FIFTH)
    val isReaderOfflineOnly: Boolean =
        readerCapabilities.isBitSet(ByteInfo.Bit.FOURTH)
    val isOnlinePinSupported: Boolean =
        readerCapabilities.isBitSet(ByteInfo.Bit.THIRD)
    val isSignatureSupported: Boolean =
        readerCapabilities.isBitSet(ByteInfo.Bit.SECOND)
    val isOdaForOnlineAuthorisationSupported: Boolean =
        readerCapabilities.isBitSet(ByteInfo.Bit.FIRST)
    val isCCOfflinePinSupported: Boolean =
        readerCvmRequirements.isBitSet(ByteInfo.Bit.SIXTH)

    /**
     * Each byte becomes one ByteInfo, in the same order.
     */
    constructor(bs: ByteArray) : this(bs.map { ByteInfo(it) })
    constructor(s: String) : this(ByteCodec.hexCharsToBytes(s))

    /**
     * Builds a new instance from duplicate() of each entry, so the new instance reads all its
     * flags again from those entries.
     */
    fun copy(): TerminalTransactionQualifiers = TerminalTransactionQualifiers(byteInfoList.map { it.duplicate() })

    fun isOnlineCryptogramRequired(): Boolean = readerCvmRequirements.isBitSet(ByteInfo.Bit.EIGHTH)

    /**
     * Writes straight into the CVM requirements byte, and isOnlineCryptogramRequired reads the
     * same bit.
     */
    fun setOnlineCryptogramRequired(value: Boolean) {
        readerCvmRequirements.setBit(ByteInfo.Bit.EIGHTH, value)
    }

    fun isCvmRequired(): Boolean = readerCvmRequirements.isBitSet(ByteInfo.Bit.SEVENTH)

    fun setCvmRequired(value: Boolean) {
        readerCvmRequirements.setBit(ByteInfo.Bit.SEVENTH, value)
    }

    val isIssuerUpdateProcessingSupported: Boolean =
        readerAdditionalCapabilities.isBitSet(ByteInfo.Bit.EIGHTH)
    val isConsumerDeviceCvmSupported: Boolean =
        readerAdditionalCapabilities.isBitSet(ByteInfo.Bit.SEVENTH)
}
