package com.s.data

/**
 * Card data that must not leak: it can be wiped, and its display text does not show the bytes.
 */
interface SensitiveData {
    fun clear()

    fun toByteArray(): ByteArray

    fun toDisplayString(): String = "${javaClass.simpleName}(${toByteArray().size} bytes)"
}
