package com.lorlatec.afl

import com.galvevik.data.ChipRecord
import com.galvevik.data.ExpirationDate
import com.lorlatec.aflmodel.AflData
import com.lorlatec.datecheck.TransactionDateCheck
import com.s.dx.hexToBytes
import com.s.ee.StepRig
import com.sdk.context.Phase
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

/** The Application File Locator read by the kernel, and the card's date rules. */
class AflAndDateChecksTest {
    private fun day(date: Date?) = SimpleDateFormat("yyyy-MM-dd").format(date!!)

    @Test
    fun aflEntriesGiveTheFileRecordsToRead() {
        val rig = StepRig()
        val afl = AflData(Tlv("94", "0801020010030301".hexToBytes()))
        rig.run(afl, ApplicationFileLocatorCheck())

        val (first, second) = afl.entries
        assertEquals(listOf(1, 0x0C, 1, 2, 0), listOf(first.sfi, first.readRecordP2, first.firstRecord, first.lastRecord, first.odaRecords))
        assertEquals(listOf(2, 0x14, 3, 3, 1), listOf(second.sfi, second.readRecordP2, second.firstRecord, second.lastRecord, second.odaRecords))
        assertTrue(rig.wentOn)
    }

    @Test
    fun withoutAflTheCardIsReadAndTheFlowMovesToCompletion() {
        val rig = StepRig()
        rig.run(AflData(null), ApplicationFileLocatorCheck())
        assertEquals(Phase.THREE, rig.processingData.phase)
        assertFalse(rig.wentOn)
    }

    private fun notYetEffective(effectiveDate: String?): Boolean {
        val rig = StepRig(date = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-03-07 14:30")!!)
        effectiveDate?.let { rig.processingData.tlvs += Tlv("5F25", it.hexToBytes()) }
        rig.run(Unit, TransactionDateCheck())
        return rig.processingData.terminalVerificationResults()[1].toInt() and 0x20 != 0
    }

    @Test
    fun applicationIsEffectiveFromItsEffectiveDay() {
        assertTrue(notYetEffective("260308"))
        assertFalse(notYetEffective("260307"))
        assertFalse(notYetEffective(null))
    }

    @Test
    fun expiryMonthWithoutDayRunsToTheMonthsLastDay() {
        assertEquals("2024-02-29", day(ChipRecord("5413330089010434D24022010000000000000F".hexToBytes()).tail.value!!.date()))
        assertEquals("2025-04-17", day(ExpirationDate("250417".hexToBytes()).date()))
        assertNull(ExpirationDate("2504170000".hexToBytes()).date())
        assertNull(ChipRecord("5413330089010434".hexToBytes()).tail.value)
    }
}
