package com.stripe.hardware.paymentcollection

/** The customer's choice among the brands of a co-badged card. */
enum class CardChoiceSelectionStatus { NOT_REQUESTED, REQUESTED, COMPLETED }

/**
 * The status after [next] is reported: a completed choice stands until a new collection resets the
 * status to NOT_REQUESTED.
 */
fun CardChoiceSelectionStatus.resolveNextStatus(next: CardChoiceSelectionStatus): CardChoiceSelectionStatus =
    if (this == CardChoiceSelectionStatus.COMPLETED && next != CardChoiceSelectionStatus.NOT_REQUESTED) this else next
