package com.talrolio.mpos.sdk.data.external

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers

/**
 * Pre-processing indicators as the host gives them: the TTQ and whether the floor limit is exceeded.
 */
data class PreProcessingIndicatorData(
    val terminalTransactionQualifiers: TerminalTransactionQualifiers?,
    val readerContactlessFloorLimitExceeded: Boolean,
)
