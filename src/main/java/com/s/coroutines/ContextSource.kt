package com.s.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Makes the job part of a scope's context.
 */
fun interface ContextSource {
    fun newContext(): CoroutineContext
}
