package com.stripe.stripeterminal.internal.common.adapter

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.stripe.cots.aidlservice.TtpLocaleConfig
import com.stripe.cots.common.TtpClient
import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.jvmcore.offlinemode.storage.OfflineKeyValueStore
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.payserver.lib.lpm_ui_platform.terminal.LpmConfig
import com.stripe.paymentcollection.OnlineAuthStateListener
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.LocaleConfig
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethod
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.QrCodeDisplayData
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.api.RestActivation
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.resourcerepository.LocalSessionTokenRepository
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.terminal.api.ActivateReaderResponse
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.PaymentMethodCollectionType
import com.stripe.transaction.SettingsRepository
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.runBlocking

/** Who is asking: sent to the tap-to-pay service on activation. */
internal class AppInfo(val clientType: String, val clientVersion: String, val deviceUuid: DeviceUuid)

@JvmInline
internal value class DeviceUuid(val value: String)

internal class LocaleConfigRepository(val localeConfig: LocaleConfig)

internal fun LocaleConfig.toTtpProto(): TtpLocaleConfig = when (this) {
    LocaleConfig.CardLanguagePreferenceIfAvailable -> TtpLocaleConfig.CARD_LANGUAGE_PREFERENCE_IF_AVAILABLE
}

/**
 * The phone as a card reader, through the tap-to-pay service. A reader is activated at the payment
 * service with a connection token from the app, then in the tap-to-pay service with the session's
 * tokens; its session token is kept on the device, so a reconnect resumes the session.
 */
