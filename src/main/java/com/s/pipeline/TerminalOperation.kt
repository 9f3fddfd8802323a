package com.s.pipeline

/**
 * An operation on the terminal that runs in the background and gives a result.
 */
fun interface TerminalOperation<T> {
    fun run(): T
}
