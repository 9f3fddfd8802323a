package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * What the host needs to write the card's data storage after the transaction: the combination
 * used, the transaction and the kernel's processing data.
 */
data class WriteDataStorageUpdate(
    val combination: CombinationConfiguration?,
    val transactionData: TransactionData,
    val processingData: ProcessingData,
)
