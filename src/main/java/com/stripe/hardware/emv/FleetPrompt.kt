package com.stripe.hardware.emv

/**
 * A question that a fleet card asks at the pump or till. [tag] is the TLV tag that carries the
 * answer in the card's authorization data (where the card may supply it itself); a type without a
 * tag is answered to the payment service only.
 */
enum class FleetPromptType(val code: Int, val tag: String?) {
    ODOMETER(1, "DF33"),
    VEHICLE_NUMBER(2, "DF34"),
    DRIVER_ID(3, "DF35"),
    EMPLOYEE_NUMBER(4, "DF36"),
    JOB_NUMBER(5, "DF37"),
    DEPARTMENT_NUMBER(6, "DF38"),
    TRAILER_NUMBER(7, "DF39"),
    ADDITIONAL_DATA(8, null),
}

/** One prompt the card requires, and whether its answer is printed on the receipt. */
data class FleetPrompt(val type: FleetPromptType, val printOnReceipt: Boolean)

/**
 * The prompts that a fleet card's DF30 asks for. DF30 holds one byte per prompt: bit 8 set means
 * the prompt is mandatory, bit 7 that its answer is printed on the receipt, bits 1-6 the prompt
 * code ([FleetPromptType.code]). Codes the reader doesn't know are dropped, and counted in
 * [unrecognizedMandatoryPromptCount] when mandatory.
 */
class FleetPromptRequirement private constructor(
    val prompts: List<FleetPrompt>,
    val unrecognizedMandatoryPromptCount: Int,
) {
    val hasAnyRequirement: Boolean
        get() = prompts.isNotEmpty()

    companion object {
        private const val MANDATORY = 0x80
        private const val PRINT_ON_RECEIPT = 0x40
        private const val CODE_MASK = 0x3F

        /**
         * Null when [df30Hex] is not hex, or [cardBrand] is unknown: DF30 is proprietary data whose
         * meaning is only known for the card schemes.
         */
        fun from(df30Hex: String, cardBrand: CardBrand?): FleetPromptRequirement? {
            if (cardBrand == null) return null
            if (df30Hex.length % 2 != 0) return null
            val entries = df30Hex.chunked(2).map { it.toIntOrNull(16) ?: return null }
            val prompts = mutableListOf<FleetPrompt>()
            var unrecognizedMandatory = 0
            for (entry in entries) {
                val type = FleetPromptType.entries.firstOrNull { it.code == entry and CODE_MASK }
                when {
                    type != null -> if (prompts.none { it.type == type }) {
                        prompts += FleetPrompt(type, entry and PRINT_ON_RECEIPT != 0)
                    }
                    entry and MANDATORY != 0 -> unrecognizedMandatory++
                }
            }
            return FleetPromptRequirement(prompts, unrecognizedMandatory)
        }
    }
}
