package com.talrolio.mpos.sdk.transaction.outcome

/**
 * The cardholder verification an outcome asks for, with its name in messages.
 */
enum class CardholderVerificationMethod(val value: String) {
    NO_CVM("NO_CVM"),
    OBTAIN_SIGNATURE("OBTAIN_SIGNATURE"),
    ONLINE_PIN("ONLINE_PIN"),
    CONFIRMATION_CODE_VERIFIED("CONFIRMATION_CODE_VERIFIED"),
    N_A("N/A")
}
