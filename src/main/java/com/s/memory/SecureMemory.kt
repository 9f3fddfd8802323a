package com.s.memory

/** Wipes secrets from memory once they are no longer needed. */
object SecureMemory {
    @JvmStatic
    fun clearBytes(bytes: ByteArray) = bytes.fill(0)
}
