package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.hardware.emv.TransactionResult
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PaymentConfirmationModel
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.PinSound
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentCollectionHandlersTest {
    private val amount = Amount(500, "gbp")
    private val chip = PaymentCollectionData(amount = amount, cardSlotState = ContactCardSlotState.CARD_INSERTED_CORRECTLY, applicationLabel = "VISA DEBIT")

    private fun confirmation() = TestPaymentCollection { PaymentConfirmationHandler(PaymentCollectionStateTimer(), it) }

    private fun pinEntry() = TestPaymentCollection { PinEntryHandler(PaymentCollectionStateTimer(), it) }

    private fun TestPaymentCollection.update(change: PaymentCollectionData.() -> PaymentCollectionData) =
        machine.updateData(machine.getData()!!.change())

    @Test
    fun customerIsAskedToConfirmAndTheAnswerGoesToTheReader() {
        val collection = confirmation()
        collection.enter(PaymentCollectionState.PAYMENT_CONFIRMATION, chip.copy(userPaymentConfirmationStatus = UserPaymentConfirmationStatus.Requested))
        assertEquals(
            listOf(PresentPaymentConfirmationEvent(PaymentConfirmationModel(amount, "VISA DEBIT", false, null, null, false))),
            collection.events,
        )

        collection.update { copy(userPaymentConfirmationStatus = UserPaymentConfirmationStatus.Completed(true)) }
        assertEquals(SendFinalConfirmEvent(true), collection.events.last())
        assertEquals(PaymentCollectionState.PROCESSING, collection.machine.state)
    }

    @Test
    fun cancelledPaymentIsReportedUnconfirmedAndAReaderErrorEndsConfirmation() {
        val cancelled = confirmation()
        cancelled.enter(
            PaymentCollectionState.PAYMENT_CONFIRMATION,
            chip.copy(isCancelled = true, userPaymentConfirmationStatus = UserPaymentConfirmationStatus.Completed(true)),
        )
        assertEquals(listOf(SendFinalConfirmEvent(false)), cancelled.events)
        assertEquals(UserPaymentConfirmationStatus.Completed(false), cancelled.machine.getData()?.userPaymentConfirmationStatus)

        val blocked = confirmation()
        blocked.enter(
            PaymentCollectionState.PAYMENT_CONFIRMATION,
            chip.copy(userPaymentConfirmationStatus = UserPaymentConfirmationStatus.Requested, hardwareTransactionResult = TransactionResult.Result.CARD_BLOCKED),
        )
        assertEquals(emptyList<PaymentCollectionEvent>(), blocked.events)
        assertEquals(PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN, blocked.machine.state)
    }

    @Test
    fun pinIsRequestedThenVerified() {
        val collection = pinEntry()
        collection.enter(PaymentCollectionState.PIN_ENTRY, chip)
        collection.update { copy(pinEntryStatus = PinEntryStatus.Requested, pinEntryRetryReason = PinEntryStatus.IncorrectPin) }
        assertEquals(StartPinEntryEvent, collection.events[collection.events.size - 2])
        assertEquals(PinEntryStatus.IncorrectPin, (collection.events.last() as PresentPinEntryEvent).retryReason)

        collection.update { copy(pinEntryStatus = PinEntryStatus.Entered, pinAsterisks = 4) }
        val typed = collection.events.last() as PresentPinEntryEvent
        assertEquals(null, typed.retryReason)
        assertEquals(PinEntryAccessibilityData(4, changed = true), typed.accessibilityData)

        collection.update { copy(pinEntryStatus = PinEntryStatus.Success) }
        assertEquals(PinSound.CORRECT, (collection.events.last() as PresentPinEntryEvent).pinSound)
        assertEquals(PaymentCollectionState.PROCESSING, collection.machine.state)
    }

    @Test
    fun declineOrCancelDuringPinEntryPreparesToCollectAgain() {
        val declined = pinEntry()
        declined.enter(PaymentCollectionState.PIN_ENTRY, chip.copy(pinEntryStatus = PinEntryStatus.Requested))
        declined.update { copy(pinEntryStatus = PinEntryStatus.IncorrectPin, isDeclined = true) }
        assertEquals(PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN, declined.machine.state)

        val noRetry = pinEntry()
        noRetry.enter(PaymentCollectionState.PIN_ENTRY, chip.copy(pinEntryStatus = PinEntryStatus.Requested))
        noRetry.update { copy(pinEntryStatus = PinEntryStatus.Cancel) }
        assertEquals(HardwareTransactionCancelledEvent, noRetry.events.last())
        assertEquals(PaymentCollectionState.PIN_ENTRY, noRetry.machine.state)

        val retry = pinEntry()
        retry.enter(PaymentCollectionState.PIN_ENTRY, chip.copy(deviceCapability = DeviceCapability(retryUponPinCancel = true)))
        retry.update { copy(pinEntryStatus = PinEntryStatus.Cancel) }
        assertEquals(PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN, retry.machine.state)
    }
}
