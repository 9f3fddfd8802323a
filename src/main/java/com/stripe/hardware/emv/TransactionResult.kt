package com.stripe.hardware.emv

/** The outcome that the reader's EMV kernel reports for a transaction. */
data class TransactionResult(val result: Result) {
    enum class Result {
        APPROVED,
        CHECK_MOBILE_DEVICE,
        CONTACTLESS_LIMIT_EXCEEDED,
        INSERT_OR_SWIPE_REQUIRED,
        MULTIPLE_CARDS_DETECTED,
        CARD_BLOCKED,
        EMPTY_CANDIDATE_LIST,
        TERMINATED,
        CARD_STILL_INSERTED,
        DEVICE_FAILURE,
    }
}
