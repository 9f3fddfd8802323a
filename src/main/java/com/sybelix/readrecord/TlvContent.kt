package com.sybelix.readrecord

import com.s.ds.ByteAppendable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Response content made of data objects.
 */
interface TlvContent : ByteAppendable {
    val tlvs: List<Tlv>

    fun toByteArray(): ByteArray
}
