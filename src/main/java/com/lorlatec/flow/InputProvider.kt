package com.lorlatec.flow

import com.s.ee.TransactionSession

/**
 * Makes the input of a stage chain from the session.
 */
fun interface InputProvider<T> {
    fun provide(session: TransactionSession<*>): Any?
}
