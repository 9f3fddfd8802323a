package com.stripe.stripeterminal.internal.models

import com.stripe.hardware.emv.FleetPromptType

/** The answers to a fleet card's prompts, sent with the payment's confirmation. */
data class CollectedFleetPromptData(val promptValues: List<PromptValue>) {

    data class PromptValue(
        val type: FleetPromptType,
        val value: String,
        val receiptBehavior: ReceiptBehavior,
    )

    /** Whether the answer is printed on the receipt. */
    enum class ReceiptBehavior { PRINT, OMIT }
}
