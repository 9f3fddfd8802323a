/*
 * Collects one line item's fields through a builder and fixes them in an immutable parameters
 * object. Builder takes the required name, unit cost and quantity up front; each setter overwrites
 * one field and returns the same builder, so calls chain in any order. Optional fields stay null
 * until set.
 */
package com.stripe.stripeterminal.external.models

class LineItemParameters private constructor(
    val productName: String,
    val unitCost: Long,
    val quantity: Long,
    val productCode: String?,
    val unitOfMeasure: String?,
    val discountAmount: Long?,
    val taxParameters: LineItemTaxParameters?,
    val paymentMethodOptionsParameters: LineItemPaymentMethodOptionsParameters?
) {
    @Suppress("unused")
    class Builder(
        private var productName: String,
        private var unitCost: Long,
        private var quantity: Long
    ) {
        private var productCode: String? = null
        private var unitOfMeasure: String? = null
        private var discountAmount: Long? = null
        private var taxParameters: LineItemTaxParameters? = null
        private var paymentMethodOptionsParameters: LineItemPaymentMethodOptionsParameters? =
            null

        fun setProductName(productName: String) = apply { this.productName = productName }

        fun setUnitCost(unitCost: Long) = apply { this.unitCost = unitCost }

        fun setQuantity(quantity: Long) = apply { this.quantity = quantity }

        fun setProductCode(productCode: String) = apply { this.productCode = productCode }

        fun setUnitOfMeasure(unitOfMeasure: String) = apply {
            this.unitOfMeasure = unitOfMeasure
        }

        fun setDiscountAmount(discountAmount: Long) = apply {
            this.discountAmount = discountAmount
        }

        /**
         * Wraps the amount in a new LineItemTaxParameters, replacing any earlier one rather than
         * adding to it.
         */
        fun setTotalTaxAmount(totalTaxAmount: Long) = apply {
            taxParameters = LineItemTaxParameters(totalTaxAmount)
        }

        fun setPaymentMethodOptionsParameters(
            paymentMethodOptionsParameters: LineItemPaymentMethodOptionsParameters
        ) = apply {
            this.paymentMethodOptionsParameters = paymentMethodOptionsParameters
        }

        /**
         * Each call passes the builder's current values to a new instance, so setter calls made
         * after build leave objects already built unchanged.
         */
        fun build() = LineItemParameters(
            productName,
            unitCost,
            quantity,
            productCode,
            unitOfMeasure,
            discountAmount,
            taxParameters,
            paymentMethodOptionsParameters
        )
    }
}
