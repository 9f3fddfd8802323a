package com.s.memory

/**
 * Wipes sensitive bytes.
 */
object ByteWiper {
    @JvmStatic
    fun wipe(bytes: ByteArray) = bytes.fill(0)
}
