package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.hardware.emv.Application
import com.stripe.hardware.emv.TransactionResult
import com.stripe.hardware.magstripe.MagStripeReadResult
import com.stripe.hardware.paymentcollection.CardChoiceSelectionStatus
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.paymentcollection.fleet.FleetPromptingStatus
import com.stripe.transaction.fleet.FleetLineItem

/**
 * What a payment collection has gathered so far: the amounts, the card's data and applications,
 * PIN entry, confirmation, fleet prompts and basket, and the reader's outcome.
 * [onlineAuthorizationData] is the card's TLV for online authorization.
 */
data class PaymentCollectionData(
    val amount: Amount? = null,
    val baseAmount: Amount? = null,
    val tipAmount: Amount? = null,
    val enableCustomerCancellation: Boolean = false,
    val deviceCapability: DeviceCapability = DeviceCapability(),
    val cardSlotState: ContactCardSlotState = ContactCardSlotState.EMPTY,
    val isWaitingForCard: Boolean = false,
    val mustPresentCardAgain: Boolean = false,
    val badCardRead: Boolean = false,
    val magStripeReadResult: MagStripeReadResult? = null,
    val onlineAuthorizationData: String? = null,
    val selectedLanguage: String? = null,
    val applicationList: List<Application> = emptyList(),
    val failedApplications: List<Application> = emptyList(),
    val selectedApplicationIndex: Int? = null,
    val applicationLabel: String? = null,
    val applicationReselectionFromPinEntryEnabled: Boolean = false,
    val cardChoiceSelectionStatus: CardChoiceSelectionStatus = CardChoiceSelectionStatus.NOT_REQUESTED,
    val isGirocardTransaction: Boolean = false,
    val sposGirocardEnabled: Boolean = false,
    val pinEntryStatus: PinEntryStatus = PinEntryStatus.NotRequested,
    val pinEntryRetryReason: PinEntryStatus? = null,
    val pinAsterisks: Int = 0,
    val pinEntryDisplayAmount: Boolean = true,
    val userPaymentConfirmationStatus: UserPaymentConfirmationStatus = UserPaymentConfirmationStatus.NotRequested,
    val fleetPromptingStatus: FleetPromptingStatus = FleetPromptingStatus.NotRequired,
    val fleetLineItems: List<FleetLineItem>? = null,
    val restrictedFleetLineItems: List<FleetLineItem>? = null,
    val hardwareTransactionResult: TransactionResult.Result? = null,
    val isDeclined: Boolean = false,
    val isCancelled: Boolean = false,
    val isIccCardRemoved: Boolean = false,
)

/** What the reader does on PIN-entry failures. */
data class DeviceCapability(
    val endCollectionOnPinEntryDeviceFailure: Boolean = false,
    val retryUponPinCancel: Boolean = false,
)

/** Plain form of [PaymentCollectionData.hasFleetPurchaseRestrictions], for handlers that call it so. */
internal fun hasFleetPurchaseRestrictions(data: PaymentCollectionData): Boolean = data.hasFleetPurchaseRestrictions()
