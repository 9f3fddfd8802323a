package com.stripe.stripeterminal.external.models

/**
 * The one exception type that SDK calls fail with. [apiError] is set when the payment service
 * refused the request, and carries its decline code.
 */
class TerminalException @JvmOverloads constructor(
    val errorCode: TerminalErrorCode,
    val errorMessage: String,
    cause: Throwable? = null,
    val apiError: ApiError? = null,
) : Exception(errorMessage, cause)
