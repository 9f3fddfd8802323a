package com.stripe.proto.model.rest

import com.stripe.proto.model.rest.LineItemPaymentMethodOptionsExt.addLineItemPaymentMethodOptions
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test

class LineItemPaymentMethodOptionsExtTest {
    private val options = LineItemPaymentMethodOptions(
        card = LineItemPaymentMethodOptions.Card(commodity_code = "5541"),
        card_present = LineItemPaymentMethodOptions.CardPresent(
            fleet_data = LineItemPaymentMethodOptions.FleetData(product_type = "fuel"),
        ),
    )

    private fun query(context: String) =
        "https://football.example/v1/payment_intents".toHttpUrl().newBuilder()
            .addLineItemPaymentMethodOptions(options, context).build()

    @Test
    fun nestedFieldsGetBracketedKeysUnderTheirParents() {
        val url = query("payment_method_options")

        assertEquals(
            listOf("payment_method_options[card][commodity_code]", "payment_method_options[card_present][fleet_data][product_type]"),
            url.queryParameterNames.toList(),
        )
        assertEquals("fuel", url.queryParameter("payment_method_options[card_present][fleet_data][product_type]"))
    }

    @Test
    fun atTopLevelTheFieldNameStandsUnwrapped() {
        assertEquals(listOf("card[commodity_code]", "card_present[fleet_data][product_type]"), query("").queryParameterNames.toList())
    }
}
