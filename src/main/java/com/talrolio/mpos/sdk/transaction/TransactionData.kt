package com.talrolio.mpos.sdk.transaction

import com.s.dx.longToBcd
import com.s.model.Amount
import java.util.Currency
import java.util.Date

/**
 * The terminal's side of one transaction: amounts, currency, date and type, with the EMV forms of
 * the amounts (numeric, 6 bytes, in minor units of the currency).
 */
class TransactionData(
    val amountAuthorized: Amount,
    val cashbackAmount: Amount?,
    val currency: Currency,
    val transactionDate: Date,
    val type: TransactionType,
) {
    /** Amount, Authorised (9F02). */
    val emvAmountAuthorized: ByteArray get() = emvAmount(amountAuthorized)

    /** Amount, Other (9F03): the cashback, zero without one. */
    val emvCashbackAuthorized: ByteArray get() = emvAmount(cashbackAmount)

    private fun emvAmount(amount: Amount?): ByteArray {
        val digits = currency.defaultFractionDigits.coerceAtLeast(0)
        val minorUnits = Math.round((amount?.value ?: 0.0) * Math.pow(10.0, digits.toDouble()))
        return minorUnits.longToBcd(6)
    }

    override fun toString(): String =
        "TransactionData(amountAuthorized=$amountAuthorized, cashbackAmount=$cashbackAmount, " +
            "currency=$currency, transactionDate=$transactionDate, type=$type)"
}
