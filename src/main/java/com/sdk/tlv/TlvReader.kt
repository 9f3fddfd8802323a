package com.sdk.tlv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The TLV parsing functions of this package, as static calls.
 */
object TlvReader {
    /** The value of the first data object with the tag, or null. */
    @JvmStatic
    fun findValue(data: ByteArray, tag: String): ByteArray? = com.sdk.tlv.findValue(data, tag).value

    /** The data objects with these tags. */
    @JvmStatic
    fun parseTlvs(data: ByteArray, tags: Array<String>): List<Tlv> = filterByTags(data, *tags)

    @JvmStatic
    fun parseTlvs(data: ByteArray): List<Tlv> = com.sdk.tlv.parseTlvs(data)
}
