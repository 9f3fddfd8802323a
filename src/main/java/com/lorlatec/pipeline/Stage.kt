package com.lorlatec.pipeline

import com.s.ee.TransactionSession

/**
 * One stage of a kernel stage chain: it works on the chain's input and says whether the chain
 * goes on (a stage that stops it has ended the step itself, e.g. with an outcome).
 */
fun interface Stage {
    fun run(input: Any?, session: TransactionSession<*>): Boolean
}
