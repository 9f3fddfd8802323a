package com.s.ee

/**
 * The reader status each end reason shows (1 not ready, 2 ready to read, 3 processing error),
 * indexed by EndReason value minus one.
 */
object StatusMappings {
    @JvmField
    val byReason: IntArray = intArrayOf(3)
}
