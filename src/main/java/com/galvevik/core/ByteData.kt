package com.galvevik.core

/**
 * Data with a byte form that can be wiped.
 */
interface ByteData {
    fun toByteArray(): ByteArray

    fun clear()
}
