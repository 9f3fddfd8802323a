package com.lorlatec.flow

import com.s.ee.TransactionSession

/**
 * Makes the context a sub-flow's steps work on from the session.
 */
fun interface ContextSource<T> {
    fun create(session: TransactionSession<*>): T
}
