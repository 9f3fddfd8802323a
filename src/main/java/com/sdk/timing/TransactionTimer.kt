package com.sdk.timing

/**
 * The reader's clock of the transaction.
 */
interface TransactionTimer {
    fun getTimes(): Times

    /** Milliseconds spent in the kernel (execution) and since the card connected (connection). */
    class Times(val executionTime: Long, val connectionTime: Long)
}
