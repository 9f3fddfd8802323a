package com.s.connection

/** The scope of the connection names. */
object ConnectionProvider {
    @JvmStatic
    fun getDefault(): ConnectionProvider = this
}
