package com.sdk.format

import com.s.dx.describe

/**
 * The text of a card response for logs: its class and fields.
 */
object ResponseFormatter {
    @JvmStatic
    fun format(value: Any?): String = describe(value)
}
