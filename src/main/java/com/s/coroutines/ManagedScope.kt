package com.s.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine scope with a dispatcher for background work that can be reset (its jobs cancelled
 * and a fresh context made).
 */
interface ManagedScope : CoroutineScope {
    fun backgroundDispatcher(): CoroutineDispatcher

    fun reset()
}
