package com.common.util

import com.s.dx.describe

/**
 * The text of an object for logs: its class and fields.
 */
object DebugString {
    @JvmStatic
    fun of(value: Any?): String = describe(value)
}
