package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.TerminalException

/**
 * The failure half that every SDK callback shares.
 */
interface ErrorCallback {
    fun onFailure(e: TerminalException)
}
