package com.stripe.terminal.api

/**
 * The payment service's answer to a reader activation: the tokens of the new reader session and
 * the account it belongs to.
 */
data class ActivateReaderResponse(
    val stripeSessionToken: String?,
    val sdkRpcSessionToken: String?,
    val readerRpcSessionToken: String?,
    val accountId: String?,
)
