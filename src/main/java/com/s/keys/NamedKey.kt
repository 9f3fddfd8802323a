package com.s.keys

/** A key name that KeyHolder decodes, in the scope of its [KeyScope]; ApduResponse2 caches by it. */
data class NamedKey(val scope: KeyScope, val name: String)
