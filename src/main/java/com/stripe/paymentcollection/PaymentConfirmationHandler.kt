/*
 * Runs the payment-confirmation step of payment collection. On entry it reprocesses the current
 * data at once, so a prompt or an outcome is produced without waiting for a change. Each data
 * update is then sorted by a fixed priority order. Cancellation, no confirmation needed,
 * PIN-implied approval, a completed user answer or a request to change application each record a
 * result or a request and move to PROCESSING. Otherwise the handler yields a confirmation prompt
 * model for the UI. Final outcomes are written into the handler's data through
 * updateDataWithoutCallback before the matching event is yielded.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.PaymentConfirmationModel
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.paymentcollection.PaymentCollectionState.PAYMENT_CONFIRMATION
import com.stripe.paymentcollection.PaymentCollectionState.PROCESSING
import com.stripe.paymentcollection.UserPaymentConfirmationStatus.ApplicationSelectionRequested
import com.stripe.paymentcollection.UserPaymentConfirmationStatus.ChangeApplication
import com.stripe.paymentcollection.UserPaymentConfirmationStatus.Completed
import com.stripe.paymentcollection.UserPaymentConfirmationStatus.NotRequested
import com.stripe.paymentcollection.UserPaymentConfirmationStatus.Requested
import com.stripe.paymentcollection.log.PaymentCollectionLogger

class PaymentConfirmationHandler(
    timer: PaymentCollectionStateTimer,
    private val logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(PAYMENT_CONFIRMATION, timer, logger) {
    override fun onEnter(data: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(data, from)
        // With null data, no log is opened and no event or transition happens until an update
        // arrives.
        data?.let {
            cardChoiceSelectionLogger.openPaymentConfirmationLog(it)

            // Process the current data to immediately display the
            // payment confirmation event to present to UI consumers.
            onPaymentCollectionDataUpdate(it, it)
        }
    }

    override fun onExit(to: PaymentCollectionState) {
        super.onExit(to)
        // Closes the log opened in onEnter, using the handler's stored data rather than an
        // argument, so nothing is closed when that data is null.
        data?.let { cardChoiceSelectionLogger.closePaymentConfirmationLog(it) }
    }

    override fun onPaymentCollectionDataUpdate(
        data: PaymentCollectionData,
        old: PaymentCollectionData?
    ) {
        super.onPaymentCollectionDataUpdate(data, old)

        val statusNotRequested = data.userPaymentConfirmationStatus is NotRequested
        // For example, Requested with no PIN and a null or "" label gives true, an automatic
        // approval. Requested with no PIN and a non-empty label gives false, so the prompt is
        // shown. Requested with any other PIN status gives true. Every status other than Requested
        // gives false.
        val explicitPaymentConfirmationNotNeededAfterPinNeeded: Boolean =
            with(data) {
                if (userPaymentConfirmationStatus is Requested) {
                    if (pinEntryStatus == PinEntryStatus.NotRequested) {
                        applicationLabel.isNullOrEmpty()
                    } else {
                        // If a PIN was requested then we should automatically send
                        // an approval back since the user already *confirmed* the
                        // transaction when the PIN was entered on device.
                        true
                    }
                } else {
                    false
                }
            }
        val userConfirmationCompleted = data.userPaymentConfirmationStatus is Completed

        val requestApplicationSelection =
            data.userPaymentConfirmationStatus is ChangeApplication

        // Branch order matters: cancellation overrides every confirmation status, and the
        // premature-completion check is reached only when no status branch matched.
        when {
            data.isCancelled -> {
                // for cancelled transactions provide a false callback
                yieldFinalConfirmationEvent(false)
                transitionTo(PROCESSING, "Payment is cancelled.")
            }

            statusNotRequested -> {
                // we don't need to wait for confirmation
                transitionTo(PROCESSING, "Does not need confirmation.")
            }

            explicitPaymentConfirmationNotNeededAfterPinNeeded -> {
                yieldFinalConfirmationEvent(true)
                transitionTo(PROCESSING, "Explicit confirmation after pin not needed.")
            }

            userConfirmationCompleted -> {
                // The cast cannot fail because this branch runs only when
                // userConfirmationCompleted is true.
                val result = (data.userPaymentConfirmationStatus as Completed).confirmed
                yieldFinalConfirmationEvent(result)
                transitionTo(PROCESSING, "Payment confirmation completed.")
            }

            requestApplicationSelection -> {
                cardChoiceSelectionLogger.openApplicationSelectionLog(data)
                // The status is replaced with ApplicationSelectionRequested, which none of the
                // branches in this method matches.
                updateDataWithoutCallback(
                    data.copy(userPaymentConfirmationStatus = ApplicationSelectionRequested)
                )

                generateApplicationSelectionEvent()
                transitionTo(PROCESSING)
            }

            // A true result ends handling without yielding a prompt; a false result falls through
            // to the prompt below.
            checkForPrematureTransactionCompletionAndTransitionIfNeeded(data) -> {
                // Checked last, after all confirmation states have been handled
                return
            }

            else -> {
                // A null applicationLabel is passed to the model as an empty string.
                generateUserInteractionEvent(
                    PaymentConfirmationModel(
                        data.amount,
                        data.applicationLabel.orEmpty(),
                        data.enableCustomerCancellation,
                        data.baseAmount,
                        data.tipAmount,
                        data.isGirocardTransaction
                    )
                )
            }
        }
    }

    /**
     * Stores Completed(confirmed) before yielding, so the shared data matches the event sent. With
     * null data, only the event is yielded.
     */
    private fun yieldFinalConfirmationEvent(confirmed: Boolean) {
        data?.let { updateDataWithoutCallback(it.copy(userPaymentConfirmationStatus = Completed(confirmed))) }
        yieldEvent(SendFinalConfirmEvent(confirmed))
    }

    private fun generateUserInteractionEvent(model: PaymentConfirmationModel) {
        yieldEvent(PresentPaymentConfirmationEvent(model))
    }

    private fun generateApplicationSelectionEvent() {
        yieldEvent(RequestApplicationSelectionEvent)
    }
}
