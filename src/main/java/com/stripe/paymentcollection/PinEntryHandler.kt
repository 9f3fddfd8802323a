/*
 * Runs the PIN_ENTRY stage of payment collection, reacting to each data update by moving to
 * another state, yielding a cancel event or refreshing the PIN prompt shown to the user. Each
 * update is checked in a fixed order: a new device failure first, then a changed PIN entry status,
 * then whether online authorization data is ready, then decline, termination or card removal, then
 * a card that must be presented again, and finally a redraw of the prompt. The stage event
 * logger's PIN entry log is opened when a PIN is requested and closed with a success or failure
 * result on most exit paths.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.TransactionResult
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.PinSound
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.metrics.PinEntryFailureReason
import com.stripe.paymentcollection.metrics.Result

internal class PinEntryHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(PaymentCollectionState.PIN_ENTRY, timer, logger) {

  /**
   * Passing null as the old data makes every comparison with old see a change, so a status already
   * present on entry is handled like a fresh one.
   */
  override fun onEnter(
      current: PaymentCollectionData?,
      from: PaymentCollectionState,
  ) {
    super.onEnter(current, from)

    // Process any data already set when entering this state.
    current?.let { onPaymentCollectionDataUpdate(it, null) }
  }

  override fun onPaymentCollectionDataUpdate(
      data: PaymentCollectionData,
      old: PaymentCollectionData?,
  ) {
    super.onPaymentCollectionDataUpdate(data, old)

    // Comparing with the old result makes this fire only on the update that first reports
    // DEVICE_FAILURE, and only when the device capability says to end collection on it.
    if (data.hardwareTransactionResult != old?.hardwareTransactionResult &&
        data.hardwareTransactionResult == TransactionResult.Result.DEVICE_FAILURE &&
        data.deviceCapability.endCollectionOnPinEntryDeviceFailure) {
      transitionTo(PaymentCollectionState.FINISHED, "PIN entry device failure.")
      stageEventLogger.closePinEntryLog(com.stripe.paymentcollection.metrics.Result.FAILURE, data)
      return
    }

    // Set only by a Requested status change, so the retry reason is shown only in the prompt event
    // raised on that same update.
    var eventRequiresUserInteractionEvent = false
    // Runs only when the status changed, so repeated updates with the same status go straight to
    // the checks below.
    if (data.pinEntryStatus != old?.pinEntryStatus) {
      when (data.pinEntryStatus) {
        is PinEntryStatus.Success -> {
          generateUserInteractionEvent(
              data.amount,
              data.pinAsterisks,
              data.selectedLanguage,
              null,
              data.enableCustomerCancellation,
              data.getPinEntryAccessibilityData(old),
              PinSound.CORRECT,
              data.applicationLabel,
              data.pinEntryDisplayAmount)
          transitionTo(PaymentCollectionState.PROCESSING, "PIN verified.")
          stageEventLogger.closePinEntryLog(Result.SUCCESS, data)
          return
        }
        is PinEntryStatus.Requested -> {
          eventRequiresUserInteractionEvent = true
          generateStartPinEntryEvent()
          stageEventLogger.openPinEntryLog()
        }
        // Returns even when the card is not correctly inserted, leaving the state unchanged.
        PinEntryStatus.ReselectApplication -> {
          if (data.cardSlotState == ContactCardSlotState.CARD_INSERTED_CORRECTLY) {
            transitionTo(PaymentCollectionState.PROCESSING, "Application selection requested by user.")
          }
          return
        }
        PinEntryStatus.Cancel -> {
          stageEventLogger.closePinEntryLog(
              Result.FAILURE, data, PinEntryFailureReason.CUSTOMER_CANCELLED)
          // With retry disabled the hardware transaction is cancelled; with retry enabled and
          // girocard disabled collection restarts; with both enabled only the log is closed and
          // the state stays.
          if (!data.deviceCapability.retryUponPinCancel) {
            yieldEvent(HardwareTransactionCancelledEvent)
          } else if (!data.sposGirocardEnabled) {
            transitionTo(PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN, "PIN entry canceled.")
          }
          return
        }
        PinEntryStatus.IccRemoved,
        PinEntryStatus.Timeout -> {
          stageEventLogger.closePinEntryLog(Result.FAILURE, data)
          if (!data.sposGirocardEnabled) {
            transitionTo(PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN, "PIN entry aborted.")
          }
          return
        }
        // These failures close the log but fall through, so the checks below can still decline or
        // redraw the prompt.
        PinEntryStatus.Bypass,
        PinEntryStatus.WrongPinLength,
        PinEntryStatus.IncorrectPin,
        PinEntryStatus.CardError -> {
          stageEventLogger.closePinEntryLog(Result.FAILURE, data)
        }
        PinEntryStatus.NotRequested,
        PinEntryStatus.Entered -> {}
      }
    }

    // Excluding Requested keeps the stage open while a further PIN is being asked for, even if
    // authorization data already exists.
    if (data.onlineAuthorizationData != null &&
        data.pinEntryStatus !is PinEntryStatus.Requested) {
      // Everything needed to go online is available.
      transitionTo(PaymentCollectionState.PROCESSING, "PIN entered.")
      stageEventLogger.closePinEntryLog(Result.SUCCESS, data)
      return
    }

    when {
      // For a girocard transaction that timed out or lost its card the transaction is cancelled
      // outright. Otherwise the status becomes the reason, for example Cancel gives "PIN entry
      // canceled. Prepare to collect again."
      data.isDeclined ||
          data.hardwareTransactionResult == TransactionResult.Result.TERMINATED ||
          data.isIccCardRemoved ->
          if (data.isGirocardTransaction &&
              (data.pinEntryStatus == PinEntryStatus.Timeout ||
                  data.pinEntryStatus == PinEntryStatus.IccRemoved)) {
            yieldEvent(HardwareTransactionCancelledEvent)
            stageEventLogger.closePinEntryLog(Result.FAILURE, data)
          } else {
            transitionTo(
                PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN,
                "${when {
                  data.pinEntryStatus == PinEntryStatus.Cancel -> "PIN entry canceled"
                  data.pinEntryStatus == PinEntryStatus.Timeout -> "PIN entry aborted"
                  else -> "Transaction declined (${data.pinEntryStatus})"
                }}. Prepare to collect again.",
            )
          }
      // Triggers only on the update where waiting for a card turns on after a PIN was entered.
      data.isWaitingForCard &&
          old != null &&
          !old.isWaitingForCard &&
          data.pinEntryStatus == PinEntryStatus.Entered -> {
        // Go back to COLLECTION without triggering a data update callback.
        updateDataWithoutCallback(data.copy(mustPresentCardAgain = true))
        transitionTo(PaymentCollectionState.COLLECTION, "Card must be presented again.")
      }
      else -> {
        // The prompt event below is still generated after this transition.
        if (data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.Requested) {
          transitionTo(PaymentCollectionState.PAYMENT_CONFIRMATION, "Payment confirmation requested.")
        }

        generateUserInteractionEvent(
            data.amount,
            data.pinAsterisks,
            data.selectedLanguage,
            if (eventRequiresUserInteractionEvent) {
              data.pinEntryRetryReason
            } else {
              null
            },
            data.enableCustomerCancellation,
            data.getPinEntryAccessibilityData(old),
            data.pinEntryStatus.toPinSound(),
            data.applicationLabel,
            data.pinEntryDisplayAmount)
      }
    }
  }

  override fun onExit(to: PaymentCollectionState) {
    super.onExit(to)
    // The log is closed as merchant cancelled; getData() must not be null when leaving for CANCEL.
    if (to == PaymentCollectionState.CANCEL) {
      stageEventLogger.closePinEntryLog(
          Result.FAILURE, getData()!!, PinEntryFailureReason.MERCHANT_CANCELLED)
    }
  }
}
