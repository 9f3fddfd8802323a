package com.zalratec.keys

/** The scope of the component key names. */
object KeyScope {
    @JvmStatic
    fun current(): KeyScope = this
}
