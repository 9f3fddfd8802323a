package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import com.lorlatec.aid.ApplicationInfoCollector
import com.lorlatec.application.ApplicationSelectionInfo
import com.lorlatec.chain.ChainBuilder
import com.lorlatec.sorting.FirstByteComparator
import com.s.dx.hexToBytes
import com.s.s.CardApplication
import com.s.s.DirectoryEntry
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.ApplicationCandidateData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Candidate list building and its priority order (entry point combination and final selection). */
class CandidateRulesTest {
    private val aid = "A0000001523010"

    private fun candidate(priority: String?) = Candidate(
        ApplicationCandidateData(aid, aid, "06", priority?.hexToBytes(), false, false, false, false, emptyList()),
    )

    @Test
    fun candidatesSortByPriorityWithZeroOrMissingCountingAsFifteen() {
        val candidates = listOf(candidate("03"), candidate("00"), candidate(null), candidate("01"))
        assertEquals(listOf(3, 15, 15, 1), candidates.map { it.priority })
        val sorted = candidates.sortedWith(CandidateSorting.PriorityComparator())
        assertEquals(listOf(1, 3, 15, 15), sorted.map { it.priority })
    }

    @Test
    fun extendedSelectionIsAppendedOnlyWhenTheCombinationSupportsIt() {
        val extended = Tlv("9F29", "0102".hexToBytes())
        assertEquals(aid + "0102", Candidate(extended, CombinationConfiguration(aid, "06", extendedSelectionSupportFlag = true)).describe())
        assertEquals(aid, Candidate(extended, CombinationConfiguration(aid, "06")).describe())
        assertEquals(aid, Candidate(null, CombinationConfiguration(aid, "06", extendedSelectionSupportFlag = true)).describe())
    }

    @Test
    fun directoryEntriesSortByTheirFirstPriorityByte() {
        fun entry(priority: String?, order: Int) = DirectoryEntry(
            Tlv("4F", aid.hexToBytes()), CardApplication(Tlv("50"), Tlv("87", priority?.hexToBytes())),
            Tlv("9F2A"), Tlv("9F29"), order,
        )
        val entries = listOf(entry("02", 0), entry(null, 1), entry("01", 2), entry("10", 3))
        assertEquals(listOf(2, 0, 1, 3), entries.sortedWith(FirstByteComparator()).map { entries.indexOf(it) })
    }

    private fun collect(fci: String, extendedSelection: Boolean?): Pair<OfferedApplication, Boolean> {
        val info = ApplicationSelectionInfo(
            ApplicationSelectionInfo.CardData(
                Tlv("4F", aid.hexToBytes()), CardApplication(Tlv("50", "56495341".hexToBytes()), Tlv("87", "01".hexToBytes())),
                Tlv("BF0C", fci.hexToBytes()),
            ),
            CombinationConfiguration(aid, "06", extendedSelection, dataContainerReadList = null),
        )
        var passedOn = false
        ChainBuilder<Any?>().add(ApplicationInfoCollector()).onComplete { passedOn = true }.build().start(info)
        return info.candidates.single() to passedOn
    }

    @Test
    fun collectedCandidateUsesTheFciOnlyWhenPresentAndNotExtendedSelection() {
        val (withFci, passedOn) = collect("9F4D020B0A", extendedSelection = null)
        assertTrue(withFci.isFci)
        assertFalse(passedOn)
        assertEquals("VISA", withFci.label)
        assertEquals("01", com.sdk.util.ByteConversions.toHex(withFci.priorityIndicator!!.content!!))
        assertTrue(withFci.dataContainerReadList.isEmpty())

        assertFalse(collect("", extendedSelection = null).first.isFci)
        assertFalse(collect("9F4D020B0A", extendedSelection = true).first.isFci)
    }
}
