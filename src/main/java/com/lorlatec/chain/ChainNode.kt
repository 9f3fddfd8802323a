package com.lorlatec.chain

/**
 * A node of a sub-flow chain, over the sub-flow's context.
 */
interface ChainNode : ChainHandler<Any?>
