package com.s.ee

import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/**
 * The outcomes a kernel can end a transaction with.
 */
interface OutcomeActions {
    fun decline()

    fun approve()

    fun requestOnline()

    fun tryAnotherInterfaceOrEnd()

    fun tryAnotherInterfaceOrDecline()

    fun tryAgain(type: TryAgainOutcomeType)

    /**
     * Ends the application: reason is an EndReason value, identifier the message to show, and
     * externalCard whether the outcome carries the application data record.
     */
    fun endApplication(
        endApplication: Int,
        identifier: UiRequest.MessageIdentifier = UiRequest.MessageIdentifier.PROCESSING_ERROR,
        externalCard: Boolean = false,
    )

    fun tryAgainOrEnd()

    /** Approves, declines or goes online from what the kernel found. */
    fun resolveOutcome()
}
