package com.s.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * The scopes a delayed task runs in: it is launched in launchScope, its work runs on workScope's
 * background dispatcher; release is called when the task is cancelled.
 */
interface ScopeProvider {
    fun launchScope(): CoroutineScope

    fun workScope(): ManagedScope

    fun release()
}
