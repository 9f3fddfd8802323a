package com.stripe.stripeterminal.external.models

/**
 * The error object of a refused payment-service request.
 */
data class ApiError(
    val type: String?,
    val code: String?,
    val declineCode: String?,
    val message: String?,
) : java.io.Serializable
