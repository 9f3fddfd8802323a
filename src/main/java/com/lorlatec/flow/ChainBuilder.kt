package com.lorlatec.flow

import com.lorlatec.chain.Chain
import com.lorlatec.chain.ChainNode

/**
 * A sub-flow: its nodes run in order, each handing its context on with proceed; finish stops it.
 */
class ChainBuilder : Chain {
    private val nodes = mutableListOf<ChainNode>()
    private var next = 0
    private var finished = false

    fun add(node: ChainNode): ChainBuilder {
        nodes.add(node)
        return this
    }

    override fun proceed(input: Any?) {
        if (!finished && next < nodes.size) nodes[next++].run(this, input)
    }

    override fun finish() {
        finished = true
    }
}
