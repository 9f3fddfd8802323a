package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Turns an exception that an operation did not expect into the TerminalException its caller gets.
 */
internal class TerminalOperationExceptionHandler {
    fun handle(e: Throwable): TerminalException =
        e as? TerminalException ?: TerminalException(
            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
            e.message ?: e.javaClass.simpleName,
            e,
        )
}
