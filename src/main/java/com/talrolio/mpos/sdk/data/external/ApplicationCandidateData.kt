package com.talrolio.mpos.sdk.data.external

/**
 * A candidate as the host describes it: its ADF name, AID and kernel, its priority indicator and
 * the optional features it supports.
 */
data class ApplicationCandidateData(
    val adfName: String,
    val applicationIdentifier: String,
    val kernelId: String,
    val applicationPriorityIndicator: ByteArray?,
    val deferredAuthorizationSupported: Boolean,
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean,
    val dataContainerReadList: List<ByteArray>,
)
