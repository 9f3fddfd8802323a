package com.s.p

import com.lorlatec.pipeline.Chain

/** A stage of a processing pipeline: it works on what the stage before gave and may go on. */
fun interface Handler2 {
    fun apply(chain: Chain, e: Any?)
}
