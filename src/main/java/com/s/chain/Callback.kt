package com.s.chain

/**
 * The chain a background operation hands its result to.
 */
fun interface Callback<T> {
    fun onResult(result: T)
}
