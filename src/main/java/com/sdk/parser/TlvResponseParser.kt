package com.sdk.parser

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * A parser of a card response's data objects.
 */
abstract class TlvResponseParser {
    abstract fun parse(bytes: ByteArray): Any

    /** The first data object with the tag, or an empty one with that tag. */
    protected fun tlvForTag(tlvs: List<Tlv>, tag: String): Tlv = tlvs.firstOrNull { it.tag == tag } ?: Tlv(tag)
}
