package com.s.dw

import com.google.gson.stream.JsonWriter
import com.s.flags.FlagSet
import com.s.session.ByteSession
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.StringWriter

/** The adapters that write a reader setting as its hex string. */
class HexAdaptersTest {
    private fun json(write: (JsonWriter) -> Unit) = StringWriter().also { write(JsonWriter(it)) }.toString()

    @Test
    fun eachSettingIsWrittenAsItsHexString() {
        val bytes = byteArrayOf(0x20, 0x00, 0x40)
        assertEquals("{\"terminalCapabilities\":\"200040\"}",
            json { CapabilitiesAdapter().write(it, TerminalCapabilitiesQualifiers(bytes)) })
        assertEquals("{\"terminalTransactionQualifiers\":\"20004000\"}",
            json { TransactionQualifiersAdapter().write(it, TerminalTransactionQualifiers(bytes)) })
        assertEquals("{\"\":\"200040\"}", json { FlagSetAdapter().write(it, FlagSet(bytes)) })
        assertEquals("{\"\":\"200040\"}", json { SessionAdapter().write(it, ByteSession(bytes)) })
    }
}
