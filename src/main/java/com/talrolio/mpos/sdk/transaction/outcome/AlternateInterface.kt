package com.talrolio.mpos.sdk.transaction.outcome

/**
 * The interface an outcome asks the cardholder to use instead of contactless.
 */
enum class AlternateInterface {
    CONTACT_CHIP,
    MAG_STRIPE,
    CONTACT_CHIP_OR_MAG_STRIPE
}
