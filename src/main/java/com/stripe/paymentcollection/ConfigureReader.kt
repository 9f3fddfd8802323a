package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.hardware.ReaderConfiguration
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.emv.Application
import com.stripe.hardware.emv.EmvTransactionType
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.stripeterminal.external.models.DeviceType

/** The reader configuration for the next read. */
fun generateConfigureReaderEvent(
    readerInterfaces: Set<ReaderInterface>,
    transactionAmount: Amount,
    transactionType: TransactionType,
    emvTransactionType: EmvTransactionType,
    useSimulatedTransaction: Boolean,
    offlineTransaction: Boolean,
    readerDeviceType: DeviceType,
    selectedApplicationIndex: Int?,
    applicationList: List<Application>,
    supportApplicationReselection: Boolean,
    applicationSelectionType: ReaderConfiguration.ApplicationSelectionType,
): ReaderConfiguration = ReaderConfiguration(
    readerInterfaces = readerInterfaces,
    transactionAmount = transactionAmount,
    transactionType = transactionType,
    emvTransactionType = emvTransactionType,
    useSimulatedTransaction = useSimulatedTransaction,
    offlineTransaction = offlineTransaction,
    readerDeviceType = readerDeviceType,
    selectedApplicationIndex = selectedApplicationIndex,
    applicationList = applicationList,
    supportApplicationReselection = supportApplicationReselection,
    applicationSelectionType = applicationSelectionType,
)
