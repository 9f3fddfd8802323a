package com.lorlatec.provider

/**
 * Passes a value on, or null when the value does not qualify.
 */
fun interface Provider<T> {
    fun provide(value: T?): T?
}
