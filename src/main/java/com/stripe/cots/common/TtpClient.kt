package com.stripe.cots.common

import com.stripe.cots.aidlservice.TtpActivateReaderResponse
import com.stripe.cots.aidlservice.TtpCardRead
import com.stripe.cots.aidlservice.TtpLocaleConfig
import com.stripe.currency.Amount

/**
 * The SDK's side of the tap-to-pay service, which owns the phone's NFC reader: it activates the
 * reader for a payment-service session and reads the card that the customer taps.
 */
interface TtpClient {
    @Suppress("LongParameterList")
    suspend fun activateReader(
        stripeSessionToken: String,
        sdkRpcSessionToken: String,
        readerRpcSessionToken: String,
        accountId: String,
        clientType: String,
        clientVersion: String,
        deviceUuid: String,
        countryCode: String,
        localeConfig: TtpLocaleConfig,
    ): TtpActivateReaderResponse

    /** Waits for a card tap and reads it, showing [amount]; fails with CANCELED when canceled. */
    suspend fun readCard(amount: Amount): TtpCardRead

    fun cancelReadCard()

    /** Shows the QR code at [imageUrl] until [expiresAtMs]; [onCanceled] runs if the customer cancels. */
    fun showQrCode(imageUrl: String, expiresAtMs: Long, onCanceled: () -> Unit)

    /** Tells the customer that the payment service is authorising the card. */
    fun showAuthorizing()

    fun showAuthorizationResult(approved: Boolean)

    /** [onLost] is told, with a reason, when the service drops the reader. */
    fun setOnReaderLost(onLost: ((String) -> Unit)?)

    fun deactivateReader()
}
