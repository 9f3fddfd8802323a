package com.lorlatec.substep

import com.lorlatec.apdu.ApduResponse
import com.lorlatec.chain.Chain
import com.lorlatec.chain.ChainNode
import com.lorlatec.records.FileRecords
import com.lorlatec.terminal.TerminalContext

// The nodes of the read-records sub-flow (RandomTerminalSaaS): start, take the AFL entries, read
// their records, check them, end.

/** Starts afresh. */
class StartNode : ChainNode {
    override fun run(chain: Chain, input: Any?) {
        val context = input as TerminalContext
        context.records.clear()
        context.failed = false
        chain.proceed(context)
    }
}

/** Takes the AFL entries the AFL check parsed; without any there is nothing to read. */
class SetupNode : ChainNode {
    override fun run(chain: Chain, input: Any?) {
        val context = input as TerminalContext
        context.entries = context.session.processingData().afl.entries
        chain.proceed(context)
    }
}

/** Reads each record of each entry (READ RECORD); a record must come back as template 70. */
class ReadNode : ChainNode {
    override fun run(chain: Chain, input: Any?) {
        val context = input as TerminalContext
        val reader = context.session.cardReader()
        for (entry in context.entries) {
            val records = (entry.firstRecord..entry.lastRecord).map { record ->
                val response = ApduResponse(reader.transceive(byteArrayOf(0x00, 0xB2.toByte(), record.toByte(), entry.readRecordP2.toByte(), 0x00)))
                val template = response.tlvs.firstOrNull { it.tag == "70" }
                if (!response.isSuccessful() || template == null) context.failed = true
                FileRecords.Record(template?.content ?: ByteArray(0))
            }
            context.records.add(FileRecords(FileRecords.Locator(entry.sfi, entry.odaRecords), records))
        }
        chain.proceed(context)
    }
}

/** A failed read ends the transaction; otherwise the records' data objects join the card's data. */
class CheckNode : ChainNode {
    override fun run(chain: Chain, input: Any?) {
        val context = input as TerminalContext
        if (context.failed) {
            chain.finish()
            context.session.fail()
            return
        }
        val data = context.session.processingData()
        context.records.forEach { file -> file.records.forEach { data.tlvs.addAll(com.sdk.tlv.parseTlvs(it.toTlv().content ?: ByteArray(0))) } }
        data.odaRecords = context.records.toList()
        chain.proceed(context)
    }
}

/** The records are read: the flow goes on. */
class EndNode : ChainNode {
    override fun run(chain: Chain, input: Any?) {
        chain.finish()
        (input as TerminalContext).session.proceed()
    }
}
