package com.lorlatec.odastages

import com.lorlatec.cdainput.CdaInput
import com.lorlatec.pipeline.Stage
import com.s.ee.TransactionSession
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag

/**
 * Combined data authentication needs the signed dynamic application data and the card's public
 * key; without them it fails (TVR) and is not verified.
 */
class OdaCheckStage : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean {
        val cda = input as CdaInput
        val oda = session.resolvedData() as? com.lorlatec.oda.OdaData
        if (cda.find(EmvTag.SIGNED_DYNAMIC_APPLICATION_DATA.tag)?.content == null || oda?.iccPublicKey == null) {
            cda.processingData.outcomeData().setCdaFailed()
            cda.processingData.odaState().skipOda = true
        }
        return true
    }
}
