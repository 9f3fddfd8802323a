package com.s.fn

import com.gardatia.response.ApduResponse2
import com.gardatia.tags.AidProfile
import com.gardatia.tags.DiscretionaryData
import com.gardatia.tags.OutcomeParameters2
import com.gardatia.tags.TagFactory
import com.s.ep.Payload
import com.s.fp.ReadRecordHandler
import com.s.fp.ReadRecordStep
import com.s.fp.TransactionController
import com.s.keys.KeySpace
import com.s.keys.MessageKey
import com.s.message.Message
import com.s.message.MessageBuilder
import com.s.session.KernelSession
import com.s.session.MessageDispatcher
import com.s.store.TagStore
import com.zalratec.ids.Identifier
import com.zalratec.ids.IdentifierScope
import com.zalratec.messages.KernelMessage
import com.zalratec.outcome.OutcomeStatus
import com.zalratec.transaction.BaseTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** GET PROCESSING OPTIONS' answer and the READ RECORD loop. */
@RunWith(RobolectricTestRunner::class)
class CardReadingStepsTest {
    private fun hex(text: String) = Payload.parse(text)
    private fun TagStore.set(tag: Int, value: String) = add(TagFactory.create(tag, hex(value)))

    private val session = KernelSession()
    private val sent = mutableListOf<Message>()
    private val state = KernelState(
        KernelState.KernelData(
            intArrayOf(0xDF8118, 0xDF8119, 0xDF811E, 0xDF812C),
            arrayOf(hex("60"), hex("08"), hex("10"), hex("00")),
            arrayOf(hex("20"), hex("08"), hex("F0"), hex("F0")),
            MessageKey(KeySpace.current(), "C-2 responses"), "nfc",
        ),
        KernelState.Application(hex("A0000000041010")),
        KernelState.Steps({ "read records" }, { "time out" }, { "restart" }),
    )
    private val handler = EmvKernelHandler(MessageDispatcher(session) { sent += it }, state)

    private fun answer(apdu: String) =
        handler.handle(MessageBuilder().apply { payload = ApduResponse2(hex(apdu).toByteArray()) }.build(), state) {}

    @Test
    fun processingOptionsChooseTheEmvValuesWhenCardAndKernelSupportEmv() {
        session.tagStores.configurationData().set(0xDF811B, "20")
        answer("770E" + "82021980" + "94080801010010010301" + "9000")
        val data = session.tagStores.transactionData()
        assertEquals("60", data.get(0xDF8118).payload.toHex())
        assertEquals("10", data.get(0xDF811E).payload.toHex())
        assertEquals("PROCESS", sent.single().header)

        sent.clear()
        session.tagStores.configurationData().set(0xDF811B, "40")
        answer("800A" + "1980" + "0801010010010301" + "9000")
        assertEquals("mag-stripe values when EMV mode is off", "20", data.get(0xDF8118).payload.toHex())
    }

    private fun outcome(message: Message) = (message.payload as AidProfile)

    @Test
    fun processingOptionsFailures() {
        answer("6985")
        val statusWord = outcome(sent.last())
        assertEquals(OutcomeStatus.SELECT_NEXT, (statusWord.getTag(0xDF8129) as OutcomeParameters2).status)
        assertEquals("00030069", (statusWord.getTag(0xFF8106) as DiscretionaryData).get(0xDF8115).payload.toHex().take(8))

        answer("770482021980" + "9000")
        assertEquals("card data missing without AFL", "0001",
            (outcome(sent.last()).getTag(0xFF8106) as DiscretionaryData).get(0xDF8115).payload.toHex().substring(0, 4))

        handler.handle(MessageBuilder().apply { payload = com.s.outcome.L1Error.TIME_OUT_ERROR }.build(), state) {}
        val linkError = outcome(sent.last()).getTag(0xDF8129) as OutcomeParameters2
        assertEquals(OutcomeStatus.TRY_AGAIN, linkError.status)
        assertEquals(0x10.toByte(), linkError.payload.byteAt(1))
    }

    @Test
    fun theEncodedDiscretionaryDataCarriesTheStatusWord() {
        answer("6984")
        assertEquals("DF8115060003006984FF", session.controller.discretionaryData.payload.toHex())
    }

    @Test
    fun recordsAreReadUntilTheAflEndsAndOnlyAuthenticationRecordsJoinTheStaticData() {
        val commands = mutableListOf<KernelMessage>()
        val finished = mutableListOf<KernelMessage>()
        val reader = com.zalratec.kernel.KernelSession("reader") { commands += it }
        val transaction = TransactionController(
            BaseTransaction.Profile(Identifier(IdentifierScope.getDefault(), "C-2"), "parameters"), reader,
        )
        reader.tagStore.set(0xFF00000D.toInt(), "08010201")
        reader.tagStore.set(0xFF000013.toInt(), "80")
        reader.tagStore.set(0xFF000015.toInt(), "")
        reader.tagStore.set(0x95, "0000000000")
        reader.configuration.set(0xDF811B, "00")
        val recordHandler = ReadRecordHandler(reader)
        val step = ReadRecordStep(reader, recordHandler) { finished += it }

        recordHandler.handle(null, transaction, null)
        step.handle(KernelMessage("RESPONSE", null, ApduResponse2(hex("700A5A0854133300890104349000").toByteArray()),
            null, false), transaction, null)
        step.handle(KernelMessage("RESPONSE", null, ApduResponse2(hex("70065F24032512319000").toByteArray()),
            null, false), transaction, null)

        assertEquals(listOf("0101", "0102"), commands.map {
            it.data.getTag(0xFF000019.toInt()).payload.toHex() + it.data.getTag(0xFF00001A.toInt()).payload.toHex()
        })
        assertEquals("5A085413330089010434", reader.tagStore.get(0xFF000015.toInt()).payload.toHex())
        assertEquals("5413330089010434", reader.cardData.get(0x5A).payload.toHex())
        assertTrue(finished.single().isSuccess)
    }
}
