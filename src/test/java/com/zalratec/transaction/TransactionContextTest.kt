package com.zalratec.transaction

import com.gardatia.outcome.TransactionController
import com.gardatia.response.ApduResponse2
import com.gardatia.tags.TreeNode
import com.zalratec.flow.DisplayRequestBuilder
import com.zalratec.flow.PpseContext
import com.zalratec.handlers.PpseResponseReceivedHandler
import com.zalratec.ids.MessageId
import com.zalratec.messages.Message
import com.zalratec.messaging.MessageBus
import com.zalratec.payloads.PpsePayload
import com.zalratec.session.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionContextTest {
    @Test
    fun eachTransactionKeepsItsOwnOutcomeAndDisplayBuilders() {
        val display = DisplayRequestBuilder("DISPLAY") { "first" }
        val first = TransactionContext.MessageIds(MessageId("host"), TransactionController(), display)
        val second = TransactionContext.MessageIds(MessageId("host"), TransactionController(), DisplayRequestBuilder("DISPLAY") { "second" })
        assertSame(display, ApduResponse2.builders[first.displayBuilderId()])
        assertNotSame(ApduResponse2.builders[first.outcomeBuilderId()], ApduResponse2.builders[second.outcomeBuilderId()])
    }

    @Test
    fun thePpseAnswerGoesToTheSessionAndTheProcessMessageToTheTransactionsDestination() {
        val host = MessageId("host")
        val ids = TransactionContext.MessageIds(host, TransactionController(), DisplayRequestBuilder("DISPLAY") { "shown" })
        val answers = mutableListOf<TreeNode>()
        val sent = mutableListOf<Message>()
        val bus = MessageBus(Session { answers += it }) { sent += it }
        val ppse = Message(null, null, null, null, null, null, null, PpsePayload(byteArrayOf(0x6F, 0x00)))
        PpseResponseReceivedHandler(bus).handle(ppse, PpseContext(ids), null)
        assertEquals(1, answers.size)
        assertSame(host, sent.single().destination)
    }
}
