/*
 * Builds immutable amount-details parameters through a nested builder. Callers set the validation
 * flag and append line items in any order, then call build. Build snapshots the collected list, so
 * one builder can produce several objects.
 */
package com.stripe.stripeterminal.external.models

/**
 * The private constructor means instances come only from Builder.build.
 */
public class AmountDetailsParameters private constructor (
    val enforceArithmeticValidation: Boolean?,
    val lineItemsParametersList: List<LineItemParameters>?
) {
    public class Builder() {
        private val lineItems = mutableListOf<LineItemParameters>()
        /**
         * Stays null unless setEnforceArithmeticValidation is called, and build passes it on
         * unchanged.
         */
        private var enforceArithmeticValidation: Boolean? = null

        public fun setEnforceArithmeticValidation(enforceArithmeticValidation: Boolean): Builder {
            this.enforceArithmeticValidation = enforceArithmeticValidation
            return this
        }

        public fun addLineItem(lineItemParameters: LineItemParameters): Builder {
            this.lineItems.add(lineItemParameters)
            return this
        }

        public fun addLineItems(lineItemParametersList: List<LineItemParameters>): Builder {
            // Appends in the given order and keeps duplicates, so adding the same item twice
            // yields two entries.
            this.lineItems.addAll(lineItemParametersList)
            return this
        }

        /**
         * Builds an AmountDetailsParameters from the values set on this builder.
         * An empty line item list is passed on as null.
         *
         * @return An AmountDetailsParameters object
         */
        public fun build(): AmountDetailsParameters {
            return AmountDetailsParameters(
                enforceArithmeticValidation,
                if (lineItems.isEmpty()) null else lineItems.toList()
            )
        }
    }
}
