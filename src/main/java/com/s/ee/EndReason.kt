package com.s.ee

/**
 * Why a transaction ends with End Application, as passed to OutcomeActions.endApplication (an
 * enum ordinal plus one; 0 for none).
 */
object EndReason {
    /** The kernel or the entry point failed to complete the transaction. */
    const val FAILURE = 1
}
