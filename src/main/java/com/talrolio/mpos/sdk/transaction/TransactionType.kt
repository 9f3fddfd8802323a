package com.talrolio.mpos.sdk.transaction

/**
 * Transaction types with their EMV value (tag 9C).
 */
enum class TransactionType(private val code: Int) {
    PURCHASE(0x00),
    CASH(0x01),
    PURCHASE_WITH_CASHBACK(0x09),
    REFUND(0x20);

    val emvValue: ByteArray get() = byteArrayOf(code.toByte())
}
