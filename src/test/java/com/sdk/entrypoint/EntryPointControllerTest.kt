package com.sdk.entrypoint

import com.s.dx.hexToBytes
import com.s.ee.ActionStep
import com.s.ee.StepRig
import com.s.ee.TransactionSession
import com.sdk.cardevents.CardListener
import com.sdk.processing.StepSequence
import com.sdk.reader.CardReader
import com.sdk.response.DataContent
import com.sdk.response.DataResponse
import com.sdk.transaction.ListenerOutcomeHandler
import com.sdk.transaction.ReaderSession
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.PaymentScheme
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A contactless transaction starts at the entry point and reaches the kernel of the card's application. */
@RunWith(RobolectricTestRunner::class)
class EntryPointControllerTest {
    private val aid = "A0000000031010"
    private val second = "A0000000041010"
    private val third = "A0000000251010"
    private val selected = mutableListOf<String>()
    private val activated = mutableListOf<String>()
    private val controller = EntryPointController().also { entryPoint ->
        entryPoint.registerKernel(PaymentScheme("VISA", "03"), { activated += it.processingData().entryPointData.current!!.applicationIdentifier })
    }

    private fun tlv(tag: String, value: String) = tag + "%02X".format(value.length / 2) + value

    /** A card whose PPSE directory holds the entries (61 templates) and that refuses the SELECT of the refused AIDs. */
    private fun rig(vararg entries: String, refused: Set<String> = emptySet()): StepRig {
        val ppse = tlv("6F", tlv("84", "325041592E5359532E4444463031") + tlv("A5", tlv("BF0C", entries.joinToString("") { tlv("61", it) }))) + "9000"
        val rig = StepRig(amount = 5.0, types = listOf(TransactionTypeConfiguration(TransactionType.PURCHASE,
            listOf(aid, second, third).map { CombinationConfiguration(it, "03") })))
        rig.processingData.cardReader = object : CardReader {
            override fun transceive(command: ByteArray): ByteArray = ppse.hexToBytes()

            override fun selectApplication(aid: ByteArray): DataResponse {
                selected += com.sdk.util.ByteConversions.toHex(aid)
                return DataResponse().also { if (selected.last() !in refused) it.content = DataContent("6F00".hexToBytes()) }
            }

            override fun readData(containerId: Int, offset: Int): DataResponse = throw AssertionError("no data container read")

            override fun setCardListener(listener: CardListener) = Unit

            override fun isCardPresent(card: Any?) = true
        }
        return rig
    }

    private fun step(body: (TransactionSession<*>) -> Unit) = object : ActionStep {
        override fun execute(session: TransactionSession<*>) = body(session)
    }

    @Test
    fun startSelectsTheCardsApplicationAndActivatesItsKernel() {
        val rig = rig(tlv("4F", aid) + "870101")

        rig.run(Unit, step { controller.start(it) })

        assertEquals(rig.outcomes.toString(), listOf(aid), activated)
        assertEquals(listOf(aid), selected)
        assertArrayEquals("6F00".hexToBytes(), rig.processingData.selectResponse)
    }

    @Test
    fun theHostHearsTheCardRequestOfTheEntryPointsSteps() {
        val host = ListenerOutcomeHandler { }
        val rig = rig(tlv("4F", aid) + "870101")

        rig.run(Unit, step { it.run(StepSequence<Any>().add(step { session -> controller.start(session) }), host) })

        assertEquals(UiRequest.MessageIdentifier.PRESENT_CARD, host.lastUiRequest?.messageIdentifier)
    }

    @Test
    fun restartSelectsTheApplicationAfterTheOneTheKernelHad() {
        val rig = rig(tlv("4F", aid) + "870101", tlv("4F", second) + "870102", tlv("4F", third) + "870103", refused = setOf(aid))

        rig.run(Unit, step {
            controller.start(it)
            controller.restart(it)
        })

        assertEquals(listOf(aid, second, third), selected)
        assertEquals(listOf(second, third), activated)
        assertEquals(third, rig.processingData.combinationSelection.selected?.aid)
    }

    @Test
    fun applicationsAreTriedByPriorityWhereZeroOrNoneCountsAsFifteen() {
        val rig = rig(tlv("4F", aid) + "870100", tlv("4F", second), tlv("4F", third) + "870101", refused = setOf(aid, third))

        rig.run(Unit, step { controller.start(it) })

        assertEquals(listOf(third, aid, second), selected)
        assertEquals(listOf(second), activated)
    }

    @Test
    fun everyTemplateOfTheDirectoryGivesACandidate() {
        // 14 + 22 bytes of templates: a multiple of the first one's 12 value bytes
        val rig = rig(tlv("4F", aid) + "870101", tlv("4F", second) + "870102" + tlv("50", "4D4153544552"), refused = setOf(aid))

        rig.run(Unit, step { controller.start(it) })

        assertEquals(listOf(aid, second), selected)
        assertEquals(listOf(second), activated)
    }
}
