/*
 * Holds an optional commodity code and can be serialized by kotlinx and Java serialization.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

@Serializable
data class LineItemCard(
    val commodityCode: String? = null
) : java.io.Serializable
