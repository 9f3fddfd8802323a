package com.stripe.stripeterminal.internal.common

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.QrCodeDisplayData
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.transaction.PaymentMethodCollectionType

/**
 * The Terminal's view of one kind of reader. Every call blocks until the reader has done it and
 * fails with a TerminalException; a collection stopped by [cancelCollectPaymentMethod] fails with
 * CANCELED.
 */
interface Adapter {
    fun adapterType(): AdapterType

    /** The readers that [configuration] finds. */
    fun discoverReaders(configuration: DiscoveryConfiguration): List<Reader>

    /** Connects [reader] for [locationId]; [onDisconnect] hears of each disconnect nobody asked for. */
    fun connectReader(reader: Reader, locationId: String, onDisconnect: (TerminalException) -> Unit): Reader

    fun disconnectReader()

    fun reconnectReader(reader: Reader): Reader

    fun cancelReconnectReader()

    fun startSession(reader: Reader)

    fun disconnectedDuringReconnectErrorCode(): TerminalErrorCode

    fun collectPaymentMethod(collectionType: PaymentMethodCollectionType): PaymentMethodData

    fun cancelCollectPaymentMethod()

    /** Tells the reader how the gift-card operation it collected for ended. */
    fun handleGiftCardOperationResult(result: GiftCardOperationResult)

    /** The card payload of [paymentMethodData] that the payment service authorises. */
    fun getCollectiblePayment(paymentMethodData: PaymentMethodData): String?

    /** The confirm request's payment-method fields for [paymentMethodData]. */
    fun collectiblePaymentMethod(paymentMethodData: PaymentMethodData): Map<String, Any?>

    /** Whether the card is collected again at once when the payment service asks for authentication. */
    val immediateRecollectForSca: Boolean

    fun displaySurchargeConsent(surcharge: Amount, notice: String?)

    fun displaySurchargeConsentOnRemoteReader(surcharge: Amount, notice: String?)

    /** Hands the issuer's authorization response, as EMV data, to the card. */
    fun handleAuthResponse(tlv: String)

    /**
     * Shows [displayData] to the customer. [onDisplayed] runs once it shows, [onFailure] if it
     * cannot, and [onCancel] when the customer cancels on the reader.
     */
    fun handleQrCodeNextAction(
        paymentIntent: PaymentIntent,
        displayData: QrCodeDisplayData,
        onFailure: (TerminalException) -> Unit,
        onDisplayed: () -> Unit,
        onCancel: (Callback) -> Unit,
    )
}
