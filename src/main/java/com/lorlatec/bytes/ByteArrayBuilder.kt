package com.lorlatec.bytes

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Joins byte arrays (and the encoded form of data objects) in order.
 */
class ByteArrayBuilder {
    private var bytes = ByteArray(0)

    fun append(data: ByteArray?): ByteArrayBuilder {
        if (data != null) bytes += data
        return this
    }

    fun appendAll(tlvs: List<Tlv>): ByteArrayBuilder {
        tlvs.forEach { append(it.toByteArray()) }
        return this
    }

    fun build(): ByteArray = bytes.copyOf()
}
