/*
 * Sealed item type with a formatted label; the application variant adds an index and a companion
 * whose shared static counter throttles reads of the runtime's free heap size.
 */
package com.s.kv

import com.s.kp.FormattedString

sealed interface OptionItem {

    val label: FormattedString

    data class Application(
        override val label: FormattedString,
        val index: Int
    ) : OptionItem {

        companion object {

            @JvmField
            var sampleCounter = 0

            @JvmField
            var sampledFreeMemory = 0

            // Reads the free heap size once every 9135478 calls and returns the cached value otherwise.
            @JvmStatic
            fun sampleFreeMemory(): Int {
                // The remainder is taken before the increment, so the very first call (counter 0)
                // reads the heap.
                val remainder = sampleCounter % 9135478
                sampleCounter++
                if (remainder != 0) {
                    return sampledFreeMemory
                }
                sampledFreeMemory = Runtime.getRuntime().freeMemory().toInt()
                return sampledFreeMemory
            }
        }
    }
}
