package com.sybelix.fci

import com.s.ds.ByteAppendable
import com.s.s.FciIssuerDataSelect
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The FCI Proprietary Template (A5) of a SELECT response: application label, priority, language
 * preference, issuer code table index, the record template and the FCI issuer discretionary data.
 * Any part may be absent.
 */
class FciProprietaryTemplate(
    val applicationLabelTlv: Tlv?,
    val applicationPriority: Tlv?,
    val languagePreferenceTlv: Tlv?,
    val issuerCodeTableIndex: Tlv?,
    val recordTemplate: RecordTemplate?,
    val discretionaryData: FciIssuerDataSelect?,
) : ByteAppendable {
    /** The two data objects of the record template. */
    class RecordTemplate(val recordTlv: Tlv?, val detailTlv: Tlv?)

    /** Wipes every present part in place. */
    override fun clear() {
        applicationLabelTlv?.clear()
        applicationPriority?.clear()
        languagePreferenceTlv?.clear()
        issuerCodeTableIndex?.clear()
        recordTemplate?.recordTlv?.clear()
        recordTemplate?.detailTlv?.clear()
        discretionaryData?.clear()
    }
}
