/*
 * Holds an optional card-present commodity code; the private constructor forces creation through
 * Builder, whose build leaves the code null unless set.
 */
package com.stripe.stripeterminal.external.models

class LineItemCardPresentParameters private constructor(
    val commodityCode: String?
) {
    @Suppress("unused")
    class Builder {
        private var commodityCode: String? = null

        fun setCommodityCode(commodityCode: String) = apply {
            this.commodityCode = commodityCode
        }

        fun build() = LineItemCardPresentParameters(
            commodityCode
        )
    }
}
