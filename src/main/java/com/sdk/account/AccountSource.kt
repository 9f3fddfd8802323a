package com.sdk.account

/**
 * Where the card account of the transaction comes from.
 */
enum class AccountSource { CONTACTLESS_CARD, MOBILE_WALLET }
