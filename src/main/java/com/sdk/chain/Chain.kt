package com.sdk.chain

/**
 * A chain of handlers over one input: a handler accepts the input (the next handler gets it) or
 * rejects it (the chain ends without it).
 */
interface Chain {
    fun accept(input: Any?)

    fun reject()
}
