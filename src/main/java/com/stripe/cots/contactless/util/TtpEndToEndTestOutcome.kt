package com.stripe.cots.contactless.util

/** How a Tap to Pay end-to-end test is expected to end. */
sealed interface TtpEndToEndTestOutcome {
    /** The card was collected; a UnionPay debit card is also asked for its PIN. */
    data class Success(val isUnionPayDebit: Boolean = false) : TtpEndToEndTestOutcome

    data class CollectionFailure(val type: Type) : TtpEndToEndTestOutcome {
        enum class Type {
            CARD_NOT_SUPPORTED,
            CARD_DECLINED,
        }
    }

    /** No card was tapped before the reader gave up waiting. */
    data object CardTapTimeout : TtpEndToEndTestOutcome
}
