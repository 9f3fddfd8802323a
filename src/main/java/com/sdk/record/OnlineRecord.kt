package com.sdk.record

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * A record of the data sent online (or kept for deferred capture): its type, the application,
 * and the terminal, card, status and response data objects.
 */
class OnlineRecord private constructor(
    val type: Int,
    val applicationId: String?,
    val terminalTlv: Tlv,
    val cardDataTlv: Tlv,
    val statusTlv: Tlv,
    val responseTlv: Tlv?,
) {
    class RecordBuilder(private val terminalTlv: Tlv, private val type: Int) {
        var applicationId: String? = null
        val cardDataTlv = Tlv(EmvTag.TRACK_2_EQUIVALENT_DATA.tag)
        val statusTlv = Tlv(EmvTag.TRANSACTION_STATUS_INFORMATION.tag)
        var responseTlv: Tlv? = null

        fun build() = OnlineRecord(type, applicationId, terminalTlv.copy(), cardDataTlv, statusTlv, responseTlv)
    }
}
