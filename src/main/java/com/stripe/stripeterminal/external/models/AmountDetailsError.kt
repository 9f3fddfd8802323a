/*
 * Carries an optional error code and message, serializable through both kotlinx.serialization and
 * Java serialization.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

@Serializable
public data class AmountDetailsError(
    val code: String? = null,
    val message: String? = null
) : java.io.Serializable
