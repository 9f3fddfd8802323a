package com.stripe.jvmcore.traffictype

/**
 * Tags an HTTP request with the service and method it calls, for logs and failure reports.
 */
data class TrafficType(val service: String?, val method: String?)
