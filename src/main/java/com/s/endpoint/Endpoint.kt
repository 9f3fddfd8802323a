package com.s.endpoint

/** An endpoint name that the endpoint provider decodes, in the scope of its [EndpointContext]. */
data class Endpoint(val context: EndpointContext, val name: String)
