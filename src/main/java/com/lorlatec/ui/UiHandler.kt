package com.lorlatec.ui

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/**
 * Shows a UI request to the cardholder.
 */
fun interface UiHandler {
    fun show(context: UiContext, request: UiRequest)
}
