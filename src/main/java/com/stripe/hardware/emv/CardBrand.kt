package com.stripe.hardware.emv

/** A card scheme, as told by the registered application provider id (RID) that begins its AIDs. */
enum class CardBrand(val rid: String) {
    VISA("A000000003"),
    MASTERCARD("A000000004"),
    AMEX("A000000025"),
    DISCOVER("A000000152"),
    JCB("A000000065"),
    UNIONPAY("A000000333"),
    INTERAC("A000000277"),
    GIROCARD("A000000359"),
}

/** The brand of the application whose AID this is, or null for an unknown provider. */
fun String.getCardBrandForApplication(): CardBrand? =
    CardBrand.entries.firstOrNull { startsWith(it.rid, ignoreCase = true) }
