package com.talrolio.mpos.sdk.cardreader.entrypoint.model

/**
 * A payment scheme a kernel is registered for: its name and the kernel identifier that selects
 * it (kernelId).
 */
data class PaymentScheme(@JvmField val name: String, @JvmField val kernelId: String)