@Suppress("LongParameterList", "TooManyFunctions")
internal class TtpAdapter(
    private val context: Context,
    private val apiClient: ApiClient,
    private val tokenProvider: ConnectionTokenProvider,
    private val sessionTokenRepository: SessionTokenRepository,
    private val localSessionTokenRepository: LocalSessionTokenRepository,
    private val offlineKeyValueStore: OfflineKeyValueStore,
    private val settingsRepository: SettingsRepository,
    private val statusManager: TerminalStatusManager,
    val appInfo: AppInfo,
    val localeConfigRepository: LocaleConfigRepository,
    private val simulatedClient: () -> TtpClient,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : Adapter, OnlineAuthStateListener {
    private var client: TtpClient? = null
    private var countryCode = ""

    @Volatile
    var connectedReader: Reader? = null
        private set

    @Volatile
    private var reconnectCanceled = false

    override fun adapterType() = AdapterType.TTP

    override fun discoverReaders(configuration: DiscoveryConfiguration): List<Reader> {
        val simulated = (configuration as DiscoveryConfiguration.TapToPayDiscoveryConfiguration).isSimulated
        if (!simulated) requireSupportedPhone()
        val serial = (if (simulated) "SIMULATED-" else "TTP-") + appInfo.deviceUuid.value.take(8).uppercase()
        return listOf(Reader(DeviceType.TAP_TO_PAY_DEVICE, serial, simulated))
    }

    /**
     * A real phone needs NFC, Android 13, a release build and developer options off; and the
     * tap-to-pay service, which only the simulated reader stands in for here.
     */
    private fun requireSupportedPhone(): Nothing {
        fun fail(code: TerminalErrorCode, message: String): Nothing = throw TerminalException(code, message)
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
            fail(TerminalErrorCode.TAP_TO_PAY_UNSUPPORTED_DEVICE, "This phone has no NFC reader")
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            fail(TerminalErrorCode.TAP_TO_PAY_UNSUPPORTED_ANDROID_VERSION, "Tap to pay needs Android 13")
        }
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            fail(TerminalErrorCode.TAP_TO_PAY_DEBUG_NOT_SUPPORTED, "Tap to pay does not run in a debuggable app")
        }
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            fail(TerminalErrorCode.TAP_TO_PAY_INSECURE_ENVIRONMENT, "Developer options are on")
        }
        fail(TerminalErrorCode.TAP_TO_PAY_UNSUPPORTED_DEVICE, "The tap-to-pay service is not installed on this phone")
    }

    override fun connectReader(reader: Reader, locationId: String, onDisconnect: (TerminalException) -> Unit): Reader {
        val ttp = if (reader.isSimulated) simulatedClient() else requireSupportedPhone()
        val activation = apiClient.activateReader(
            fetchConnectionToken(), reader.serialNumber.orEmpty(), reader.deviceType.deviceName, locationId
        )
        client = ttp
        countryCode = activation.country.orEmpty()
        settingsRepository.lpmConfig = activation.lpm_config ?: LpmConfig()
        settingsRepository.paymentMethodSpecs = activation.payment_method_specs
        offlineKeyValueStore.setAccountId(activation.account_id)
        ttp.setOnReaderLost { reason ->
            onDisconnect(TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, reason))
        }
        return activate(reader, ttp, activation.toResponse(), locationId).also {
            runBlocking { localSessionTokenRepository.storeToken(it.serialNumber.orEmpty(), it.deviceType, activation.session_token.orEmpty()) }
        }
    }

    /** Resumes the session kept on the device for [reader]; starts a new one when there is none. */
    override fun reconnectReader(reader: Reader): Reader {
        reconnectCanceled = false
        val ttp = client ?: throw TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "The reader was never connected")
        val stored = runBlocking { localSessionTokenRepository.getToken(reader.serialNumber.orEmpty(), reader.deviceType) }
        val response = if (stored != null) {
            ActivateReaderResponse(stored, null, null, offlineKeyValueStore.getAccountId())
        } else {
            apiClient.activateReader(
                fetchConnectionToken(), reader.serialNumber.orEmpty(), reader.deviceType.deviceName, reader.locationId.orEmpty()
            ).toResponse()
        }
        if (reconnectCanceled) throw TerminalException(TerminalErrorCode.CANCELED, "The reconnect was canceled")
        return activate(reader, ttp, response, reader.locationId.orEmpty())
    }

    private fun activate(reader: Reader, ttp: TtpClient, response: ActivateReaderResponse, locationId: String): Reader {
        sessionTokenRepository.sessionToken = response.stripeSessionToken
        val activated = try {
            runBlocking { ActivateReaderCall(response, this@TtpAdapter, countryCode)(ttp) }
        } catch (e: TerminalException) {
            throw e
        } catch (e: Exception) {
            throw TerminalException(TerminalErrorCode.READER_CONNECTION_NOT_AVAILABLE, e.message ?: "The reader could not start", e)
        }
        return Reader(reader.deviceType, activated.serialNumber, reader.isSimulated, activated.firmwareVersion).also {
            it.locationId = locationId
            it.availableUpdate = reader.availableUpdate
            connectedReader = it
        }
    }

    override fun cancelReconnectReader() {
        reconnectCanceled = true
        apiClient.cancelInFlight()
    }

    override fun disconnectReader() {
        connectedReader = null
        client?.let {
            it.setOnReaderLost(null)
            it.deactivateReader()
        }
    }

    override fun handleGiftCardOperationResult(result: GiftCardOperationResult) {
        throw UnsupportedOperationException("A tap-to-pay reader runs no gift-card operations")
    }

    override fun startSession(reader: Reader) {
        throw TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "A tap-to-pay reader has no session of its own to start")
    }

    override fun disconnectedDuringReconnectErrorCode() = TerminalErrorCode.NOT_CONNECTED_TO_READER

    override fun collectPaymentMethod(collectionType: PaymentMethodCollectionType): PaymentMethodData {
        val ttp = client ?: throw TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected")
        val amount: Amount = when (collectionType) {
            is PaymentMethodCollectionType.Payment -> collectionType.amount
            is PaymentMethodCollectionType.StrongCustomerAuthentication -> collectionType.amount
            is PaymentMethodCollectionType.GiftCard -> throw TerminalException(
                TerminalErrorCode.FEATURE_NOT_ENABLED, "A tap-to-pay reader does not read gift cards"
            )
        }
        statusManager.waitingForInput()
        val card = runBlocking { ttp.readCard(amount) }
        return PaymentMethodData(
            type = PaymentMethodType.CARD_PRESENT,
            cardPresentDetails = PaymentMethod.CardPresent(
                brand = card.brand,
                last4 = card.last4,
                expMonth = card.expMonth,
                expYear = card.expYear,
                readMethod = "contactless_emv",
            ),
            readerData = card.readerData,
        )
    }

    override fun cancelCollectPaymentMethod() {
        client?.cancelReadCard()
    }

    override fun getCollectiblePayment(paymentMethodData: PaymentMethodData): String? = paymentMethodData.readerData

    override fun collectiblePaymentMethod(paymentMethodData: PaymentMethodData): Map<String, Any?> =
        mapOf("read_method" to paymentMethodData.cardPresentDetails?.readMethod)

    override val immediateRecollectForSca = true

    override fun displaySurchargeConsent(surcharge: Amount, notice: String?) {
        throw TerminalException(TerminalErrorCode.FEATURE_NOT_ENABLED, "A tap-to-pay reader does not show surcharge consent")
    }

    override fun displaySurchargeConsentOnRemoteReader(surcharge: Amount, notice: String?) = displaySurchargeConsent(surcharge, notice)

    override fun handleAuthResponse(tlv: String) {
        throw UnsupportedOperationException("A tapped card has left the reader before authorization")
    }

    override fun handleQrCodeNextAction(
        paymentIntent: PaymentIntent,
        displayData: QrCodeDisplayData,
        onFailure: (TerminalException) -> Unit,
        onDisplayed: () -> Unit,
        onCancel: (Callback) -> Unit,
    ) {
        val ttp = client ?: return onFailure(TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected"))
        ttp.showQrCode(displayData.imageUrl, displayData.expiresAtMs) {
            onCancel(object : Callback {
                override fun onSuccess() = onFailure(TerminalException(TerminalErrorCode.CANCELED, "The customer canceled"))

                override fun onFailure(e: TerminalException) = logger.w("QR code cancel failed", "error" to e.errorMessage)
            })
        }
        onDisplayed()
    }

    override fun onOnlineAuthorizationStarted() {
        client?.showAuthorizing()
    }

    override fun onOnlineAuthorizationCompleted(approved: Boolean) {
        client?.showAuthorizationResult(approved)
    }

    /** Asks the app for a connection token and waits for it, for a minute at most. */
    private fun fetchConnectionToken(): String {
        val future = CompletableFuture<String>()
        tokenProvider.fetchConnectionToken(object : ConnectionTokenCallback {
            override fun onSuccess(token: String) {
                future.complete(token)
            }

            override fun onFailure(e: ConnectionTokenException) {
                future.completeExceptionally(e)
            }
        })
        return try {
            future.get(1, TimeUnit.MINUTES)
        } catch (e: ExecutionException) {
            throw TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR, e.cause?.message ?: "No connection token", e.cause)
        } catch (e: TimeoutException) {
            throw TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR, "No connection token within a minute", e)
        }
    }

    companion object {
        /** A device id that stays the same for this installation. */
        fun deviceUuid(context: Context): DeviceUuid {
            val preferences = context.getSharedPreferences("terminal", Context.MODE_PRIVATE)
            val id = preferences.getString("device_uuid", null) ?: UUID.randomUUID().toString().also {
                preferences.edit().putString("device_uuid", it).apply()
            }
            return DeviceUuid(id)
        }
    }
}

private fun RestActivation.toResponse() =
    ActivateReaderResponse(session_token, sdk_rpc_session_token, reader_rpc_session_token, account_id)
