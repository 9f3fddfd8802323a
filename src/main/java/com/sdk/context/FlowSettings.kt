package com.sdk.context

/**
 * How a flow runs: its type and the configuration its steps read (a kernel's or a step's settings).
 */
data class FlowSettings(val flowType: Int = 0, val config: Any? = null)
