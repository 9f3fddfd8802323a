package com.s.request

import com.s.model.Amount
import com.talrolio.mpos.sdk.transaction.TransactionType
import java.util.Currency

/**
 * The online request of a transaction: its id, amounts, country, currency, date (yyMMdd) and
 * type, the card data and the kernel version.
 */
class TransactionRequest(
    val transactionId: String?,
    val amountAuthorized: Amount,
    val cashbackAmount: Amount,
    val countryCode: String?,
    val currency: Currency,
    val transactionDate: String,
    val type: TransactionType,
    val cardData: ByteArray?,
    val kernelVersion: String,
) {
    fun amount(): Amount = amountAuthorized
}
