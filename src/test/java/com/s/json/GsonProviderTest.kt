package com.s.json

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class GsonProviderTest {
    private val gson = GsonProvider.instance.gson

    @Test
    fun writesTlvsAndBytesInHexAndReadsATlvBack() {
        val amount = Tlv("9F02", byteArrayOf(0, 0, 0, 0, 5, 0))

        val json = gson.toJson(amount)

        assertEquals("{\n  \"tag\": \"9F02\",\n  \"value\": \"000000000500\"\n}", json)
        assertEquals("\"0AFF\"", gson.toJson(byteArrayOf(10, -1)))
        val read = gson.fromJson(json, Tlv::class.java)
        assertEquals("9F02", read.tag)
        assertArrayEquals(amount.content, read.content)
    }
}
