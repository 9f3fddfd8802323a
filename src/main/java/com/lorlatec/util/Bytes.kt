package com.lorlatec.util

/** Upper-case hex. */
fun ByteArray.toHex(): String = com.sdk.util.ByteConversions.toHex(this)

/** A value made once, when first read. */
fun <T> memoize(initializer: () -> T): Lazy<T> = lazy(initializer)
