package com.lorlatec.responsestages

import com.lorlatec.pipeline.Stage
import com.s.ee.TransactionSession
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * Without offline data authentication: the last response's data objects are kept and the kernel
 * gives its outcome.
 */
class PlainResponseStage : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean {
        val data = input as ProcessingData
        data.tlvs.addAll(data.lastApdu?.response()?.tlvs.orEmpty())
        session.resolveOutcome()
        return false
    }
}
