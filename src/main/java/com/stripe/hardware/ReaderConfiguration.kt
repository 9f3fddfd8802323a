package com.stripe.hardware

import com.stripe.currency.Amount
import com.stripe.hardware.emv.Application
import com.stripe.hardware.emv.EmvTransactionType
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.stripeterminal.external.models.DeviceType

/**
 * How the reader is set up to read the next card: which interfaces it opens, for what amount and
 * kind of transaction, and how an EMV application is chosen ([selectedApplicationIndex] into
 * [applicationList] when one was already chosen).
 */
data class ReaderConfiguration(
    val readerInterfaces: Set<ReaderInterface>,
    val transactionAmount: Amount,
    val transactionType: TransactionType,
    val emvTransactionType: EmvTransactionType,
    val useSimulatedTransaction: Boolean,
    val offlineTransaction: Boolean,
    val readerDeviceType: DeviceType,
    val selectedApplicationIndex: Int?,
    val applicationList: List<Application>,
    val supportApplicationReselection: Boolean,
    val applicationSelectionType: ApplicationSelectionType,
) {
    /** AUTO: the reader picks the application itself where the card allows it. */
    enum class ApplicationSelectionType { AUTO }
}
