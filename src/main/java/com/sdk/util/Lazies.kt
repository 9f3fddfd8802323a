package com.sdk.util

/**
 * Values made when first read.
 */
object Lazies {
    /** Made once, by the first thread that reads it. */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
