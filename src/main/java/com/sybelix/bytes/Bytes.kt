package com.sybelix.bytes

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** The BER-TLV data objects of the bytes. */
fun ByteArray.parseTlvs(): List<Tlv> = com.sdk.tlv.parseTlvs(this)

/** Zeroes the bytes in place. */
fun ByteArray.clearBytes() = fill(0)
