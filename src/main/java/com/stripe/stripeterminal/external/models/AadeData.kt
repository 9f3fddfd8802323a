package com.stripe.stripeterminal.external.models

/**
 * The Greek tax authority's (AADE) fiscal data of a card-present payment: the receipt's mark and
 * its data, the provider, whether the POS signs in standard or autonomous mode, and why it works
 * unbound from its cash system, if it does.
 */
data class AadeData(
    val mark: String,
    val markData: String,
    val providerId: String,
    val mode: Mode,
    val unboundPos: UnboundPosReason? = null,
) : java.io.Serializable {
    enum class Mode { Standard, Autonomous }

    enum class UnboundPosReason { InterconnectionLoss, ReplacementCashSystem, Lock }
}
