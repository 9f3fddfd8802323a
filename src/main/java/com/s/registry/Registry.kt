package com.s.registry

/** The scope of the registry names. */
object Registry {
    @JvmStatic
    fun getInstance(): Registry = this
}
