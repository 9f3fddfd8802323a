package com.lorlatec.bits

/**
 * Reads consecutive fields of a byte array: each read returns the next length bytes (fewer at
 * the end of the data).
 */
class BitReader {
    private var position = 0

    fun reset() {
        position = 0
    }

    fun read(data: ByteArray, length: Int): ByteArray {
        val start = minOf(position, data.size)
        val end = minOf(start + maxOf(length, 0), data.size)
        position = end
        return data.copyOfRange(start, end)
    }
}
