package com.stripe.paymentcollection

import com.stripe.hardware.emv.Application
import com.stripe.hardware.emv.TlvMap
import com.stripe.hardware.magstripe.MagStripeReadResult
import com.stripe.hardware.magstripe.MagStripeReadSuccess
import com.stripe.hardware.paymentcollection.CardChoiceSelectionStatus
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.resolveNextStatus

/**
 * Determine the selected language code based on whether it's already been set before and/or which
 * languages the Customer prefers, according to the language preferences in the present TLV.
 */
internal fun PaymentCollectionData.determineSelectedLanguage(
    tlv: TlvMap,
    getFirstSupportedLanguage: (languagePreferences: List<String>) -> String?
): String? {
    // An already selected language always wins; an empty or missing preference list returns null
    // without calling the lookup.
    return selectedLanguage ?: tlv.languagePreferences
        ?.takeIf { it.isNotEmpty() }
        ?.let { getFirstSupportedLanguage(it) }
}

/**
 * Determine the next magstripe data to associate with the paymentCollectionData, depending on the
 * outcome of PIN entry.
 */
internal fun PaymentCollectionData.determineMagStripeReadResult(
    status: PinEntryStatus,
    epb: String?,
    epbKsn: String?
): MagStripeReadResult? {
    // The PIN block and its KSN are attached only after a successful PIN step on a successful
    // swipe; in every other case the current result is returned unchanged, whether success or not.
    return if (status in listOf(PinEntryStatus.Entered, PinEntryStatus.Success) &&
        magStripeReadResult is MagStripeReadSuccess
    ) {
        (magStripeReadResult as MagStripeReadSuccess).copy(
            epb = epb,
            epbKsn = epbKsn
        )
    } else {
        magStripeReadResult
    }
}

/**
 * Resolve the next status for card choice, taking the current status into account.
 */
internal fun PaymentCollectionData.resolveCardChoiceStatus(
    status: CardChoiceSelectionStatus
): CardChoiceSelectionStatus {
    return cardChoiceSelectionStatus.resolveNextStatus(status)
}

/**
 * Returns true if [PaymentCollectionData] has a selected payment application
 */
internal fun PaymentCollectionData.hasSelectedApplication(): Boolean {
    // Either a chosen index or a non-empty label counts as a selection.
    return selectedApplicationIndex != null || !applicationLabel.isNullOrEmpty()
}

/**
 * Attempt to get the explicit ApplicationList index of the first application that can be
 * automatically selected.
 */
internal fun PaymentCollectionData.getAutoSelectApplicationIndex(): Int? {
    fun index(predicate: Application.() -> Boolean): Int? {
        // indexOfFirst reports -1 when nothing matches, and that is mapped to null.
        return applicationList.indexOfFirst { it.predicate() }.takeUnless { index -> index == -1 }
    }

    return index { canAutomaticallySelectApplication }
}

internal fun PaymentCollectionData.shouldHandleUserPaymentConfirmation(
    supportApplicationReselection: Boolean
): Boolean {
    // All three must hold; without a selected application, reselection is never handled.
    return hasSelectedApplication() &&
        applicationReselectionFromPinEntryEnabled &&
        supportApplicationReselection
}

/**
 * Is the state a contact transaction, or a contactless transaction
 */
internal fun PaymentCollectionData.isContactTransaction(): Boolean {
    // Any slot state other than EMPTY counts as contact.
    return cardSlotState != ContactCardSlotState.EMPTY
}

/**
 * Signals that the girocard has additional applications to try during the transaction.
 * The signal is when there are more applications in the application list than the number of
 * failed applications.
 */
internal fun PaymentCollectionData.girocardHasRemainingApplicationsToTry(): Boolean {
    if (!isGirocardTransaction) {
        return false
    }

    // An empty or single-application list never counts as having another application to try.
    if (applicationList.size <= 1) {
        return false
    }

    // For example, 3 applications with 2 failed gives true, and 3 with 3 failed gives false.
    return failedApplications.size < applicationList.size
}
