package com.s.ee

/**
 * Makes the data a session's steps work on, when first asked for.
 */
fun interface SessionDataFactory<Data> {
    fun create(session: TransactionSession<Data>): Data
}
