package com.lorlatec.state

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.CardPresentation
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/**
 * Where card presentation stands: whether the transaction is contactless, the UI request to
 * show, and what the entry point found.
 */
class PresentationState(
    @JvmField val contactlessTransaction: Boolean,
    @JvmField val uiRequest: UiRequest?,
    @JvmField val entryPointData: CardPresentation?,
)
