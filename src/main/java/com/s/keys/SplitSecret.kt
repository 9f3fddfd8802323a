/*
 * Slices a secret at fixed offsets into parts read through LazyFactory delegates: bytes 0–3, the
 * single bytes at 4 and 5, bytes 6–7, and everything from index 8 on. clear overwrites the source
 * array and the three copied ranges through SecureMemory.
 */
package com.s.keys

import com.s.util.LazyFactory
import com.s.ds.ByteAppendable

/**
 * 一个类,包含秘密分成独立的部分
 */
class SplitSecret(val secret: ByteArray): ByteAppendable {
    internal val partOneEnd = 4
    /**
     * With partOneEnd 4, these give seedIndex 5, partThreeStart 6 and partThreeEnd 8.
     */
    internal val seedIndex = partOneEnd + 1
    internal val partThreeStart = seedIndex + 1
    internal val partThreeEnd = partThreeStart + 2

    private val partOne: ByteArray by LazyFactory.create {
        secret.copyOfRange(0, partOneEnd)
    }

    private val seedByte: Byte by LazyFactory.create {
        secret[partOneEnd]
    }

    val seedValue: Byte by LazyFactory.create {
        secret[seedIndex]
    }

    private val partThree: ByteArray by LazyFactory.create {
        secret.copyOfRange(partThreeStart, partThreeEnd)
    }

    private val partFour: ByteArray by LazyFactory.create {
        // Needs at least 8 secret bytes or copyOfRange throws; exactly 8 leaves this part empty.
        secret.copyOfRange(partThreeEnd, secret.size)
    }

    val partOneValue: ByteArray
        get() = partOne

    val seedByteValue: Byte
        get() = seedByte

    val partThreeValue: ByteArray
        get() = partThree

    val partFourValue: ByteArray
        get() = partFour

    override fun clear() {
        com.s.memory.SecureMemory.clearBytes(secret)
        com.s.memory.SecureMemory.clearBytes(this.partOneValue)
        com.s.memory.SecureMemory.clearBytes(this.partThreeValue)
        com.s.memory.SecureMemory.clearBytes(this.partFourValue)
    }
}
