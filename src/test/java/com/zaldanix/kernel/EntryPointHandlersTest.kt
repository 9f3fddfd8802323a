package com.zaldanix.kernel

import com.gardatia.response.ApduResponse2
import com.gardatia.tags.AidProfile
import com.gardatia.tags.DiscretionaryData
import com.gardatia.tags.ParameterKey
import com.gardatia.tags.TagFactory
import com.s.ep.Payload
import com.zaldanix.control.KernelControllers
import com.zaldanix.dispatch.ResponseDispatcher
import com.zaldanix.emv.embVTerminal
import com.zaldanix.env.KernelEnvironment
import com.zaldanix.flow.StateMachine
import com.zaldanix.message.Message
import com.zaldanix.payload.ApduPayload
import com.zaldanix.payload.PpseResult
import com.zaldanix.step.StepId
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The entry point's PPSE, AID selection and outcome handlers. */
@RunWith(RobolectricTestRunner::class)
class EntryPointHandlersTest {
    private fun hex(text: String) = Payload.parse(text)

    private val sent = mutableListOf<Message>()
    private val environment = KernelEnvironment { sent += it }
    private val controllers = environment.controllers as KernelControllers
    private val terminal = embVTerminal(
        embVTerminal.Peer("card", "nfc"), embVTerminal.Route("route-1", StepId("C-2")), TagFactory.create(0x9C, hex("00")),
    )
    private val machine = StateMachine(StepId("PPSE"))

    private fun errorOf(message: Message) =
        ((message.data as AidProfile).getTag(0xFF8106) as DiscretionaryData).get(0xDF8115).payload.toHex()

    @Test
    fun cachedPpseAnswerIsForwardedAndTheCandidateListIsNext() {
        val ppse = "6F0F840E325041592E5359532E44444630319000"
        controllers.transactionData.putTag(TagFactory.create(0xFF000009.toInt(), hex(ppse)))
        val profiles = listOf(AidProfile())
        PpseHandler(environment, FallbackHandler(environment)).handle(Message(null, null, null, PpseResult(listOf(), profiles)), terminal, machine)
        assertArrayEquals(hex(ppse).toByteArray(), (sent.single().data as ApduPayload).response.raw)
        assertEquals(terminal.states.candidateListState(), machine.currentState.stepId)
        assertTrue("the cached answer is used once", controllers.transactionData.getTag(0xFF000009.toInt()).payload.bytes().all { it == 0.toByte() })
        assertEquals(profiles, terminal.profiles)
    }

    @Test
    fun nextCandidateIsSelectedThenAnEmptyListEndsTheEntryPoint() {
        val entry = TagFactory.create(0x61, hex("4F07A0000000041010")) as ParameterKey
        terminal.candidates.add(entry, AidProfile().apply { putTag(0x9F09, hex("0002")) })
        val selection = AidSelectionHandler(environment)
        selection.handle(null, terminal, machine)
        val select = sent.single()
        assertEquals("card", select.destination)
        val data = (select.data as Array<*>)[1] as AidProfile
        assertEquals("A0000000041010", data.getTag(0xFF000007.toInt()).payload.toHex())
        assertEquals(terminal.states.selectAidState(), machine.currentState.stepId)
        assertEquals("0002", controllers.sessionData.getTag(0x9F09).payload.toHex())

        selection.handle(null, terminal, machine)
        assertEquals("EMPTY CANDIDATE LIST", "000A", errorOf(sent.last()).substring(0, 4))
        assertTrue(machine.isFinished)
    }

    @Test
    fun ppseStatusWordEndsWithAnOutcome() {
        val transaction = KernelTransaction(environment, terminal, CandidateHandler(AidSelectionHandler(environment)), ResponseDispatcher())
        transaction.handle(Message(null, null, null, ApduPayload(ApduResponse2(hex("6A82").toByteArray()))), terminal, machine)
        assertEquals("STATUS BYTES with SW 6A82", "0003006A82", errorOf(sent.single()).substring(0, 10))
        assertTrue(machine.isFinished)
    }

    @Test
    fun aSentOutcomeStaysAsSentAndTheNextTransactionStartsClean() {
        val transaction = KernelTransaction(environment, terminal, CandidateHandler(AidSelectionHandler(environment)), ResponseDispatcher())
        transaction.handle(Message(null, null, null, ApduPayload(ApduResponse2(hex("6A81").toByteArray()))), terminal, machine)
        val next = StateMachine(StepId("PPSE"))
        PpseHandler(environment, FallbackHandler(environment)).handle(Message(null, null, null, PpseResult(listOf(), listOf())), terminal, next)
        AidSelectionHandler(environment).handle(null, terminal, next)
        assertEquals("0003006A81", errorOf(sent.first()).substring(0, 10))
        assertEquals("no status word of the last transaction", "000A000000", errorOf(sent.last()).substring(0, 10))
    }

    @Test
    fun pendingOutcomeIsSentOnceAndCompletesTheEntryPoint() {
        terminal.outcomePending = true
        val handler = TransactionHandler(environment) { _, _, _ -> sent += Message(null, null, null, "delegated") }
        handler.handle(null, terminal, machine)
        handler.handle(null, terminal, machine)
        assertEquals(terminal.states.completedState(), machine.currentState.stepId)
        assertEquals("delegated", sent.last().data)
        assertEquals(2, sent.size)
    }
}
