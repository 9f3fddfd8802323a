package com.lorlatec.signature

import com.lorlatec.cdainput.CdaInput
import com.lorlatec.pipeline.Stage
import com.s.ee.TransactionSession

/**
 * Keeps the application cryptogram the card signed for the outcome.
 */
class SignatureStage : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean {
        val data = (input as CdaInput).processingData
        data.applicationCryptogram = data.generateApplicationCryptogram()
        return true
    }
}
