package com.lorlatec.check

import com.lorlatec.chain.Chain
import com.lorlatec.chain.ChainHandler

/**
 * A check in a handler chain: the value taken from the input must meet the condition for the
 * chain to go on; otherwise the failure runs and the chain ends.
 */
class CheckHandler<T, V>(
    private val value: (T) -> V,
    private val condition: (V) -> Boolean,
    private val failure: (T) -> Unit,
) : ChainHandler<T> {
    override fun run(chain: Chain, input: T) {
        if (condition(value(input))) {
            chain.proceed(input)
        } else {
            failure(input)
            chain.finish()
        }
    }
}
