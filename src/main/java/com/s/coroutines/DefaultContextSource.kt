package com.s.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

/**
 * A supervisor job, so one failing task does not cancel the others.
 */
class DefaultContextSource : ContextSource {
    override fun newContext(): CoroutineContext = SupervisorJob()
}
