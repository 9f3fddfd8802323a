package com.s.coroutines

import com.s.jobs.Job
import com.s.jobs.JobSource

/**
 * The jobs of a transaction: each runs after its delay, launched on the main dispatcher with its
 * work on IO. reset (or cancelling a job) cancels the jobs still pending.
 */
class DelayedJobSource(private val scope: ManagedScope = DispatcherScope()) : JobSource, ScopeProvider {
    override fun reset() = scope.reset()

    override fun <R> getJob(delayMs: Long): Job<R> = DelayedTask(delayMs, this)

    override fun launchScope() = scope

    override fun workScope() = scope

    override fun release() = scope.reset()
}
