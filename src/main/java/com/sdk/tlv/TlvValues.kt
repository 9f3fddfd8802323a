package com.sdk.tlv

/**
 * A BER length field: the length it gives and the bytes it takes.
 */
data class LengthInfo(val length: Int = 0, val byteCount: Int = 0)

/**
 * A value found in TLV data, with its length field (both null when the tag was not found).
 */
class TagValue(val value: ByteArray? = null, val pair: LengthInfo? = null)
