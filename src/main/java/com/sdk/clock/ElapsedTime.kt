package com.sdk.clock

/**
 * Time counted so far, in milliseconds.
 */
fun interface ElapsedTime {
    fun elapsed(): Long
}
