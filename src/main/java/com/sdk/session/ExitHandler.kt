package com.sdk.session

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/**
 * Leaves the transaction early.
 */
interface ExitHandler {
    fun exit(reason: ExitReason)

    fun exit(reason: ExitReason, message: UiRequest.MessageIdentifier)
}
