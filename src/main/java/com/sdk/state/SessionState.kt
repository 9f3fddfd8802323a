package com.sdk.state

import com.s.carddata.ProximitySupportData

/**
 * The state the steps of a transaction share: its id, what the card supports and what the
 * kernel asked for, and whether the flow goes on.
 */
class SessionState {
    var transactionId: String? = null

    var cardData: ByteArray? = null

    var proximitySupportData: ProximitySupportData? = null

    @JvmField
    var dataStorageRequested: Boolean = false

    @JvmField
    var tearingRecoveryRequested: Boolean = false

    /** Cleared by a step that stops the flow. */
    @JvmField
    var shouldContinue: Boolean = true

    var kernelInfo: KernelInfo = KernelInfo("")

    class KernelInfo(val version: String)

    /** Back to the state of a new transaction. */
    fun reset() {
        transactionId = null
        cardData = null
        proximitySupportData = null
        dataStorageRequested = false
        tearingRecoveryRequested = false
        shouldContinue = true
    }
}
