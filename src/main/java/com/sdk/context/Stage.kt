package com.sdk.context

import com.sdk.runner.StepRunner

/**
 * A stage of the transaction that a context runs in a session of its own.
 */
interface Stage<T> : StepRunner<T>
