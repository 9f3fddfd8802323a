package com.lorlatec.chain

/**
 * A link of a handler chain: it works on the input and moves the chain on (proceed or finish).
 * A handler writes its work as run (typed) or handle (untyped); each falls back to the other.
 */
interface ChainHandler<T> {
    @Suppress("UNCHECKED_CAST")
    fun run(chain: Chain, input: T) = handle(chain, input)

    @Suppress("UNCHECKED_CAST")
    fun handle(chain: Chain, input: Any?): Unit = run(chain, input as T)
}
