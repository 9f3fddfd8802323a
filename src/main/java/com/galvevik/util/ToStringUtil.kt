package com.galvevik.util

import com.s.dx.describe

/**
 * The text of an object for logs: its class and fields.
 */
object ToStringUtil {
    @JvmStatic
    fun build(value: Any?): String = describe(value)
}
