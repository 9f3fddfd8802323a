package com.s.keys

/** The scope of the message key names. */
object KeySpace {
    @JvmStatic
    fun current(): KeySpace = this
}
