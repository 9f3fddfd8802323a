package com.sdk.online

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A step that can be aborted while it waits.
 */
open class GuardedStep {
    val aborted = AtomicBoolean(false)
}
