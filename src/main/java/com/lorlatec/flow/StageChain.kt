package com.lorlatec.flow

import com.lorlatec.pipeline.Pipeline
import com.lorlatec.pipeline.Stage
import com.s.ee.TransactionSession

/**
 * Stages run in order over one input until one of them stops the chain.
 */
class StageChain<T> : Pipeline {
    private val stages = mutableListOf<Stage>()

    fun then(stage: Stage): StageChain<T> {
        stages.add(stage)
        return this
    }

    /** True when every stage let the chain go on. */
    fun run(input: Any?, session: TransactionSession<*>): Boolean = stages.all { it.run(input, session) }
}
