package com.stripe.stripeterminal.internal.common

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.paymentcollection.OnlineAuthStateListener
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

/** A tap-to-pay adapter whose reader the test drives; what a test does not set fails. */
class TestAdapter : Adapter, OnlineAuthStateListener {
    var onReconnect: (Reader) -> Reader = { throw UnsupportedOperationException() }
    var onCancelReconnect: () -> Unit = {}
    var onCollect: (PaymentMethodCollectionType) -> PaymentMethodData = { throw UnsupportedOperationException() }
    var qrShown: QrCodeDisplayData? = null
    var disconnected = false
    val authorizations = mutableListOf<Boolean?>()

    override fun adapterType() = AdapterType.TTP
    override fun discoverReaders(configuration: DiscoveryConfiguration): List<Reader> = throw UnsupportedOperationException()
    override fun connectReader(reader: Reader, locationId: String, onDisconnect: (TerminalException) -> Unit): Reader =
        throw UnsupportedOperationException()
    override fun disconnectReader() {
        disconnected = true
    }
    override fun reconnectReader(reader: Reader) = onReconnect(reader)
    override fun cancelReconnectReader() = onCancelReconnect()
    override fun startSession(reader: Reader) = throw UnsupportedOperationException()
    override fun disconnectedDuringReconnectErrorCode() = TerminalErrorCode.NOT_CONNECTED_TO_READER
    override fun collectPaymentMethod(collectionType: PaymentMethodCollectionType) = onCollect(collectionType)
    override fun cancelCollectPaymentMethod() = Unit
    override fun handleGiftCardOperationResult(result: GiftCardOperationResult) = throw UnsupportedOperationException()
    override fun getCollectiblePayment(paymentMethodData: PaymentMethodData) = paymentMethodData.readerData
    override fun collectiblePaymentMethod(paymentMethodData: PaymentMethodData): Map<String, Any?> = emptyMap()
    override val immediateRecollectForSca = true
    override fun displaySurchargeConsent(surcharge: Amount, notice: String?) = throw UnsupportedOperationException()
    override fun displaySurchargeConsentOnRemoteReader(surcharge: Amount, notice: String?) = throw UnsupportedOperationException()
    override fun handleAuthResponse(tlv: String) = throw UnsupportedOperationException()
    override fun handleQrCodeNextAction(
        paymentIntent: PaymentIntent,
        displayData: QrCodeDisplayData,
        onFailure: (TerminalException) -> Unit,
        onDisplayed: () -> Unit,
        onCancel: (Callback) -> Unit,
    ) {
        qrShown = displayData
        onDisplayed()
    }

    override fun onOnlineAuthorizationStarted() {
        authorizations += null
    }

    override fun onOnlineAuthorizationCompleted(approved: Boolean) {
        authorizations += approved
    }
}
