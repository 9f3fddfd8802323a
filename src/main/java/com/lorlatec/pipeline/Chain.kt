package com.lorlatec.pipeline

/** The rest of a processing pipeline: a handler hands its result on with [proceed]. */
fun interface Chain {
    fun proceed(result: Any?)
}
