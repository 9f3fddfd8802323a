package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payment method's type, under the name the payment service uses for it ([typeName]).
 */
@Serializable
enum class PaymentMethodType(val typeName: String) {
    @SerialName("card") CARD("card"),
    @SerialName("card_present") CARD_PRESENT("card_present"),
    @SerialName("interac_present") INTERAC_PRESENT("interac_present"),
    @SerialName("wechat_pay") WECHAT_PAY("wechat_pay"),
    @SerialName("affirm") AFFIRM("affirm"),
    @SerialName("klarna") KLARNA("klarna"),
    @SerialName("paynow") PAYNOW("paynow"),
    @SerialName("paypay") PAYPAY("paypay"),
    @SerialName("gift_card") GIFT_CARD("gift_card"),
    @SerialName("swish") SWISH("swish");

    companion object {
        /** Null for a name this SDK does not know. */
        @JvmStatic
        fun fromTypeName(typeName: String): PaymentMethodType? = entries.firstOrNull { it.typeName == typeName }
    }
}
