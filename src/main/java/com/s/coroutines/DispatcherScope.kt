/*
 * Provides a coroutine scope whose context combines the main dispatcher with a fresh context from
 * scopeSource, and hands out ioDispatcher for background work. reset swaps in a new context, so
 * later launches do not use the cancelled one.
 */
package com.s.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class DispatcherScope(
    private val scopeSource: ContextSource = DefaultContextSource(),
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): ManagedScope {
    private var context: CoroutineContext = mainDispatcher + scopeSource.newContext()

    override val coroutineContext: CoroutineContext
        get() = context

    override fun backgroundDispatcher(): CoroutineDispatcher {
        return ioDispatcher
    }

    /**
     * 释放我们所有待执行或正在执行的任务
     */
    fun cancelAll() {
        coroutineContext.cancel()
    }

    override fun reset() {
        if (coroutineContext.isActive) {
            this.cancelAll()
        }
        // Rebuilt after cancelling, since launches into a cancelled job would be cancelled at
        // once.
        context = mainDispatcher + scopeSource.newContext()
    }
}
