// STAND-IN for the phone's NFC reader under the tap-to-pay service's simulated mode (what
// SimulatedTtpService's message handler would run, which its blank hidden tables keep from
// running). Discovery in a debuggable build connects to this reader; a test, or whoever drives the
// app, taps a SimulatedCard on it, and can make the reader drop or be unavailable.
package com.stripe.cots.aidlservice.simulated

import com.stripe.cots.aidlservice.TtpActivateReaderResponse
import com.stripe.cots.aidlservice.TtpCardRead
import com.stripe.cots.aidlservice.TtpLocaleConfig
import com.stripe.cots.common.TtpClient
import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

object SimulatedTapToPayReader : TtpClient {
    /** False: the reader cannot be started (as when NFC is off); activations fail. */
    @Volatile
    var available = true

    /** What the reader's screen shows. */
    @Volatile
    var screen = ""
        private set

    /** The payment-service session the reader was activated for, or null. */
    @Volatile
    var sessionToken: String? = null
        private set

    @Volatile
    private var waiting: CompletableDeferred<SimulatedCard>? = null

    @Volatile
    private var onLost: ((String) -> Unit)? = null

    val isWaitingForCard: Boolean get() = waiting?.isActive == true

    override suspend fun activateReader(
        stripeSessionToken: String,
        sdkRpcSessionToken: String,
        readerRpcSessionToken: String,
        accountId: String,
        clientType: String,
        clientVersion: String,
        deviceUuid: String,
        countryCode: String,
        localeConfig: TtpLocaleConfig,
    ): TtpActivateReaderResponse {
        check(available) { "The NFC reader is unavailable" }
        require(stripeSessionToken.isNotBlank()) { "No session to activate the reader for" }
        sessionToken = stripeSessionToken
        screen = "Ready"
        return TtpActivateReaderResponse("SIM-" + deviceUuid.take(8).uppercase(), "simulated-1")
    }

    override suspend fun readCard(amount: Amount): TtpCardRead {
        checkNotNull(sessionToken) { "The reader is not activated" }
        val card = CompletableDeferred<SimulatedCard>()
        waiting = card
        screen = "Tap to pay ${amount.value} ${amount.currency}"
        try {
            return card.await().read()
        } finally {
            waiting = null
        }
    }

    override fun cancelReadCard() {
        waiting?.completeExceptionally(TerminalException(TerminalErrorCode.CANCELED, "The payment was canceled"))
        screen = "Canceled"
    }

    override fun showQrCode(imageUrl: String, expiresAtMs: Long, onCanceled: () -> Unit) {
        screen = "Scan $imageUrl"
    }

    override fun showAuthorizing() {
        screen = "Processing"
    }

    override fun showAuthorizationResult(approved: Boolean) {
        screen = if (approved) "Approved" else "Declined"
    }

    override fun setOnReaderLost(onLost: ((String) -> Unit)?) {
        this.onLost = onLost
    }

    override fun deactivateReader() {
        sessionToken = null
        screen = ""
    }

    /** Taps [card] on the reader once it waits for one; false if it did not within [timeoutMs]. */
    fun tap(card: SimulatedCard, timeoutMs: Long = 10_000): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            waiting?.let { if (it.complete(card)) return true }
            Thread.sleep(20)
        }
        return false
    }

    /** The reader drops, as when the tap-to-pay service stops; [reason] names a DisconnectReason. */
    fun drop(reason: String = "UNKNOWN") {
        sessionToken = null
        screen = ""
        onLost?.invoke(reason)
    }
}
