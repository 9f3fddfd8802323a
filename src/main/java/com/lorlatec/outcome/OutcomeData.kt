package com.lorlatec.outcome

/**
 * The result a failed step left (its failure, or null).
 */
class OutcomeData(private val failure: Throwable?) {
    fun result(): Result = Result(failure)

    class Result(@JvmField val failure: Throwable?)
}
