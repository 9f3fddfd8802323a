package com.stripe.paymentcollection.fleet

import com.stripe.hardware.emv.FleetPrompt
import com.stripe.hardware.emv.FleetPromptType
import com.stripe.hardware.emv.TlvMap
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData

/**
 * Resolves collected fleet prompt data.
 *
 * For prompts whose type has a tag, the value is read from `onlineAuthorizationData` and takes precedence.
 * Otherwise the non-empty value from the [responses] map is used. Prompts without a value are skipped.
 */
internal fun List<FleetPrompt>.resolveCollectedFleetPromptData(
    responses: Map<FleetPromptType, String>,
    onlineAuthorizationData: String?,
): CollectedFleetPromptData {
    // With no authorization data the map stays null, so every prompt falls back to its entry in
    // responses.
    val tlvMap = onlineAuthorizationData?.let { TlvMap.toTlvMap(it) }
    val values = mapNotNull { prompt ->
        val fromSignal = prompt.type.tag?.let { tlvMap?.get(it) }?.let { TlvMap.fromHexToAscii(it) }
        // A tag value wins even when a response exists; an empty response counts as missing and
        // the prompt is dropped.
        val value = fromSignal ?: responses[prompt.type]?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
        CollectedFleetPromptData.PromptValue(
            type = prompt.type,
            value = value,
            receiptBehavior = if (prompt.printOnReceipt) {
                CollectedFleetPromptData.ReceiptBehavior.PRINT
            } else {
                CollectedFleetPromptData.ReceiptBehavior.OMIT
            },
        )
    }
    return CollectedFleetPromptData(values)
}
