package com.s.ee

import com.sdk.context.TransactionContext

/**
 * The data of a session that runs a stage of the transaction context: the session itself, as
 * the transaction context the stage's steps work on.
 */
class TerminalAdapter : SessionDataFactory<TransactionContext> {
    override fun create(session: TransactionSession<TransactionContext>): TransactionContext = session
}
