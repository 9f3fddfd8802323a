package com.support.extensions


/**
 * The text of an object for logs: its class and fields.
 */
object ObjectDescriber {
    @JvmStatic
    fun describe(value: Any?): String = com.s.dx.describe(value)
}
