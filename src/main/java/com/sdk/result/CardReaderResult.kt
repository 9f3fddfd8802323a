package com.sdk.result

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * What a command to the card gave: its data objects, or a failure.
 */
class CardReaderResult(val tlvData: TlvData, private val failed: Boolean) {
    fun isExecutionFailed(): Boolean = failed

    class TlvData(val tlvList: List<Tlv>)
}
