package com.sybelix.util

import com.s.dx.describe

/**
 * The text of an object for logs: its class and fields.
 */
object ObjectFormatter {
    @JvmStatic
    fun format(value: Any?): String = describe(value)
}
