package com.s.outcome

import com.gardatia.tags.AidProfile
import com.gardatia.tags.OutcomeParameters2
import com.gardatia.tags.TagFactory
import com.gardatia.tags.TreeNode
import com.gardatia.tags.UiRequestData
import com.s.callbacks.StepCallback
import com.s.engine.ReaderComponent
import com.s.engine.StateProcessor
import com.s.ep.Payload
import com.s.fc.ReaderContext
import com.s.gi.SdkConfig
import com.s.kernel.ProcessorKernel
import com.s.messages.KernelMessage
import com.s.reporting.OutcomeDetails
import com.s.reporting.OutcomeReporter
import com.s.reporting.TagProvider
import com.s.results.ErrorCode
import com.s.state.StateArgs
import com.s.steps.GenerateAcStep
import com.s.steps.OutcomeStep
import com.s.store.TagStore
import com.s.terminaldata.TerminalDataManager
import com.s.terminaldata.TerminalEnvironment
import com.s.transitions.OutcomeContext
import com.zalratec.outcome.OutcomeStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** GENERATE AC's reference control, the restart outcome, and how a failed outcome is reported. */
@RunWith(RobolectricTestRunner::class)
class OutcomeStepsTest {
    private fun hex(text: String) = Payload.parse(text)
    private fun TagStore.set(tag: Int, value: String) = put(TagFactory.create(tag, hex(value)))

    private val sent = mutableListOf<KernelMessage>()
    private val kernel = ProcessorKernel { sent += it }
    private val database = kernel.database
    private val context = ReaderContext(
        ReaderContext.MessageConfig(5), ReaderContext.Channel("nfc", "display"), ReaderContext.ExpectedResponse(9),
    )
    private val steps = mutableListOf<String>()
    private val callback = object : StepCallback {
        override fun complete() { steps += "complete" }
        override fun awaitResponse(responseId: Int) { steps += "await $responseId" }
    }

    private fun referenceControl(acType: String, odaStatus: String, capabilities: String = "0000"): String {
        database.set(0x95, "0000000000")
        database.set(0xFF00000C.toInt(), acType)
        database.set(0xFF000013.toInt(), odaStatus)
        database.set(0x9F5D, capabilities)
        database.set(0xDF8107, "0102")
        GenerateAcStep(kernel).process(null, context, callback)
        return sent.last().tags.getTag(0xDF8114).payload.toHex()
    }

    @Test
    fun generateAcAsksForCdaWhenItIsToBePerformed() {
        assertEquals("TC with CDA", "50", referenceControl(acType = "40", odaStatus = "80"))
        assertEquals("ARQC without CDA when CDA is not to be performed", "80", referenceControl("80", "00"))
        assertEquals("AAC with CDA only if the card supports it", "00", referenceControl("00", "80"))
        assertEquals("10", referenceControl("00", "80", capabilities = "0001"))
        assertEquals("GENERATE_AC", sent.last().kind)
        assertEquals("await 9", steps.last())
    }

    @Test
    fun cardholderInteractionOnThePhoneRestartsTheTransaction() {
        database.set(0xDF4B, "000001")
        database.set(0xDF8131, "000001000001" + "2000")
        database.set(0xDF812D, "000013")
        OutcomeStep(kernel).process(null, context, callback)
        val request = sent[0].tags.getTag(0xDF8116) as UiRequestData
        assertEquals("MSG", sent[0].kind)
        assertEquals(MessageIdentifier.SEE_PHONE, request.message)
        val outcome = sent[1].tags.getTag(0xDF8129) as OutcomeParameters2
        assertEquals(OutcomeStatus.END_APPLICATION, outcome.status)
        assertEquals("start B, UI request on restart", "1040", outcome.payload.toHex().substring(2, 4) + outcome.payload.toHex().substring(8, 10))
        assertEquals(listOf("complete"), steps)
    }

    private fun report(errorIndication: String): String {
        val outcome = AidProfile()
        val discretionary = TagFactory.create(0xFF8106) as com.gardatia.tags.DiscretionaryData
        discretionary.put(TagFactory.create(0xDF8115, hex(errorIndication)))
        outcome.add(discretionary)
        var reported = ""
        val reporter = object : OutcomeReporter {
            override fun report(outcome: OutcomeDetails) { reported = "outcome" }
            override fun reportError(error: ErrorCode, tags: TagProvider) {
                reported = error.name + "/" + tags.getTag(0x9F02)?.payload?.toHex()
            }
            override fun reportStop() { reported = "stop" }
        }
        val terminalData = TagStore().apply { set(0x9F02, "000000001000") }
        val processor = StateProcessor(
            TerminalEnvironment(TerminalEnvironment.Configuration(TerminalDataManager(terminalData))),
            object : ReaderComponent {},
        )
        FailedOutcomeHandler(processor).handle(
            StateArgs(SdkConfig(null, outcome), null, "OUTCOME", null), null, OutcomeContext(reporter),
        )
        return reported
    }

    @Test
    fun failedOutcomesAreReportedByTheirFirstErrorLevel() {
        assertEquals("CARD_COMMUNICATION_ERROR/000000001000", report("020000000000"))
        assertEquals("CARD_AUTHENTICATION_FAILURE/000000001000", report("000200000000"))
        assertEquals("MAX_LIMIT_EXCEEDED/000000001000", report("000500000000"))
        assertEquals("TRANSACTION_DATA_MISSING/000000001000", report("000003000000"))
        assertEquals("stop", report("000002000000"))
    }
}
