package com.stripe.stripeterminal

import android.content.Context
import android.location.LocationManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.wire.WireJsonAdapterFactory
import com.stripe.cancelintent.CancelIntentManager
import com.stripe.cots.aidlservice.simulated.SimulatedTapToPayReader
import com.stripe.crpcclient.interfaces.AccountIdRepository
import com.stripe.jvmcore.client.DefaultAccountIdHeaderInterceptor
import com.stripe.jvmcore.client.enableRequestCompression
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider
import com.stripe.jvmcore.logginginterceptors.TrafficTypeRequestCompressionObserver
import com.stripe.jvmcore.offlinemode.storage.OfflineKeyValueStore
import com.stripe.jvmcore.proto.ExpandableChargeJsonAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.offlinemode.cipher.LocalSessionTokenCipher
import com.stripe.offlinemode.storage.LocalSessionTokenDatabase
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.OfflineListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.CollectPaymentIntentConfiguration
import com.stripe.stripeterminal.external.models.ConfirmPaymentIntentConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.LocaleConfig
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TapUseCase
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.AppInfo
import com.stripe.stripeterminal.internal.common.adapter.LocaleConfigRepository
import com.stripe.stripeterminal.internal.common.adapter.TtpAdapter
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.adapter.requireOnlineOrOfflineId
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.resourcerepository.AndroidLocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.Confirmable
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.UpdatePaymentIntentParamRepository
import com.stripe.stripeterminal.internal.common.terminalsession.connect.ReconnectReaderOperation
import com.stripe.stripeterminal.internal.common.terminalsession.getCancelable
import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.DefaultNextActionsImageProvider
import com.stripe.stripeterminal.internal.common.terminalsession.payment.CollectPaymentMethodOperation
import com.stripe.stripeterminal.internal.common.terminalsession.payment.ConfirmPaymentIntentOperation
import com.stripe.stripeterminal.log.LogLevel
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionRepository
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

