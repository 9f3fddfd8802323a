package com.lorlatec.cdainput

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * What the CDA stages work on: the processing data and the card response's data objects they use.
 */
class CdaInput(val processingData: ProcessingData, val tlvs: List<Tlv>) {
    fun find(tag: String): Tlv? = tlvs.firstOrNull { it.tag == tag }
}
