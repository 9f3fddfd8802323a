package com.lorlatec.flow

import com.s.ee.TransactionSession

/**
 * Gathers what a kernel stage needs from the session into one value.
 */
fun interface DataResolver : InputProvider<Any> {
    fun resolve(session: TransactionSession<*>): Any

    override fun provide(session: TransactionSession<*>): Any? = resolve(session)
}
