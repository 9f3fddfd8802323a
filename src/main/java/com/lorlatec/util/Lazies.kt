package com.lorlatec.util

/**
 * Values made when first read.
 */
object Lazies {
    @JvmStatic
    fun <T> of(initializer: () -> T): Lazy<T> = lazy(initializer)
}
