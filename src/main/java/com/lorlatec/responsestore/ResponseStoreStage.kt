package com.lorlatec.responsestore

import com.lorlatec.apdu.Apdu
import com.lorlatec.pipeline.Stage
import com.s.ee.TransactionSession

/**
 * Keeps the data objects of the card's response with the transaction's card data.
 */
class ResponseStoreStage : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean {
        session.processingData().tlvs.addAll((input as Apdu).response()?.tlvs.orEmpty())
        return true
    }
}
