package com.stripe.stripeterminal.internal.common.adapter.connection

import com.stripe.stripeterminal.external.models.DisconnectReason

/**
 * The reason of the last disconnect that the reader reported, kept until it is consumed once.
 */
internal class DisconnectReasonRepository {
    private var reason: DisconnectReason? = null

    @Synchronized
    fun setDisconnectReason(reason: DisconnectReason) {
        this.reason = reason
    }

    @Synchronized
    fun consumeDisconnectReason(): DisconnectReason? = reason.also { reason = null }
}
