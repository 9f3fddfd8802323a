package com.sdk.chain

/**
 * A link of a chain: it handles the input and moves the chain on.
 */
fun interface Handler<T> {
    fun handle(chain: Chain, input: T)
}
