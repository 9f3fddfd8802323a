package com.talrolio.mpos.sdk.cardreader.config

/**
 * One combination the reader supports: an AID with the kernel that processes it, the kernel's
 * optional features, and the entry point settings (limits, status check, zero amount, TTQ).
 */
data class CombinationConfiguration(
    val aid: String,
    val kernelId: String,
    val extendedSelectionSupportFlag: Boolean? = null,
    val deferredAuthorizationSupported: Boolean = false,
    val dataStorageSupported: Boolean = false,
    val extendedLoggingSupported: Boolean = false,
    val tearingRecoverySupported: Boolean = false,
    val dataContainerReadList: List<ByteArray>? = null,
    val entryPointConfiguration: EntryPointConfigurationData? = null,
) {
    val applicationIdentifier: String get() = aid

    val statusCheckSupported: Boolean? get() = entryPointConfiguration?.statusCheckSupported
}
