package com.s.ee

/** A stage that runs in a child session (the stage type under this package's name). */
typealias ContextStep<T> = com.sdk.context.Stage<T>
