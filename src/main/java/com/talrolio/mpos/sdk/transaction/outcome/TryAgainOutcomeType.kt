package com.talrolio.mpos.sdk.transaction.outcome

/**
 * Why a Try Again outcome is given: an ordinary retry, or the card must come back so a torn
 * transaction can be recovered. Both start again at protocol activation (B).
 */
enum class TryAgainOutcomeType(private val message: UiRequest.MessageIdentifier) {
    REGULAR(UiRequest.MessageIdentifier.TRY_AGAIN),
    TEARING_RECOVERY(UiRequest.MessageIdentifier.PRESENT_CARD_AGAIN);

    fun outcomeParameters(): OutcomeParameters = OutcomeParameters(
        start = StartPoint.B,
        uiRequestOnRestart = UiRequest(message, UiRequest.Status.READY_TO_READ),
    )
}
