/*
 * Serializable card-present line item holding an optional commodity code, null by default.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

@Suppress("ComplexInterface")
@Serializable
data class LineItemCardPresent(
    val commodityCode: String? = null,
) : java.io.Serializable
