package com.lorlatec.flow

import com.s.ee.TransactionSession
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * Gives a stage chain the transaction's processing data.
 */
class ProcessingDataProvider(private val processingData: ProcessingData) : InputProvider<ProcessingData> {
    override fun provide(session: TransactionSession<*>): Any = processingData
}
