package com.sdk.kernel

/**
 * Where the kernel of the transaction is.
 */
enum class KernelState { IDLE, ACTIVE, COMPLETED }
