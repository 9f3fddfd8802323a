package com.s.keys

/** A message-builder key name, in the scope of its [KeySpace]; the kernel's builders are registered by it. */
data class MessageKey(val scope: KeySpace, val name: String)
