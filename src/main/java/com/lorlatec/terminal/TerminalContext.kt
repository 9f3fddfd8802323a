package com.lorlatec.terminal

import com.lorlatec.aflmodel.AflEntry
import com.lorlatec.records.FileRecords
import com.s.ee.TransactionSession

/**
 * The read-records sub-flow's context: the session, the AFL entries to read, and the records read.
 */
class TerminalContext(val session: TransactionSession<*>) {
    var entries: List<AflEntry> = emptyList()
    val records: MutableList<FileRecords> = mutableListOf()
    var failed: Boolean = false
}
