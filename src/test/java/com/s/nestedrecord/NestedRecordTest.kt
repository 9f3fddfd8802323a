package com.s.nestedrecord

import com.s.model.ByteRangeReader
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class NestedRecordTest {
    @Test
    fun aNestedSegmentOf128BytesOrMoreIsReadWhole() {
        // header, two bytes, the nested length 0x90, the nested segment, a 20-byte hash and the trailer
        val nested = ByteArray(0x90).also { it[0] = 2 }
        val data = byteArrayOf(0x6A, 0x05, 0x01, 0x90.toByte()) + nested + ByteArray(20) { 0x11 } + byteArrayOf(0xBC.toByte())
        val record = NestedRecord(data, ByteRangeReader(), false)
        assertArrayEquals(ByteArray(20) { 0x11 }, record.macSegment)
        assertArrayEquals(byteArrayOf(0xBC.toByte()), record.lastByte)
    }
}
