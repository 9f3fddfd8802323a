package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * This lets you pass in additional payment method-specific options.
 */
@Serializable
data class LineItemPaymentMethodOptions(
    /**
     * This is card specific settings.
     */
    val card: LineItemCard? = null,

    /**
     * This is cardPresent specific settings.
     */
    val cardPresent: LineItemCardPresent? = null,
) : java.io.Serializable
