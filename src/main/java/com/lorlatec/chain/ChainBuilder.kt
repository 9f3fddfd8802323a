package com.lorlatec.chain

/**
 * Builds a chain of handlers over one input: each handler proceeds to the next (with the same
 * or a new input) or finishes the chain; once past the last, the completion runs.
 */
class ChainBuilder<T> {
    private val handlers = mutableListOf<ChainHandler<T>>()
    private var completion: ((T) -> Unit)? = null

    fun add(handler: ChainHandler<T>): ChainBuilder<T> {
        handlers.add(handler)
        return this
    }

    fun onComplete(completion: (T) -> Unit): ChainBuilder<T> {
        this.completion = completion
        return this
    }

    fun build(): Runner<T> = Runner(handlers.toList(), completion)

    class Runner<T>(private val handlers: List<ChainHandler<T>>, private val completion: ((T) -> Unit)?) {
        private var finished = false

        fun start(input: T) = runFrom(0, input)

        @Suppress("UNCHECKED_CAST")
        private fun runFrom(index: Int, input: T) {
            if (finished) return
            if (index == handlers.size) {
                completion?.invoke(input)
                return
            }
            handlers[index].run(object : Chain {
                override fun proceed(input: Any?) = runFrom(index + 1, input as T)

                override fun finish() {
                    finished = true
                }
            }, input)
        }
    }
}
