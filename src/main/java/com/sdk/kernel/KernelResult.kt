package com.sdk.kernel

import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome

/**
 * What a kernel run ended with.
 */
class KernelResult(val outcome: TransactionOutcome)
