package com.stripe.paymentcollection.metrics

import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.isContactTransaction
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/** Logs the stages of a collection: PIN entry with its outcome and duration, and cancellations. */
class StageEventLogger @JvmOverloads constructor(
    private val logger: PaymentCollectionLogger,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    private var pinEntryOpenedAt: Long? = null

    fun openPinEntryLog() {
        pinEntryOpenedAt = clock()
    }

    /** Logs once per opening; a close with no open log does nothing. */
    fun closePinEntryLog(result: Result, data: PaymentCollectionData, failureReason: PinEntryFailureReason? = null) {
        val openedAt = pinEntryOpenedAt ?: return
        pinEntryOpenedAt = null
        logger.i(
            "PIN entry ended",
            "result" to result,
            "failureReason" to failureReason,
            "pinEntryStatus" to data.pinEntryStatus,
            "durationMs" to clock() - openedAt,
        )
    }

    fun onCancel(data: PaymentCollectionData) {
        logger.i(
            "Payment collection cancelled",
            "contact" to data.isContactTransaction(),
            "pinEntryStatus" to data.pinEntryStatus,
        )
    }
}

/** Logs the customer's payment confirmation (with its duration) and application selection. */
class CardChoiceSelectionLogger @JvmOverloads constructor(
    private val logger: PaymentCollectionLogger,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    private var paymentConfirmationOpenedAt: Long? = null

    fun openPaymentConfirmationLog(data: PaymentCollectionData) {
        paymentConfirmationOpenedAt = clock()
    }

    fun closePaymentConfirmationLog(data: PaymentCollectionData) {
        val openedAt = paymentConfirmationOpenedAt ?: return
        paymentConfirmationOpenedAt = null
        logger.i(
            "Payment confirmation ended",
            "status" to data.userPaymentConfirmationStatus,
            "durationMs" to clock() - openedAt,
        )
    }

    fun openApplicationSelectionLog(data: PaymentCollectionData) {
        logger.i(
            "Application selection requested",
            "applications" to data.applicationList.size,
            "failedApplications" to data.failedApplications.size,
        )
    }
}
