package com.sdk.entrypoint

import com.sdk.kernel.Kernel
import com.sdk.transaction.ReaderSession
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.PaymentScheme

/**
 * The entry point of a contactless transaction: it selects a combination and hands the
 * transaction to the kernel registered for it; start runs it all, restart from final selection,
 * resume from kernel activation, retry from card polling.
 */
interface EntryPoint {
    fun registerKernel(scheme: PaymentScheme, kernel: Kernel)

    fun start(session: ReaderSession)

    fun restart(session: ReaderSession)

    fun resume(session: ReaderSession)

    fun retry(session: ReaderSession)
}
