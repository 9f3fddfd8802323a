package com.s.fx

import com.gardatia.response.ApduResponse2
import com.gardatia.tags.TagFactory
import com.s.ep.Payload
import com.s.flow.StepCallback
import com.s.kernel.KernelKey
import com.s.kernel.KernelScope
import com.s.message.KernelMessage
import com.s.parsing.ResponseParser
import com.s.random.UnpredictableNumberSource
import com.s.session.KernelSession
import com.s.state.KernelState
import com.s.store.TagStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RelayResistanceTest {
    private val session = KernelSession()
    private val stores = session.tagStores
    private val state = KernelState(
        KernelState.Kernel(KernelKey(KernelScope.current(), "C-2"), "settings"),
        KernelState.Card("reader"),
        KernelState.Flow { "await relay resistance response" },
    )
    private val events = mutableListOf<String>()
    private val callback = object : StepCallback {
        override fun onFinished() { events += "finished" }
        override fun onNext(nextStep: Any?) { events += "next: $nextStep" }
        override fun onError(message: Any?, error: Exception) { events += "error" }
    }
    private val runner = RelayResistanceRunner(session, UnpredictableNumberSource())
    private val check = RelayResistanceCheck(session, runner)
    private val responses = RelayResistanceResponseHandler(
        session, runner, ResponseParser(Payload.parse("DF830204DF830302DF830402DF830502")),
    )

    private fun TagStore.set(tag: Int, hex: String) = add(TagFactory.create(tag, Payload.parse(hex)))

    private fun tvr() = stores.transactionData().get(0x95).payload.toHex()

    /** Terminal timings in units of 100 microseconds: C-APDU and R-APDU 1 ms, grace periods, thresholds. */
    private fun configure(rrpSupported: Boolean) {
        stores.configurationData().set(0xDF811B, if (rrpSupported) "10" else "00")
        stores.cardData().set(0x82, "1981")
        stores.transactionData().set(0x95, "0000000000")
        stores.configurationData().set(0xDF8134, "000A")
        stores.configurationData().set(0xDF8135, "000A")
        stores.configurationData().set(0xDF8132, "0014")
        stores.configurationData().set(0xDF8133, "0064")
        stores.configurationData().set(0xDF8136, "2710")
        stores.configurationData().set(0xDF8137, "0032")
    }

    /** The card answers after 50 ms, naming its own min and max processing times (100 us units). */
    private fun answer(minTime: String, maxTime: String) {
        val command = session.messageQueue.last()
        assertEquals("RELAY_RESISTANCE", command.header)
        val body = Payload.parse("800A" + "01020304" + minTime + maxTime + "000A" + "9000").toByteArray()
        responses.handle(
            KernelMessage("RESPONSE", null, ApduResponse2(body, System.currentTimeMillis() + 50), null, false),
            state, callback,
        )
    }

    @Test
    fun withoutRelayResistanceTheStepEndsAtOnce() {
        configure(rrpSupported = false)
        check.handle(null, state, callback)
        assertEquals("RRP not performed", "0000000001", tvr())
        assertEquals("PROCESS", session.messageQueue.single().header)
        assertEquals(listOf("finished"), events)
    }

    @Test
    fun answerWithinTheDeviceLimitsCompletesRelayResistance() {
        configure(rrpSupported = true)
        check.handle(null, state, callback)
        val command = session.messageQueue.single()
        val entropy = command.data.getTag(0xDF8301).payload
        assertEquals(entropy, stores.transactionData().get(0x9F37).payload)

        answer(minTime = "0064", maxTime = "1770")
        assertEquals("RRP performed", "0000000002", tvr())
        val measured = stores.transactionData().get(0xDF8306).payload.toByteArray()
        assertTrue((measured[0].toInt() and 0xFF shl 8 or (measured[1].toInt() and 0xFF)) >= 480)
        assertEquals("00", stores.transactionData().get(0xDF8307).payload.toHex())
        val process = session.messageQueue.last()
        assertTrue(process.isSuccess)
        assertEquals(listOf("next: await relay resistance response", "finished"), events)
    }

    @Test
    fun answerFasterThanTheCardCanProcessIsACardDataError() {
        configure(rrpSupported = true)
        check.handle(null, state, callback)
        answer(minTime = "4E20", maxTime = "5000")
        val outcome = session.messageQueue.last()
        assertFalse(outcome.isSuccess)
        val errors = outcome.data.getTag(0xFF8106).payload.toHex()
        assertEquals("DF8115060006", errors.substring(0, 12))
    }

    @Test
    fun slowAnswerIsRetriedTwiceThenFlagged() {
        configure(rrpSupported = true)
        check.handle(null, state, callback)
        answer(minTime = "0000", maxTime = "0064")
        answer(minTime = "0000", maxTime = "0064")
        assertEquals("two retries sent", 3, session.messageQueue.count { it.header == "RELAY_RESISTANCE" })
        answer(minTime = "0000", maxTime = "0064")
        assertEquals("02", stores.transactionData().get(0xDF8307).payload.toHex())
        assertEquals("time limits exceeded, performed", "0000000006", tvr())
    }
}
