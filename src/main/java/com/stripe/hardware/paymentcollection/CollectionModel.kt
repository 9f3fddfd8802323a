package com.stripe.hardware.paymentcollection

import com.stripe.currency.Amount
import com.stripe.hardware.ReaderInterface

/** What the reader's screen shows while it waits for a card. */
data class CollectionModel(
    val amount: Amount,
    val transactionType: TransactionType,
    val transactionAmount: Amount,
    val callToAction: RecoverableError?,
    val readerInterfaces: Set<ReaderInterface>,
    val cardSlotState: ContactCardSlotState,
    val retryAllowed: Boolean,
    val customerCancellationEnabled: Boolean,
    val moreInformationText: String?,
    val moreInformationSelected: List<String>,
    val showingQrCodePrompt: Boolean,
    val qrCodeUrl: String?,
    val signatureRequired: Boolean,
    val processingPrompt: Boolean,
)
