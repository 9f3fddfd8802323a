package com.zalratec.keys

/** A component name in the scope of its [KeyScope]; the command builders are registered by it. */
data class ComponentKey(val scope: KeyScope, val name: String)
