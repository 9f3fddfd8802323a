package com.zalratec.transaction

import com.gardatia.outcome.TransactionController
import com.gardatia.response.ApduResponse2
import com.zalratec.flow.DisplayRequestBuilder
import com.zalratec.ids.MessageId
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
}
