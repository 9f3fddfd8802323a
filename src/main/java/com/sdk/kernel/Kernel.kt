package com.sdk.kernel

import com.sdk.transaction.ReaderSession

/**
 * A payment kernel the entry point hands the transaction to once a combination is selected.
 */
fun interface Kernel {
    fun activate(session: ReaderSession)
}
