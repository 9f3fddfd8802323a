/*
 * Reads a three-byte terminal capabilities value into read-only flags: byte 0 holds card data
 * input, byte 1 holds CVM and byte 2 holds security. Each flag is a val computed once during
 * construction, so later changes to the underlying ByteInfo elements do not show up in these
 * flags.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.common.base.ByteInfoContainer
import com.lorlatec.bits.ByteInfo
import com.s.dx.ByteCodec

public class TerminalCapabilitiesQualifiers(
    byteList: List<ByteInfo> = emptyList()
) : ByteInfoContainer(byteList, 3) {

    private var byteInfoIndexDataInputCapabilities = 0
    private val byteInfoIndexCvmCapabilities = 1
    private val byteInfoIndexSecurityCapability = 2

    /**
     * Wraps each byte in its own ByteInfo, keeping the original order. Hex strings reach this
     * constructor after they are decoded to bytes.
     */
    constructor(byteArray: ByteArray) :  this(byteArray.map(::ByteInfo))

    constructor(hexString: String) : this(ByteCodec.hexCharsToBytes(hexString))

    /**
     * Indexing needs at least three entries in byteInfoList at this point. The index fields above
     * must already be set, and their declaration order makes sure they are.
     */
    private val cardDataInputCapabilities =
        byteInfoList[byteInfoIndexDataInputCapabilities]
    private val cvmCapabilities =
        byteInfoList[byteInfoIndexCvmCapabilities]
    private val securityCapability =
        byteInfoList[byteInfoIndexSecurityCapability]

    val isManualKeyEntrySupported =
        cardDataInputCapabilities hasBit ByteInfo.Bit.EIGHTH


    val isMsSupported =
        cardDataInputCapabilities hasBit ByteInfo.Bit.SEVENTH


    val isIcWithContactSupported =
        cardDataInputCapabilities hasBit ByteInfo.Bit.SIXTH


    // CVM Capabilities - Offline Pin Entry
    val isPlaintextPinForIccVerificationSupported =
        cvmCapabilities hasBit ByteInfo.Bit.EIGHTH


    // CVM Capabilities - Online Pin Entry
    val isEncipheredPinForOnlineVerificationSupported =
        cvmCapabilities hasBit ByteInfo.Bit.SEVENTH


    // CVM Capabilities - Signature
    val isSignaturePaperSupported =
        cvmCapabilities hasBit ByteInfo.Bit.SIXTH


    val isEncipheredPinForOfflineVerificationSupported =
        cvmCapabilities hasBit ByteInfo.Bit.FIFTH


    val isNoCvmRequired =
        cvmCapabilities hasBit ByteInfo.Bit.FOURTH


    val isSDASupported =
        securityCapability hasBit ByteInfo.Bit.EIGHTH


    val isDDASupported =
        securityCapability hasBit ByteInfo.Bit.SEVENTH


    val isCardcaptureSupported =
        securityCapability hasBit ByteInfo.Bit.SIXTH


    val isCDASupported =
        securityCapability hasBit ByteInfo.Bit.FOURTH
}
