package com.sdk.entrypoint

import com.s.dx.hexToBytes
import com.s.ee.ActionStep
import com.s.ee.StepRig
import com.s.ee.TransactionSession
import com.sdk.cardevents.CardListener
import com.sdk.reader.CardReader
import com.sdk.response.DataContent
import com.sdk.response.DataResponse
import com.sdk.transaction.ReaderSession
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect
import com.talrolio.mpos.sdk.transaction.TransactionType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A contactless transaction starts at the entry point and reaches the kernel of the card's application. */
@RunWith(RobolectricTestRunner::class)
class EntryPointControllerTest {
    private val aid = "A0000000031010"

    @Test
    fun startSelectsTheCardsApplicationAndActivatesItsKernel() {
        val selected = mutableListOf<String>()
        val reader = object : CardReader {
            override fun transceive(command: ByteArray): ByteArray =
                "6F23840E325041592E5359532E4444463031A511BF0C0E610C4F07${aid}8701019000".hexToBytes()

            override fun selectApplication(aid: ByteArray): DataResponse {
                selected += com.sdk.util.ByteConversions.toHex(aid)
                return DataResponse().also { it.content = DataContent("6F00".hexToBytes()) }
            }

            override fun readData(containerId: Int, offset: Int): DataResponse = throw AssertionError("no data container read")

            override fun setCardListener(listener: CardListener) = Unit

            override fun isCardPresent(card: Any?) = true
        }
        val rig = StepRig(amount = 5.0, types = listOf(TransactionTypeConfiguration(TransactionType.PURCHASE, listOf(CombinationConfiguration(aid, "03")))))
        rig.processingData.cardReader = reader
        val activated = mutableListOf<ReaderSession>()
        val controller = EntryPointController()
        controller.registerKernel(Connect("VISA", "03"), { activated += it })

        rig.run(Unit, object : ActionStep {
            override fun execute(session: TransactionSession<*>) = controller.start(session)
        })

        assertEquals(rig.outcomes.toString(), 1, activated.size)
        assertEquals(listOf(aid), selected)
        assertEquals(aid, rig.processingData.entryPointData.current!!.applicationIdentifier)
        assertArrayEquals("6F00".hexToBytes(), rig.processingData.selectResponse)
    }
}
