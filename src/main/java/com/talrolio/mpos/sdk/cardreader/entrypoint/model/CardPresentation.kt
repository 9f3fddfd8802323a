package com.talrolio.mpos.sdk.cardreader.entrypoint.model

/**
 * What the entry point found out when the card was presented: whether a contactless card was
 * seen, and whether the card answered the PPSE with at least one application.
 */
class CardPresentation(private val cardDetected: Boolean, private val applications: List<OfferedApplication>) {
    /** Whether the presentation gave something to select from. */
    fun hasApplications(): Boolean = cardDetected && applications.isNotEmpty()
}
