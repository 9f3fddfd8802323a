package com.s.context

import com.s.data.DataManagers
import com.s.exchange.Exchange

/**
 * The kernel's side of the SDK that its card steps work in: the data stores of the run, and the
 * host that the steps' results are published to.
 */
class SdkContext(private val dataManagers: DataManagers, private val host: (Exchange) -> Unit) {
    fun getDataManagers(): DataManagers = dataManagers

    fun publish(exchange: Exchange) = host(exchange)
}
