/*
 * Converts terminal SDK line-item and AADE models into the REST proto types for a
 * create-PaymentIntent request. Scalar fields copy across unchanged. Each nested optional group
 * becomes null when its source is null. Enum values become lowercase snake_case strings.
 */
package com.stripe.jvmcore.terminal.requestfactories.payment

import com.stripe.proto.api.rest.CreatePaymentIntentRequest
import com.stripe.proto.api.rest.PaymentMethodOptions
import com.stripe.proto.model.rest.LineItemPaymentMethodOptions
import com.stripe.proto.model.rest.LineItemTax
import com.stripe.stripeterminal.external.models.AadeData
import com.stripe.stripeterminal.external.models.LineItemParameters

private fun LineItemParameters.toProto(): CreatePaymentIntentRequest.AmountDetails.LineItem {
  return CreatePaymentIntentRequest.AmountDetails.LineItem(
    product_name = productName,
    unit_cost = unitCost,
    quantity = quantity,
    product_code = productCode,
    unit_of_measure = unitOfMeasure,
    discount_amount = discountAmount,
    tax = taxParameters?.let {
      // Only the total tax amount is carried over from the tax parameters.
      LineItemTax(
        total_tax_amount = it.totalTaxAmount,
      )
    },
    payment_method_options = paymentMethodOptionsParameters?.let {
      // Options parameters with neither card nor card-present set still produce an options object
      // whose two fields are both null.
      LineItemPaymentMethodOptions(
        card = it.cardParameters?.let { card ->
          LineItemPaymentMethodOptions.Card(
            commodity_code = card.commodityCode,
          )
        },
        card_present = it.cardPresentParameters?.let { cardPresent ->
          LineItemPaymentMethodOptions.CardPresent(
            commodity_code = cardPresent.commodityCode,
          )
        },
      )
    },
  )
}

private fun AadeData.toProto(): PaymentMethodOptions.CardPresent.AadeData {
  return PaymentMethodOptions.CardPresent.AadeData(
    mark = mark,
    mark_data = markData,
    provider_id = providerId,
    mode = when (mode) {
      // This when has no else branch, so adding a Mode constant breaks compilation until it is
      // mapped here.
      AadeData.Mode.Standard -> "standard"
      AadeData.Mode.Autonomous -> "autonomous"
    },
    unbound_pos = when (unboundPos) {
      // With no unbound reason, unbound_pos stays null instead of becoming a string.
      null -> null
      AadeData.UnboundPosReason.InterconnectionLoss -> "interconnection_loss"
      AadeData.UnboundPosReason.ReplacementCashSystem -> "replacement_cash_system"
      AadeData.UnboundPosReason.Lock -> "lock"
    },
  )
}
