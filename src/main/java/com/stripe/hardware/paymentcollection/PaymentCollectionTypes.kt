package com.stripe.hardware.paymentcollection

/** What is in the reader's contact slot. */
enum class ContactCardSlotState { EMPTY, CARD_INSERTED_CORRECTLY, CARD_INSERTED_INCORRECTLY }

/** The tone played when PIN entry ends. */
enum class PinSound { CORRECT, INCORRECT }

/** A prompt asking the customer to try again after a recoverable read error. */
enum class RecoverableError { GIFT_CARD_SWIPE_TRY_AGAIN }

/** What the reader collects a card for. */
enum class TransactionType { PAYMENT, GIFT_CARD }
