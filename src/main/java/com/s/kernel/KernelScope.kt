package com.s.kernel

/** The scope of the kernel names. */
object KernelScope {
    @JvmStatic
    fun current(): KernelScope = this
}
