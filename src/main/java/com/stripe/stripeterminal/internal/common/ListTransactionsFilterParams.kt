package com.stripe.stripeterminal.internal.common

/**
 * Internal type which contains filter parameters for listing transactions.
 */
internal data class ListTransactionsFilterParams(
    val readerId: String? = null,
    val locationId: String? = null,
    val created: Long? = null,
    val last4: String? = null,
    val amount: Long? = null,
    val xTerminalStandaloneNote: String? = null,
    val scope: TransactionHistoryScope? = null,
    val merchantId: String? = null,
)
