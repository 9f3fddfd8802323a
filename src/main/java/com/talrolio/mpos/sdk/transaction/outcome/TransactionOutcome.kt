package com.talrolio.mpos.sdk.transaction.outcome

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * An outcome and its parameters.
 */
data class TransactionOutcome(val type: OutcomeType, val params: OutcomeParameters) {

    /** Java callers' form of the default: mask bit 2 gives empty parameters. */
    constructor(
        type: OutcomeType, params: OutcomeParameters?, mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?,
    ) : this(type, if (mask and 2 != 0 || params == null) OutcomeParameters() else params)
}
