/*
 * Serializable page of line items; data defaults to an empty list and hasMore to false.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

@Suppress("ComplexInterface")
@Serializable
data class LineItemList(
    val data: List<LineItem> = emptyList(),
    val hasMore: Boolean = false
) : java.io.Serializable
