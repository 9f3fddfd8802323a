package com.s.keys

/** The scope of the key names. */
object KeyScope {
    @JvmStatic
    fun current(): KeyScope = this
}
