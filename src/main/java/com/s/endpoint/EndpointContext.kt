package com.s.endpoint

/** The scope of the endpoint names. */
object EndpointContext {
    @JvmStatic
    fun current(): EndpointContext = this
}
