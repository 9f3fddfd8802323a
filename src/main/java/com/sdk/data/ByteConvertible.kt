package com.sdk.data

import com.sdk.util.ByteConversions

/**
 * A value with a byte form.
 */
interface ByteConvertible {
    fun toByteArray(): ByteArray

    /** The bytes as upper-case hex. */
    fun toHexString(): String = ByteConversions.toHex(toByteArray())
}
