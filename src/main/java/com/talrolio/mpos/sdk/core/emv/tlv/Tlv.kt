package com.talrolio.mpos.sdk.core.emv.tlv

import com.s.codec.ByteSerializable
import com.s.ds.ByteAppendable
import com.s.dx.toBerLength
import com.sdk.util.ByteConversions
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A BER-TLV entry: the tag as upper-case hex and the value bytes (null when absent). A parsed entry
 * also keeps the index just past its value in the parsed data (lastByteIndex).
 */
class Tlv(val tag: String, var content: ByteArray?, val lastByteIndex: Int, length: Int) : ByteAppendable, ByteSerializable {

    private val declaredLength = length

    constructor(tag: String) : this(tag, null, 0, 0)

    constructor(tag: String, content: ByteArray?) : this(tag, content, 0, content?.size ?: 0)

    /**
     * Java callers' form of the defaults: each set bit of mask (2 content, 4 lastByteIndex,
     * 8 length) takes the default for that argument.
     */
    constructor(
        tag: String, content: ByteArray?, lastByteIndex: Int, length: Int, mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?
    ) : this(
        tag,
        if (mask and 2 != 0) null else content,
        if (mask and 4 != 0) 0 else lastByteIndex,
        if (mask and 8 != 0) (if (mask and 2 != 0) 0 else content?.size ?: 0) else length
    )

    /** Value length: the content size, or the declared length of an absent value. */
    val length: Int get() = content?.size ?: declaredLength

    /** A constructed tag (bit 6 of its first byte) holds further TLVs. */
    val isConstructed: Boolean get() = tag.length >= 2 && tag.substring(0, 2).toInt(16) and 0x20 != 0

    fun copy(): Tlv = Tlv(tag, content?.copyOf(), lastByteIndex, declaredLength)

    /** Tag, BER length and value. */
    override fun toByteArray(): ByteArray {
        val value = content ?: ByteArray(0)
        val tagBytes = ByteArray(tag.length / 2) { tag.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        return tagBytes + value.size.toBerLength() + value
    }

    /** Zeroes the value in place. */
    override fun clear() {
        content?.fill(0)
    }

    override fun equals(other: Any?): Boolean =
        other is Tlv && other.tag == tag && other.content.contentEquals(content)

    override fun hashCode(): Int = 31 * tag.hashCode() + content.contentHashCode()

    override fun toString(): String =
        "Tlv(tag=$tag, content=${content?.let { ByteConversions.toHex(it) }})"
}
