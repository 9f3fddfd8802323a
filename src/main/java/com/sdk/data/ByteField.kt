/*
 * Holds a fixed run of ByteInfo entries and treats them as a byte sequence for hex output,
 * equality and hashing. Each ByteInfo contributes the first byte of its own toByteArray().
 */
package com.sdk.data

import com.lorlatec.bits.ByteInfo
import com.s.dx.ByteCodec
import com.sdk.util.ByteConversions

abstract class ByteField(
    byteInfoList: List<ByteInfo> = emptyList(),
    length: Int = byteInfoList.size
) : ByteConvertible {

    protected val byteInfoList: ArrayList<ByteInfo> = ArrayList(length)
    /**
     * Computed from the constructor argument, not the padded list, so a field built only from a
     * length reports empty even though it holds default entries.
     */
    val isEmpty = byteInfoList.isEmpty()

    init {
        // Pads with default ByteInfo up to length; a length below the list size adds nothing and
        // truncates nothing, e.g. three bytes with size 0 keep all three.
        val remaining = length - byteInfoList.size
        this.byteInfoList.addAll(byteInfoList)
        if (remaining > 0) repeat(remaining) {
            this.byteInfoList.add(ByteInfo())
        }
    }

    constructor(bytes: ByteArray?, size: Int = 0) : this(
        bytes?.map { ByteInfo(it) } ?: emptyList(),
        size
    )

    constructor(hexStr: String) : this(ByteCodec.hexToBytes(hexStr))

    override fun toByteArray(): ByteArray = ByteArray(byteInfoList.size) {
        byteInfoList[it].toByteArray().first()
    }

    override fun toString(): String = toHexString()

    override fun equals(other: Any?) = (other as? ByteField)?.toByteArray().contentEquals(toByteArray())

    override fun hashCode() = ByteConversions.toLong(toByteArray()).toInt()

    fun reset() {
        byteInfoList.forEach { it.reset() }
    }
}
