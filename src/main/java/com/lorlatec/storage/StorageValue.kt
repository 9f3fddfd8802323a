package com.lorlatec.storage

/**
 * A value of the card's data storage feature (e.g. its descriptor).
 */
class StorageValue(private val bytes: ByteArray) {
    fun toByteArray(): ByteArray = bytes.copyOf()

    override fun equals(other: Any?): Boolean = other is StorageValue && other.bytes.contentEquals(bytes)

    override fun hashCode(): Int = bytes.contentHashCode()
}
