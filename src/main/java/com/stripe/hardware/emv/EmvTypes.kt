package com.stripe.hardware.emv

/** The phase of a transaction that the reader is stopped in. */
enum class CancellationPhase { COLLECTION, AUTH }

/** TRADITIONAL: a purchase authorised online by the card's issuer. */
enum class EmvTransactionType { TRADITIONAL }

/** How the card was read, as the POS entry mode (tag 9F39) tells. */
enum class InterfaceType { CONTACT, CONTACTLESS, MAGSTRIPE }
