package com.stripe.paymentcollection.fleet

import com.stripe.hardware.emv.FleetPrompt
import com.stripe.hardware.emv.FleetPromptType
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData

/** Where the fleet card's prompts stand. */
sealed class FleetPromptingStatus {
    data object NotRequired : FleetPromptingStatus()

    /** [prompts] wait for answers; [cardProvidedPromptData] holds what the card supplied itself. */
    data class Pending(
        val prompts: List<FleetPrompt>,
        val cardProvidedPromptData: CollectedFleetPromptData,
    ) : FleetPromptingStatus()

    data class Completed(val collectedFleetPromptData: CollectedFleetPromptData) : FleetPromptingStatus()
}

/** Plain form of [List.resolveCollectedFleetPromptData], for callers that call it so. */
internal fun resolveCollectedFleetPromptData(
    prompts: List<FleetPrompt>,
    responses: Map<FleetPromptType, String>,
    onlineAuthorizationData: String?,
): CollectedFleetPromptData = prompts.resolveCollectedFleetPromptData(responses, onlineAuthorizationData)
