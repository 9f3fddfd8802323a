package com.s.fn

import com.gardatia.tags.AidProfile
import com.gardatia.tags.DiscretionaryData
import com.gardatia.tags.TagFactory
import com.s.builders.ProcessMessageTemplate
import com.s.ep.Payload
import com.s.flow.ProcessState
import com.s.keys.KeySpace
import com.s.keys.MessageKey
import com.s.message.Message
import com.s.message.MessageBuilder
import com.s.payload.AidProfileSet
import com.s.payload.PollingResponse
import com.s.processing.ProcessMessageHandler
import com.s.session.KernelSession
import com.s.session.MessageDispatcher
import com.s.store.TagStore
import com.zalratec.bodies.DataBody
import com.zalratec.bodies.DolRequestBody
import com.zalratec.context.TagContext
import com.zalratec.exchange.ContactlessSession
import com.zalratec.exchange.ContactlessTransactionProcessor
import com.zalratec.hub.MessageHub
import com.zalratec.keys.ComponentKey
import com.zalratec.keys.KeyScope
import com.zalratec.messages.MessageBuilder as ExchangeMessageBuilder
import com.zalratec.session.ReaderSession
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data object lists the kernel fills (PDOL, data exchange) and the messages it builds from registered templates. */
@RunWith(RobolectricTestRunner::class)
class KernelMessagesTest {
    private fun hex(text: String) = Payload.parse(text)
    private fun TagStore.set(tag: Int, value: String) = add(TagFactory.create(tag, hex(value)))

    private val session = KernelSession()
    private val sent = mutableListOf<Message>()
    private val dispatcher = MessageDispatcher(session) { sent += it }
    private val next = mutableListOf<Any?>()
    private val state = KernelState(
        KernelState.KernelData(intArrayOf(0, 0, 0, 0), arrayOfNulls<Payload>(4), arrayOfNulls<Payload>(4),
            MessageKey(KeySpace.current(), "C-2 PDOL"), "nfc"),
        KernelState.Application(hex("A0000000041010")),
        KernelState.Steps({ "GPO" }, { "stop" }, { "select again" }),
    )

    private fun message(payload: Any?) = MessageBuilder().apply { this.payload = payload }.build()

    @Test
    fun pdolIsFilledFromTheSessionDataAndGoesWithGetProcessingOptions() {
        session.data.set(0x9F02, "000000001000")
        session.data.set(0x9F1A, "0826")
        val select = AidProfile().apply { putTag(0x9F38, hex("9F02069F1A029F3704")) }
        SetupCardHandler(dispatcher).handle(message(select), state) { next += it }
        assertEquals("amount, country, unknown number zero-filled", "0000000010000826" + "00000000",
            session.data.get(0xDF8111).payload.toHex())
        assertEquals("DOL_DATA", sent.single().header)

        ProcessingOptionsHandler(dispatcher).handle(message(null), state) { next += it }
        val gpo = sent.last()
        assertEquals("GET_PROCESSING_OPTIONS", gpo.header)
        assertEquals("0000000010000826" + "00000000", (gpo.payload as AidProfile).getTag(0x83).payload.toHex())
        assertEquals(listOf<Any?>("GPO"), next)
    }

    @Test
    fun pdolWaitEndsWithTimeOutOrARestart() {
        val handler = SetupCardHandler(dispatcher)
        handler.handle(message(null), state) { next += it }
        val timeOut = (sent.single().payload as AidProfile).getTag(0xFF8106) as DiscretionaryData
        assertEquals("L3 TIME OUT", "000001", timeOut.get(0xDF8115).payload.toHex().take(6))

        handler.handle(message(PollingResponse(hex("0000000020000826"))), state) { next += it }
        assertEquals("0000000020000826", session.data.get(0xDF8111).payload.toHex())
        assertEquals(listOf<Any?>("stop", "select again"), next)
    }

    @Test
    fun processMessageComesFromTheTemplateRegisteredUnderItsKey() {
        val key = MessageKey(KeySpace.current(), "process after selection")
        ProcessMessageTemplate(key, "PROCESS_SELECTED", hex("01"))
        val profiles = listOf(AidProfile())
        val process = ProcessState(profiles, ProcessState.NextStep { "finalize" })
        process.aidProfile = AidProfile()
        ProcessMessageHandler(dispatcher).handle(MessageBuilder().apply { builderKey = key }.build(), process) {}
        assertEquals("PROCESS_SELECTED", sent.single().header)
        assertEquals(profiles, (sent.single().payload as AidProfileSet).profiles)
        try {
            ProcessMessageHandler(dispatcher).handle(
                MessageBuilder().apply { builderKey = MessageKey(KeySpace.current(), "unknown") }.build(), process) {}
            fail("no template under that key")
        } catch (e: SecurityException) {
            assertEquals("Security Incident : Failed to build ProcessMessageBuilder.", e.message)
        }
    }

    private val exchangeTags = TagContext().apply { terminalTags().set(0xFF00000E.toInt(), "9F02") }
    private val posted = mutableListOf<com.zalratec.messages.Message>()
    private val reader = ContactlessSession(ReaderSession.Link(ComponentKey(KeyScope.current(), "link"), "nfc"))

    /** A host that answers each exchange with the answer, and the request of the DOL. */
    private fun exchange(dol: String, answer: () -> com.zalratec.messages.Message) = object : MessageHub {
        override fun getContext() = exchangeTags
        override fun exchange(request: com.zalratec.messages.Message) = answer()
        override fun post(message: com.zalratec.messages.Message) { posted += message }
    } to ExchangeMessageBuilder().apply { body = DolRequestBody(TagFactory.create(0x9F38, hex(dol))) }.build()

    @Test
    fun dataExchangeAsksTheHostForSupportedMissingTagsThenAnswersTheDol() {
        exchangeTags.cardTags().set(0x5F2A, "0826")
        var exchanges = 0
        val (hub, request) = exchange("9F02065F2A02") {
            ExchangeMessageBuilder().apply { body = DataBody(hex("000000002500")) }.build().also { exchanges++ }
        }
        val processor = ContactlessTransactionProcessor(hub)
        processor.process(request, reader) { _, e -> throw e }
        assertEquals("0000000025000826", (posted.single().body as DataBody).data.toHex())

        // The amount is known now: a second request of the same processor asks the host nothing.
        processor.process(request, reader) { _, e -> throw e }
        assertEquals(1, exchanges)
    }

    @Test
    fun aFailedExchangeIsReportedAndItsWatchdogStopped() {
        exchangeTags.terminalTags().set(0xDF8127, "000A")
        val (hub, request) = exchange("9F0206") { throw IllegalStateException("card gone") }
        val errors = mutableListOf<Exception>()
        ContactlessTransactionProcessor(hub).process(request, reader) { _, e -> errors += e }
        Thread.sleep(200)
        assertEquals("card gone", errors.single().message)
        assertEquals("no cancel after the time out", emptyList<Any>(), posted)
    }
}
