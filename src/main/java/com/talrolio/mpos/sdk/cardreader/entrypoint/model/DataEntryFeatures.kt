package com.talrolio.mpos.sdk.cardreader.entrypoint.model

/**
 * The optional kernel features the card declares.
 */
data class DataEntryFeatures(
    val isDataStorageSupported: Boolean,
    val isExtendedLoggingSupported: Boolean,
    val isTearingRecoverySupported: Boolean,
)
