// STAND-IN for a contactless card (or phone wallet) tapped on the simulated reader: its number,
// expiry and brand, handed to the payment service as the card's payload (Base64 of a small JSON
// object, as the tap-to-pay service would hand over its encrypted card data).
package com.stripe.cots.aidlservice.simulated

import com.stripe.cots.aidlservice.TtpCardRead
import java.util.Base64
import org.json.JSONObject

data class SimulatedCard(val number: String, val expMonth: Int, val expYear: Int, val brand: String) {
    fun read() = TtpCardRead(
        brand = brand,
        last4 = number.takeLast(4),
        expMonth = expMonth,
        expYear = expYear,
        readerData = Base64.getEncoder().encodeToString(
            JSONObject().put("number", number).put("exp_month", expMonth).put("exp_year", expYear)
                .put("brand", brand).toString().toByteArray()
        ),
    )
}
