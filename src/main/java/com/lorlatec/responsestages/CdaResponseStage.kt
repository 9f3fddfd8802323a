package com.lorlatec.responsestages

import com.lorlatec.cdainput.CdaInput
import com.lorlatec.pipeline.Stage
import com.s.ee.TransactionSession

/**
 * Keeps the response's data objects the CDA stages use with the transaction's card data.
 */
class CdaResponseStage : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean {
        val cda = input as CdaInput
        cda.processingData.tlvs.addAll(cda.tlvs)
        return true
    }
}
