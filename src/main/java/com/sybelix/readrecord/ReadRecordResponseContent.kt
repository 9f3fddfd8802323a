package com.sybelix.readrecord

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sybelix.bytes.clearBytes
import com.sybelix.bytes.parseTlvs

data class ReadRecordResponseContent(
    private val content: ByteArray
) : TlvContent {

    // Parsed once on creation; empty when the content cannot be parsed.
    override val tlvs: List<Tlv> = runCatching {
        content.parseTlvs()
    }.getOrDefault(emptyList())

    /**
     * Returns a copy, so changes by callers never reach the bytes that clear() wipes.
     */
    override fun toByteArray() = content.copyOf()

    override fun clear() {
        content.clearBytes()
        tlvs.forEach { it.clear() }
    }
}
