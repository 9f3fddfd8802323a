package com.talrolio.mpos.sdk.transaction.outcome.external

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.WriteDataStorageUpdate

/**
 * The data storage update an outcome carries, for the host to write back to the card.
 */
data class WriteDataStorageUpdateOutcome(val update: WriteDataStorageUpdate)
