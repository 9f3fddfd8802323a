package com.galvevik.ext

import com.sdk.tlv.parseTlvs
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** Zeroes the bytes in place. */
fun ByteArray.clearBytes() = fill(0)

/** The BER-TLV data objects of the bytes, nested ones included. */
fun ByteArray.parseTlvList(): List<Tlv> = parseTlvs(this)
