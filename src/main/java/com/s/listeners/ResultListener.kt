package com.s.listeners

/**
 * Told when a processing step has published its result.
 */
fun interface ResultListener {
    fun onComplete()
}
