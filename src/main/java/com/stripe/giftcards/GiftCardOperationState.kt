package com.stripe.giftcards

enum class GiftCardOperationState {
    EMPTY,
    CONFIGURE_READER,
    AWAITING_CARD_SWIPE,
    MANUAL_ENTRY_NUMBER,
    MANUAL_ENTRY_PIN,
    EXECUTING_OPERATION,
    FINISHED,
}
