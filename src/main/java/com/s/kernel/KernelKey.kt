package com.s.kernel

/** A kernel name that ResourceStrings decodes, in the scope of its [KernelScope]. */
data class KernelKey(val scope: KernelScope, val name: String)
