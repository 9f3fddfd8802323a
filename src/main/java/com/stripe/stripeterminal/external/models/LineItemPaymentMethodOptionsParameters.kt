package com.stripe.stripeterminal.external.models

/**
 * Overall nested payment method settings for a line item.
 */
class LineItemPaymentMethodOptionsParameters
/**
 * Private, so instances can only be created through Builder.build().
 */
private constructor(
    val cardParameters: LineItemCardParameters?,
    val cardPresentParameters: LineItemCardPresentParameters?,
) {
    /**
     * Builder to construct [LineItemPaymentMethodOptionsParameters].
     */
    class Builder() {
        private var cardParameters: LineItemCardParameters? = null
        private var cardPresentParameters: LineItemCardPresentParameters? = null

        /**
         * This is card specific settings.
         */
        fun setCardParameters(cardParameters: LineItemCardParameters) =
            apply {
                // Calling a setter again replaces the earlier value; apply returns the builder so
                // calls can chain.
                this.cardParameters = cardParameters
            }

        /**
         * This is cardPresent specific settings.
         */
        fun setCardPresentParameters(cardPresentParameters: LineItemCardPresentParameters) =
            apply {
                this.cardPresentParameters = cardPresentParameters
            }

        /**
         * Valid with nothing set; both parameters are then null.
         */
        fun build() =
            LineItemPaymentMethodOptionsParameters(
                cardParameters,
                cardPresentParameters,
            )
    }
}
