package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardCollectionData
import com.stripe.giftcards.GiftCardManualEntryModel
import com.stripe.hardware.ReaderConfiguration
import com.stripe.hardware.emv.CancellationPhase
import com.stripe.hardware.emv.FleetPrompt
import com.stripe.hardware.paymentcollection.CollectionModel
import com.stripe.hardware.paymentcollection.PaymentConfirmationModel
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.PinSound
import com.stripe.transaction.fleet.FleetLineItem

/** What a payment-collection state yields to its [PaymentCollectionEventDelegate]. */
abstract class PaymentCollectionEvent

/** An event that changes what the customer sees. */
abstract class UserInteractionEvent : PaymentCollectionEvent()

data class ConfigureReaderEvent(val configuration: ReaderConfiguration) : PaymentCollectionEvent()

data class StopReaderEvent(val cancellationPhase: CancellationPhase) : PaymentCollectionEvent()

data object HardwareTransactionCancelledEvent : PaymentCollectionEvent()

/** The customer's answer to the payment confirmation, for the reader. */
data class SendFinalConfirmEvent(val confirmed: Boolean) : PaymentCollectionEvent()

data object RequestApplicationSelectionEvent : PaymentCollectionEvent()

/** The reader is to start its PIN pad. */
data object StartPinEntryEvent : PaymentCollectionEvent()

data class FleetPurchaseRestrictionViolatedEvent(val restrictedItems: List<FleetLineItem>) : PaymentCollectionEvent()

data class GiftCardCollectionResultEvent(val collectionData: GiftCardCollectionData) : PaymentCollectionEvent()

data class PresentPaymentMethodEvent(val model: CollectionModel) : UserInteractionEvent()

data class PresentPaymentConfirmationEvent(val model: PaymentConfirmationModel) : UserInteractionEvent()

data class PresentFleetPromptingEvent(val prompts: List<FleetPrompt>) : UserInteractionEvent()

/** The PIN screen: digits entered so far, why the PIN is asked again, and the tone to play. */
data class PresentPinEntryEvent(
    val amount: Amount?,
    val pinAsterisks: Int,
    val language: String?,
    val retryReason: PinEntryStatus?,
    val enableCustomerCancellation: Boolean,
    val accessibilityData: PinEntryAccessibilityData,
    val pinSound: PinSound?,
    val applicationLabel: String?,
    val displayAmount: Boolean,
) : UserInteractionEvent()

data object PresentGiftCardProcessingEvent : UserInteractionEvent()

data class PresentGiftCardNumberEntryEvent(val model: GiftCardManualEntryModel) : UserInteractionEvent()

data class PresentGiftCardPinEntryEvent(val model: GiftCardManualEntryModel) : UserInteractionEvent()
