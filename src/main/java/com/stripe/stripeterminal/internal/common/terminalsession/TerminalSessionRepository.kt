package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Keeps which operations of this session are running.
 */
internal class TerminalSessionRepository {
    private val running = mutableListOf<String>()

    @Synchronized
    fun onStarted(request: SdkRequest) {
        running += request.name
    }

    @Synchronized
    fun onCompleted(request: SdkRequest, response: SdkResponse?, error: TerminalException?) {
        running -= request.name
    }
}
