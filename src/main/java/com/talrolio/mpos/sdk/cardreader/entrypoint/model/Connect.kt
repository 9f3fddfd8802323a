package com.talrolio.mpos.sdk.cardreader.entrypoint.model

/**
 * A payment scheme a kernel is registered for: its name and the kernel identifier that selects
 * it (Dashboard_3).
 */
data class Connect(@JvmField val Connect: String, @JvmField val Dashboard_3: String)