/**
 * The SDK's entry point: one per process, made by [init]. Its calls return at once; the work runs
 * one call at a time on the Terminal's own thread, and the callbacks are called there.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class Terminal private constructor(
    context: Context,
    logLevel: LogLevel,
    tokenProvider: ConnectionTokenProvider,
    listener: TerminalListener,
    localeConfig: LocaleConfig,
) {
    private val loggers = LoggerFactory(logLevel)
    private val logger = loggers.create(Terminal::class)
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "Terminal") }
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val statusManager = TerminalStatusManager(listener)
    private val sessionTokenRepository = SessionTokenRepository()
    private val offlineKeyValueStore = OfflineKeyValueStore(context.getSharedPreferences("terminal", Context.MODE_PRIVATE))
    private val settingsRepository = SettingsRepository()
    private val transactionRepository = TransactionRepository()
    private val sessionRepository = TerminalSessionRepository()
    private val exceptionHandler = TerminalOperationExceptionHandler()
    private val disconnectReasonRepository = DisconnectReasonRepository()
    private val updatePaymentIntentParamRepository = UpdatePaymentIntentParamRepository()
    private val cancelIntentManager = CancelIntentManager()
    private val featureFlagsProvider = ReaderFeatureFlagsProvider()

    private val apiClient = ApiClient(
        System.getProperty(API_URL_PROPERTY) ?: API_URL,
        OkHttpClient.Builder()
            .addInterceptor(DefaultAccountIdHeaderInterceptor(object : AccountIdRepository {
                override val accountId: String? get() = offlineKeyValueStore.getAccountId()
            }))
            .enableRequestCompression(
                TrafficTypeRequestCompressionObserver(logSuccess = logLevel.allows(LogLevel.DEBUG)) { service, method, original, compressed, e ->
                    logger.e("request compression failed", e, "Terminal", "service" to service, "method" to method, "bytes" to "$original->$compressed")
                }
            )
            .build(),
        Moshi.Builder().add(ExpandableChargeJsonAdapter).add(WireJsonAdapterFactory()).addLast(KotlinJsonAdapterFactory()).build(),
        sessionTokenRepository,
    )
    private val proxyResourceRepository = ProxyResourceRepository(apiClient, backgroundScope)
    private val resourceRepository = ResourceRepository(apiClient, proxyResourceRepository)

    private val adapter = TtpAdapter(
        context,
        apiClient,
        tokenProvider,
        sessionTokenRepository,
        AndroidLocalSessionTokenRepository(
            LocalSessionTokenDatabase.create(context).localSessionTokenDao(),
            LocalSessionTokenCipher(LocalSessionTokenCipher::androidKeyStoreKey),
            offlineKeyValueStore,
            loggers.create(AndroidLocalSessionTokenRepository::class),
        ),
        offlineKeyValueStore,
        settingsRepository,
        statusManager,
        AppInfo("android", SDK_VERSION, TtpAdapter.deviceUuid(context)),
        LocaleConfigRepository(localeConfig),
        { SimulatedTapToPayReader },
        loggers.create(TtpAdapter::class),
    )
    private val readerSession = ReaderSession(adapter, statusManager, sessionTokenRepository, logger)
    private val nextActionsImageProvider = DefaultNextActionsImageProvider(settingsRepository) { type ->
        apiClient.loadPaymentMethodSpec(type.typeName)
    }

    @Volatile
    private var autoReconnect = false

    /** The connected reader, or null. */
    val connectedReader: Reader? get() = statusManager.activeReader

    /**
     * Finds readers. For tap to pay there is one: this phone, or the simulated reader. [callback]
     * succeeds once the readers are reported, and fails with CANCELED after a cancel.
     */
    fun discoverReaders(config: DiscoveryConfiguration, discoveryListener: DiscoveryListener, callback: Callback): Cancelable {
        val task = Task()
        worker.execute {
            if (task.canceled) return@execute task.finish { callback.onFailure(canceled("Discovery")) }
            statusManager.discovering()
            try {
                val readers = adapter.discoverReaders(config)
                task.finish {
                    if (task.canceled) return@finish callback.onFailure(canceled("Discovery"))
                    discoveryListener.onUpdateDiscoveredReaders(readers)
                    callback.onSuccess()
                }
            } catch (e: TerminalException) {
                statusManager.connectionEnded()
                task.finish { callback.onFailure(e) }
            }
        }
        return task
    }

    /**
     * Connects [reader]. With auto-reconnect on, a disconnect that nobody asked for is followed by
     * a reconnect, whose outcome the configuration's listener hears.
     */
    fun connectReader(reader: Reader, config: ConnectionConfiguration, connectionCallback: ReaderCallback) {
        val tapToPay = config as ConnectionConfiguration.TapToPayConnectionConfiguration
        worker.execute {
            if (statusManager.activeReader != null) {
                return@execute connectionCallback.onFailure(
                    TerminalException(TerminalErrorCode.ALREADY_CONNECTED_TO_READER, "A reader is already connected")
                )
            }
            statusManager.connecting()
            try {
                val locationId = (tapToPay.useCase as TapUseCase.Pay).locationId
                val connected = adapter.connectReader(reader, locationId) { e -> onReaderLost(e) }
                autoReconnect = tapToPay.autoReconnectOnUnexpectedDisconnect
                statusManager.readerConnected(connected, tapToPay.tapToPayReaderListener)
                connectionCallback.onSuccess(connected)
            } catch (e: TerminalException) {
                statusManager.connectionEnded()
                connectionCallback.onFailure(e)
            }
        }
    }

    /** Fetches the PaymentIntent that [clientSecret] belongs to from the payment service. */
    fun retrievePaymentIntent(clientSecret: String, callback: PaymentIntentCallback) {
        worker.execute {
            try {
                callback.onSuccess(apiClient.retrievePaymentIntent(clientSecret))
            } catch (e: TerminalException) {
                callback.onFailure(e)
            }
        }
    }

    /**
     * Collects a payment method for [intent] on the connected reader, then confirms the intent with
     * it. The returned Cancelable stops whichever of the two is running, if it still can.
     */
    fun processPaymentIntent(
        intent: PaymentIntent,
        collectConfig: CollectPaymentIntentConfiguration,
        confirmConfig: ConfirmPaymentIntentConfiguration,
        callback: PaymentIntentCallback,
    ): Cancelable {
        transactionRepository.beginTransaction(intent.id, offlineKeyValueStore.getAccountId())
        val context = transactionRepository.cancelableOperationContext
        var confirm: ConfirmPaymentIntentOperation? = null
        val collect = CollectPaymentMethodOperation(
            intent, collectConfig,
            object : PaymentIntentCallback {
                override fun onSuccess(paymentIntent: PaymentIntent) {
                    confirm = confirmOperation(paymentIntent, confirmConfig, callback).also {
                        context.attach(it.getCancelable())
                        worker.execute(it)
                    }
                }

                override fun onFailure(e: TerminalException) = callback.onFailure(e)
            },
            adapter, statusManager, transactionRepository, updatePaymentIntentParamRepository,
            exceptionHandler, loggers.create(CollectPaymentMethodOperation::class), sessionRepository,
        )
        worker.execute(collect)
        return object : Cancelable {
            override val isCompleted: Boolean
                get() = confirm?.completed ?: (collect.completed && !collect.succeeded)

            override fun cancel(callback: Callback) = context.cancel(callback)
        }
    }

    private fun confirmOperation(
        intent: PaymentIntent,
        config: ConfirmPaymentIntentConfiguration,
        callback: PaymentIntentCallback,
    ) = ConfirmPaymentIntentOperation(
        Confirmable(intent, intent.requireOnlineOrOfflineId()),
        config.amountSurcharge,
        config.surchargeConsentCollection,
        config.surchargeConsentNotice,
        config.returnUrl,
        callback,
        featureFlagsProvider,
        transactionRepository,
        settingsRepository,
        adapter,
        resourceRepository,
        statusManager,
        updatePaymentIntentParamRepository,
        cancelIntentManager,
        exceptionHandler,
        loggers.create(ConfirmPaymentIntentOperation::class),
        sessionRepository,
        ComponentHealthLogger(logger),
        nextActionsImageProvider,
        apiClient,
        proxyResourceRepository,
        backgroundScope,
        sessionTokenRepository,
    )

    @Volatile
    private var reconnect: ReconnectReaderOperation? = null

    /**
     * The reader dropped without being asked to: tell the app, then reconnect if it wants that. A
     * drop while a reconnect runs belongs to that reconnect, which decides whether to try again.
     */
    private fun onReaderLost(e: TerminalException) {
        val reason = DisconnectReason.entries.firstOrNull { it.name == e.errorMessage } ?: DisconnectReason.UNKNOWN
        reconnect?.takeUnless { it.isComplete() }?.let { return it.notifyReaderDisconnected(reason) }
        worker.execute {
            val lost = statusManager.activeReader ?: return@execute
            logger.w("Reader lost", "reason" to e.errorMessage)
            disconnectReasonRepository.setDisconnectReason(reason)
            statusManager.readerDisconnected(reason, false)
            if (!autoReconnect) return@execute adapter.disconnectReader()
            ReconnectReaderOperation(
                lost, reason, InternalDisconnectReason.READER_SERVICE_LOST, statusManager, adapter, transactionRepository,
                readerSession, disconnectReasonRepository, exceptionHandler, loggers.create(ReconnectReaderOperation::class),
                sessionRepository,
                object : Callback {
                    override fun onSuccess() = statusManager.readerReconnected(adapter.connectedReader)

                    override fun onFailure(e: TerminalException) = statusManager.readerReconnectFailed(lost)
                },
            ).also { reconnect = it }.run()
        }
    }

    /** A discovery's handle: a cancel before it has reported makes it fail with CANCELED. */
    private class Task : Cancelable {
        @Volatile
        var canceled = false

        @Volatile
        override var isCompleted = false

        fun finish(report: () -> Unit) {
            synchronized(this) { isCompleted = true }
            report()
        }

        override fun cancel(callback: Callback) {
            val completed = synchronized(this) { isCompleted.also { if (!it) canceled = true } }
            if (completed) return callback.onFailure(TerminalException(TerminalErrorCode.CANCEL_FAILED, "Already completed"))
            callback.onSuccess()
        }
    }

    companion object {
        private const val SDK_VERSION = "1.0.0"

        /** The payment service's address; the system property of this name points the SDK elsewhere. */
        const val API_URL_PROPERTY = "terminal.api.url"
        private const val API_URL = "https://api.payments.example"

        @Volatile
        private var instance: Terminal? = null

        private fun canceled(what: String) = TerminalException(TerminalErrorCode.CANCELED, "$what was canceled")

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        /**
         * Makes the Terminal. Location services must be on, and it can be made only once.
         */
        @JvmStatic
        @Throws(TerminalException::class)
        fun init(
            context: Context,
            logLevel: LogLevel,
            tokenProvider: ConnectionTokenProvider,
            listener: TerminalListener,
            offlineListener: OfflineListener?,
            localeConfig: LocaleConfig,
        ) {
            if (!context.getSystemService(LocationManager::class.java).isLocationEnabled) {
                throw TerminalException(TerminalErrorCode.LOCATION_SERVICES_DISABLED, "Location services are off")
            }
            synchronized(this) {
                if (instance != null) {
                    throw TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "The Terminal is already initialized")
                }
                instance = Terminal(context.applicationContext, logLevel, tokenProvider, listener, localeConfig)
            }
        }

        @JvmStatic
        fun getInstance(): Terminal = instance
            ?: throw IllegalStateException("Call Terminal.init first")
    }
}
