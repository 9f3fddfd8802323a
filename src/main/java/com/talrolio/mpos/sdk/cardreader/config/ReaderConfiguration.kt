package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.OfferedApplication
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.transaction.TransactionType

/**
 * The reader's configuration: its terminal data, per transaction type the combinations it
 * supports, and the certification authority public keys it holds.
 */
data class ReaderConfiguration(
    val terminalConfiguration: TerminalConfiguration,
    val transactionTypeConfigurations: List<TransactionTypeConfiguration>,
    val caPublicKeys: List<TerminalCAPublicKey> = emptyList(),
) {
    /** The combination configured for this transaction type and the selected application's AID. */
    fun getCombination(type: TransactionType, application: OfferedApplication?): CombinationConfiguration? =
        transactionTypeConfigurations.asSequence()
            .filter { it.transactionType == type }
            .flatMap { it.combinationConfigurations.orEmpty() }
            .firstOrNull { application != null && it.aid == application.aid() }
}
