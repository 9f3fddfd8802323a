/*
 * Runs the FLEET_PROMPTING step of payment collection. On entry it reads the DF30 prompt
 * requirement from the card's online authorization TLV data and splits the prompts into those the
 * card already answered and those the user must be asked. It stores the result in
 * fleetPromptingStatus. Later data updates act on that status: Pending presents the prompts, and
 * Completed appends newly collected tagged values to the authorization data as TLV hex.
 * NotRequired and Completed both leave the state, and the next state depends on a feature flag and
 * the data's purchase restrictions.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.FleetPromptRequirement
import com.stripe.hardware.emv.TlvMap.Companion.toTlvMap
import com.stripe.hardware.emv.getCardBrandForApplication
import com.stripe.paymentcollection.fleet.FleetPromptingStatus
import com.stripe.paymentcollection.fleet.resolveCollectedFleetPromptData
import com.stripe.paymentcollection.fleet.toFleetPromptTlvHex
import com.stripe.paymentcollection.log.PaymentCollectionLogger

class FleetPromptingHandler(
    timer: PaymentCollectionStateTimer,
    private val logger: PaymentCollectionLogger,
    private val featureFlagRepository: PaymentCollectionFeatureFlagRepository
) : PaymentCollectionStateHandler(PaymentCollectionState.FLEET_PROMPTING, timer, logger) {

    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)
        // With no data, nothing is parsed and no transition is made, so the handler stays in this
        // state.
        if (current == null) return

        // Parse the DF30 requirement out of the card's response; null if it doesn't have one.
        val existingTlvMap = current.onlineAuthorizationData?.toTlvMap()
        val df30Hex = existingTlvMap?.get("DF30")
        // This is null when there is no TLV map or no application id; it is passed to the parser
        // as it is.
        val cardBrand = existingTlvMap?.applicationId?.getCardBrandForApplication()
        val requirement = df30Hex?.let { FleetPromptRequirement.from(it, cardBrand) }

        // This only logs a warning: unrecognized mandatory prompts do not change which branch of
        // the when below is taken.
        if (requirement != null && requirement.unrecognizedMandatoryPromptCount > 0) {
            logger.w(
                "Fleet card requires prompts the reader doesn't recognize",
                "unrecognizedMandatoryPromptCount" to requirement.unrecognizedMandatoryPromptCount
            )
        }

        when {
            // The requirement is null when there is no authorization data, no DF30 tag, or the
            // parser returns null.
            requirement == null -> {
                logger.w("Entered FLEET_PROMPTING with no DF30 data, skipping prompts")
                transitionTo(nextStateAfterPrompting(current), "No fleet prompts.")
            }

            !requirement.hasAnyRequirement -> {
                logger.i("DF30 has no prompts the reader can collect, skipping prompts")
                transitionTo(nextStateAfterPrompting(current), "No fleet prompts.")
            }

            else -> {
                // Prompts whose tag is already in the card's response are taken from the card
                // instead of being asked for.
                val promptsToRequest = requirement.prompts.filter {
                    val tag = it.type.tag
                    // A prompt without a tag is always requested. A tagged prompt is requested
                    // unless its tag is in the card map, and it is also requested when the map is
                    // null, because null != true.
                    tag == null || existingTlvMap?.contains(tag) != true
                }
                // For example, take prompts A (tag in the map), B (tag missing) and C (no tag):
                // promptsToRequest is [B, C] and cardProvidedPrompts is [A]. Matching uses
                // equality, so a prompt equal to a requested one is excluded as well.
                val cardProvidedPrompts = requirement.prompts.filterNot { promptsToRequest.contains(it) }
                // The empty map means no user-entered values exist yet, so only the card's
                // authorization data can supply values for these prompts.
                val cardProvidedPromptData = resolveCollectedFleetPromptData(
                    cardProvidedPrompts,
                    emptyMap(),
                    current.onlineAuthorizationData,
                )
                // skippedCardProvided subtracts a set, so every occurrence of a requested type is
                // removed from the full type list.
                logger.i(
                    "Fleet prompting required",
                    "prompts" to promptsToRequest.map { it.type },
                    "skippedCardProvided" to (requirement.prompts.map { it.type } -
                        promptsToRequest.map { it.type }.toSet()),
                    "df30" to df30Hex
                )
                if (promptsToRequest.isEmpty()) {
                    // Every required prompt was card-provided.
                    updateDataWithoutCallback(
                        current.copy(
                            fleetPromptingStatus = FleetPromptingStatus.Completed(
                                collectedFleetPromptData = cardProvidedPromptData
                            )
                        )
                    )
                    // The transition happens directly here, so the Completed branch of
                    // onPaymentCollectionDataUpdate does not run. That branch would add nothing
                    // anyway, because every card-provided tag is already in the TLV data.
                    transitionTo(nextStateAfterPrompting(current), "All fleet data provided by card, no prompts needed.")
                } else {
                    val updated = current.copy(
                        fleetPromptingStatus = FleetPromptingStatus.Pending(
                            promptsToRequest,
                            cardProvidedPromptData
                        )
                    )
                    // The update is applied first, then handled by a direct call with current as
                    // old. The present event therefore fires only if the new Pending status
                    // differs from the one current held.
                    updateDataWithoutCallback(updated)
                    // The update above skipped callbacks, so handle it here directly.
                    onPaymentCollectionDataUpdate(updated, current)
                }
            }
        }
    }

    /**
     * This is called on data updates while in this state, and once directly from onEnter when
     * prompts are pending.
     */
    override fun onPaymentCollectionDataUpdate(
        data: PaymentCollectionData,
        old: PaymentCollectionData?
    ) {
        super.onPaymentCollectionDataUpdate(data, old)
        // When the base check reports a premature completion, nothing else is done here.
        if (checkForPrematureTransactionCompletionAndTransitionIfNeeded(data)) return
        when (val status = data.fleetPromptingStatus) {
            is FleetPromptingStatus.NotRequired -> {
                transitionTo(nextStateAfterPrompting(data), "No fleet prompts.")
            }

            is FleetPromptingStatus.Pending -> {
                // Comparing with the old status stops the same prompts from being presented again
                // when an unrelated field of the data changes.
                if (data.fleetPromptingStatus != old?.fleetPromptingStatus) {
                    yieldEvent(PresentFleetPromptingEvent(status.prompts))
                }
            }

            is FleetPromptingStatus.Completed -> {
                logger.i(
                    "Fleet prompting completed",
                    "responseTypes" to status.collectedFleetPromptData.promptValues.map { it.type }
                )
                // Only values with a tag are encoded; tags already present in the card's
                // own response are excluded so they aren't sent twice.
                val existingTlvMap = data.onlineAuthorizationData?.toTlvMap()
                // Values whose type has no tag are dropped by the elvis false, and so are tags
                // already in the card map. If nothing encodes, fleetTlv is null. For example,
                // values tagged X (in the map) and Y (absent) encode only Y.
                val fleetTlv = status.collectedFleetPromptData.promptValues
                    .filter { promptValue ->
                        promptValue.type.tag?.let { tag ->
                            existingTlvMap == null || !existingTlvMap.contains(tag)
                        } ?: false
                    }
                    .associate { it.type to it.value }
                    .toFleetPromptTlvHex()
                    .takeIf { it.isNotEmpty() }
                if (data.onlineAuthorizationData != null && fleetTlv != null) {
                    // The hex is appended by string concatenation after the card's existing TLV
                    // data.
                    updateDataWithoutCallback(
                        data.copy(onlineAuthorizationData = data.onlineAuthorizationData + fleetTlv)
                    )
                } else if (data.onlineAuthorizationData == null && fleetTlv != null) {
                    // Without authorization data, the collected TLV is only logged, and the
                    // transition below still happens.
                    logger.w("Fleet TLV dropped: onlineAuthorizationData is null at completion")
                }
                // The state is left in every Completed case, whether or not TLV was appended.
                transitionTo(nextStateAfterPrompting(data), "Fleet prompts collected.")
            }
        }
    }

    /** Routes to purchase-restriction checking when it is enabled and the data has fleet purchase restrictions. */
    private fun nextStateAfterPrompting(data: PaymentCollectionData): PaymentCollectionState =
        if (featureFlagRepository.fleetPurchaseRestrictionsEnabled() && hasFleetPurchaseRestrictions(data)) {
            // The && short-circuits, so hasFleetPurchaseRestrictions is evaluated only when the
            // feature flag is on.
            PaymentCollectionState.FLEET_PURCHASE_RESTRICTION_CHECK
        } else {
            PaymentCollectionState.ONLINE_AUTHORIZATION
        }
}
