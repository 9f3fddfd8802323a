/*
 * Turns gift card flow callbacks into payment collection events and passes each one to the wrapped
 * PaymentCollectionEventDelegate. Reader setup and swipe prompts reuse the card payment models
 * with a zero USD amount, the magstripe interface only and the GIFT_CARD transaction type. Manual
 * number entry sends a stop-reader event before the entry screen. PIN entry, processing and the
 * final collected data each produce a single event.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.giftcards.GiftCardBrand
import com.stripe.giftcards.GiftCardCollectionData
import com.stripe.giftcards.GiftCardEventDelegate
import com.stripe.giftcards.GiftCardManualEntryModel
import com.stripe.giftcards.GiftCardOperationData
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.giftcards.GiftCardSwipePrompt
import com.stripe.hardware.ReaderConfiguration
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.emv.CancellationPhase
import com.stripe.hardware.emv.EmvTransactionType
import com.stripe.hardware.paymentcollection.CollectionModel
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.RecoverableError
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.stripeterminal.external.models.DeviceType

class PaymentCollectionGiftCardEventDelegate(
    private val eventDelegate: PaymentCollectionEventDelegate
) : GiftCardEventDelegate {

    /**
     * Configures the reader for swipes only with a zero USD amount and auto application selection;
     * the positional null is passed for the parameter that follows readerDeviceType.
     */
    override fun configureReaderForSwipe() {
        val configuration = generateConfigureReaderEvent(
            readerInterfaces = setOf(ReaderInterface.MAGSTRIPE),
            transactionAmount = Amount(0L, CurrencyCode.USD),
            transactionType = TransactionType.GIFT_CARD,
            emvTransactionType = EmvTransactionType.TRADITIONAL,
            useSimulatedTransaction = false,
            offlineTransaction = false,
            readerDeviceType = DeviceType.UNKNOWN,
            null,
            applicationList = emptyList(),
            supportApplicationReselection = false,
            applicationSelectionType = ReaderConfiguration.ApplicationSelectionType.AUTO
        )
        // Wraps the generated configuration in an event so the delegate can apply it to the
        // reader.
        eventDelegate.onHandlePaymentCollectionEvent(
            ConfigureReaderEvent(configuration)
        )
    }

    override fun showSwipePrompt(
        brand: GiftCardBrand,
        prompt: GiftCardSwipePrompt,
        enableCustomerCancellation: Boolean
    ) {
        // NORMAL shows the prompt with no call to action, while TRY_AGAIN and BAD_SWIPE share one
        // branch that adds the GIFT_CARD_SWIPE_TRY_AGAIN error.
        when (prompt) {
            GiftCardSwipePrompt.NORMAL ->
                PresentPaymentMethodEvent(
                    createSwipePromptModel(
                        callToAction = null,
                        enableCustomerCancellation = enableCustomerCancellation
                    )
                )
            GiftCardSwipePrompt.TRY_AGAIN,
            GiftCardSwipePrompt.BAD_SWIPE ->
                PresentPaymentMethodEvent(
                    model = createSwipePromptModel(
                        callToAction = RecoverableError.GIFT_CARD_SWIPE_TRY_AGAIN,
                        enableCustomerCancellation = enableCustomerCancellation
                    )
                )
        }.also {
            // The when is used as an expression over the enum, so it must cover every
            // GiftCardSwipePrompt value, and the resulting event is dispatched exactly once.
            eventDelegate.onHandlePaymentCollectionEvent(it)
        }
    }

    /**
     * The operation data is not read; only a processing screen is requested.
     */
    override fun showProcessing(data: GiftCardOperationData) {
        eventDelegate.onHandlePaymentCollectionEvent(
            PresentGiftCardProcessingEvent
        )
    }

    override fun showNumberEntry(model: GiftCardManualEntryModel) {
        // Stops the reader for the collection phase first, so the stop event always reaches the
        // delegate before the number entry screen.
        eventDelegate.onHandlePaymentCollectionEvent(
            StopReaderEvent(cancellationPhase = CancellationPhase.COLLECTION)
        )
        eventDelegate.onHandlePaymentCollectionEvent(
            PresentGiftCardNumberEntryEvent(model)
        )
    }

    override fun showPinEntry(model: GiftCardManualEntryModel) {
        eventDelegate.onHandlePaymentCollectionEvent(
            PresentGiftCardPinEntryEvent(model)
        )
    }

    /**
     * Only the collected data is forwarded; operation type, brand and amount are not part of the
     * event.
     */
    override fun requestExecuteOperation(
        collectionData: GiftCardCollectionData,
        operationType: GiftCardOperationType,
        brand: GiftCardBrand,
        amount: Amount?
    ) {
        eventDelegate.onHandlePaymentCollectionEvent(
            GiftCardCollectionResultEvent(collectionData)
        )
    }

    /**
     * Builds the shared swipe prompt model: zero USD amounts, magstripe only, an empty card slot,
     * no retry, and no QR code or signature, with processingPrompt set to true.
     */
    private fun createSwipePromptModel(
        callToAction: RecoverableError?,
        enableCustomerCancellation: Boolean
    ) = CollectionModel(
        amount = Amount(0L, CurrencyCode.USD),
        transactionType = TransactionType.GIFT_CARD,
        transactionAmount = Amount(0L, CurrencyCode.USD),
        callToAction = callToAction,
        readerInterfaces = setOf(ReaderInterface.MAGSTRIPE),
        cardSlotState = ContactCardSlotState.EMPTY,
        retryAllowed = false,
        customerCancellationEnabled = enableCustomerCancellation,
        moreInformationText = null,
        moreInformationSelected = emptyList(),
        showingQrCodePrompt = false,
        qrCodeUrl = null,
        signatureRequired = false,
        processingPrompt = true
    )
}
