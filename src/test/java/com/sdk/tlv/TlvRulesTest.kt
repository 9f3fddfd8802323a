package com.sdk.tlv

import com.s.dx.hexToBytes
import com.s.ee.StepRig
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

/** BER-TLV parsing of card data (com.sdk.tlv) and the kernel's outcome data record (TransactionTlvBuilder). */
class TlvRulesTest {
    private fun hex(bytes: ByteArray?) = bytes?.let { com.sdk.util.ByteConversions.toHex(it) }
    private fun tags(list: List<Tlv>) = list.map { it.tag }

    @Test
    fun constructedTemplateIsFollowedByItsChildrenOnlyWhenNestedParsingIsAsked() {
        val record = "700B5A031234569F0203000100".hexToBytes()

        val nested = parseTlvs(record)
        assertEquals(listOf("70", "5A", "9F02"), tags(nested))
        assertEquals("000100", hex(nested[2].content))

        assertEquals(listOf("70"), tags(parseTlvs(record, withNested = false)))
    }

    @Test
    fun longFormLengthIsReadAndWrittenBack() {
        val value = ByteArray(200) { it.toByte() }
        val encoded = Tlv("9F46", value).toByteArray()
        assertEquals("9F4681C8", hex(encoded.copyOf(4)))

        val parsed = parseTlvs(encoded + "9F0701FF".hexToBytes())
        assertEquals(listOf("9F46", "9F07"), tags(parsed))
        assertArrayEquals(value, parsed[0].content)
    }

    @Test
    fun entryRunningPastTheDataStopsParsingButKeepsTheEntriesBeforeIt() {
        assertEquals(listOf("5A"), tags(parseTlvs("5A021234570511".hexToBytes())))
        assertTrue(parseTlvs(ByteArray(6)).isEmpty())
    }

    @Test
    fun findValueRejectsAnOverrunAndAStrictMismatch() {
        val data = "9F3602001A9F2701".hexToBytes()
        assertEquals("001A", hex(findValue(data, "9F36").value))
        assertNull(findValue(data, "9F27").value)
        val later = "8A0230309F3602001A".hexToBytes()
        assertEquals("001A", hex(findValue(later, "9F36").value))
        assertNull(findValue(later, "9F36", isStrict = true).value)
        assertEquals("001A", hex(findValue("89F3609F3602001A".hexToBytes(), "9F36").value))
        assertEquals(listOf("9F36"), tags(filterByTags("9F3602001A8A023030".hexToBytes(), "9F36")))
    }

    @Test
    fun approvedOutcomeRecordCarriesTheTransactionInEmvForm() {
        val date = SimpleDateFormat("yyyy-MM-dd").parse("2026-03-07")!!
        val rig = StepRig(amount = 10.5, date = date)
        val cryptogram = "A1B2C3D4E5F60718".hexToBytes()
        rig.processingData.tlvs += Tlv("9F26", cryptogram)
        rig.run(Unit).approve()

        val record = rig.outcomes.single().params.userInterface!!.associateBy { it.tag }
        assertEquals("000000001050", hex(record.getValue("9F02").content))
        assertEquals("000000000000", hex(record.getValue("9F03").content))
        assertEquals("260307", hex(record.getValue("9A").content))
        assertEquals("00", hex(record.getValue("9C").content))
        assertEquals("A1B2C3D4E5F60718", hex(record.getValue("9F26").content))
        assertEquals("0826", hex(record.getValue("9F1A").content))
    }

    @Test
    fun missingCardDataStaysInTheRecordWithoutValueAndParNeedsTwentyNineBytes() {
        val rig = StepRig()
        rig.processingData.tlvs += Tlv("9F24", ByteArray(20) { 0x41 })
        val session = rig.run(Unit)
        session.approve()
        rig.processingData.tlvs += Tlv("9F24", ByteArray(29) { 0x42 })
        session.approve()

        val (first, second) = rig.outcomes.map { outcome -> outcome.params.userInterface!!.associateBy { it.tag } }
        assertNull(first.getValue("9F24").content)
        assertEquals(29, second.getValue("9F24").content!!.size)
        // Mandatory card data (AIP) is listed even when the card did not return it; a generated
        // cryptogram is eight zero bytes, kept for the next outcome.
        assertNull(first.getValue("82").content)
        assertEquals("0000000000000000", hex(first.getValue("9F26").content))
        assertTrue(first.getValue("9F26").content === second.getValue("9F26").content)
    }
}
