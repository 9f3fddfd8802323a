package com.sdk.entrypoint

import com.s.dx.hexToBytes
import com.s.ee.TransactionSession
import com.s.jobs.Job
import com.s.jobs.JobSource
import com.s.model.Amount
import com.sdk.account.AccountSource
import com.sdk.context.DefaultTransactionContext
import com.sdk.processing.StepSequence
import com.sdk.cardevents.CardListener
import com.sdk.reader.CardReader
import com.sdk.response.DataContent
import com.sdk.response.DataResponse
import com.sdk.transaction.ReaderSession
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Currency
import java.util.Date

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
        val jobs = object : JobSource {
            override fun reset() {}
            override fun <R> getJob(delayMs: Long): Job<R> = throw AssertionError("no background work expected")
        }
        val outcomes = mutableListOf<TransactionOutcome>()
        val processingData = ProcessingData().also { it.cardReader = reader }
        val types = listOf(TransactionTypeConfiguration(TransactionType.PURCHASE, listOf(CombinationConfiguration(aid, "03"))))
        val context = DefaultTransactionContext(
            ReaderConfiguration(TerminalConfiguration("0826", null, null, "T1", "0002"), types),
            TransactionData(Amount(5.0), null, Currency.getInstance("GBP"), Date(), TransactionType.PURCHASE),
            null, processingData, { _, outcome -> outcomes += outcome }, AccountSource.CONTACTLESS_CARD, null, jobs,
        )
        val session = TransactionSession<Unit>({ }, StepSequence<Any>(), context, jobs, { outcomes += it })
        val activated = mutableListOf<ReaderSession>()
        val controller = EntryPointController()
        controller.registerKernel(Connect("VISA", "03"), { activated += it })

        controller.start(session)

        assertEquals(outcomes.toString(), 1, activated.size)
        assertEquals(listOf(aid), selected)
        assertEquals(aid, processingData.entryPointData.current!!.applicationIdentifier)
        assertArrayEquals("6F00".hexToBytes(), processingData.selectResponse)
    }
}
