package com.lorlatec.terminal

import com.lorlatec.flow.ContextSource
import com.s.ee.TransactionSession

/**
 * Makes the read-records sub-flow's context for the session.
 */
class TerminalContextSource : ContextSource<TerminalContext> {
    override fun create(session: TransactionSession<*>): TerminalContext = TerminalContext(session)
}
