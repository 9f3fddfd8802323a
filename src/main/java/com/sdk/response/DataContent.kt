package com.sdk.response

import com.s.ds.ByteAppendable

/**
 * The data of a card response.
 */
class DataContent(private val bytes: ByteArray) : ByteAppendable {
    fun toByteArray(): ByteArray = bytes.copyOf()

    override fun clear() {
        bytes.fill(0)
    }
}
