package com.sdk.readrecord

import com.s.ds.ByteAppendable

/**
 * The data of a READ RECORD answer.
 */
class ReadRecordData(private val bytes: ByteArray) : ByteAppendable {
    fun toByteArray(): ByteArray = bytes.copyOf()

    override fun clear() {
        bytes.fill(0)
    }
}
