package com.lorlatec.chain

/**
 * A chain of handlers over one input: proceed passes the (possibly new) input to the next
 * handler, finish ends the chain.
 */
interface Chain {
    fun proceed(input: Any?)

    fun finish()
}
