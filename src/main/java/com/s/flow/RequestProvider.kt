package com.s.flow

import com.s.ee.TransactionSession

/**
 * Makes a request of the transaction (e.g. the online authorisation request) from its session.
 */
fun interface RequestProvider {
    fun create(session: TransactionSession<*>): Any
}
