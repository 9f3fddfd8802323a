/*
 * Runs a one-screen payment till: an access code unlocks a backend that supplies price, currency
 * and a Stripe location, and the Stripe Terminal SDK then connects this phone as a Tap to Pay
 * reader and collects each payment. Control runs from onCreate through loadConfig or saveCode,
 * then applyConfig, refreshPayments and ensurePermission, then startTerminal, connectReader and
 * ready. After that, takePayment asks the backend for a PaymentIntent, then retrieves and
 * processes it on the device, and ends in paid, failed or cancelled. Network calls go to one
 * background thread, and their results and the SDK callbacks are posted back to the main thread
 * through ui. The busy and connecting flags stop a second payment or a second discovery from
 * starting, and the status bar also acts as a retry button through statusAction.
 */
package uk.co.ixrilio.football

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.VibratorManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.CollectPaymentIntentConfiguration
import com.stripe.stripeterminal.external.models.ConfirmPaymentIntentConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.LocaleConfig
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TapUseCase
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

class MainActivity : AppCompatActivity() {

    private lateinit var prefs: SharedPreferences
    /**
     * A single-thread executor, so backend requests run one at a time in the order they were
     * queued.
     */
    private val io: ExecutorService = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    // Backend config
    private var pricePence = 500L
    /**
     * Both the price and the currency are replaced by applyConfig; until then, money formats the
     * default 500 pence as "£5".
     */
    private var currency = "gbp"
    /**
     * Holds null when the server sends no location or an empty one; connectReader refuses to
     * discover readers while it is null.
     */
    private var locationId: String? = null
    private var livemode = false

    // Tap to Pay state
    private var discoverTask: Cancelable? = null
    private var paymentTask: Cancelable? = null
    /**
     * Set while discovery or connection is in progress, so repeated taps on the status bar can't
     * start a second discovery.
     */
    private var connecting = false
    /**
     * True from the start of takePayment until endPayment. It blocks a second payment and also
     * blocks changing the access code mid-payment.
     */
    private var busy = false
    /**
     * The retry action that runs when the status bar is tapped. Each status call replaces it, and
     * passing no action clears it.
     */
    private var statusAction: (() -> Unit)? = null

    // Views
    private lateinit var tvStatus: TextView
    private lateinit var tvTestBanner: TextView
    private lateinit var setupPanel: View
    private lateinit var etCode: EditText
    private lateinit var tvSetupError: TextView
    private lateinit var mainPanel: View
    private lateinit var etName: EditText
    private lateinit var btnTake: Button
    private lateinit var btnCancel: Button
    private lateinit var resultPanel: LinearLayout
    private lateinit var tvResult: TextView
    private lateinit var tvResultDetail: TextView
    private lateinit var tvTotals: TextView
    private lateinit var listPayments: LinearLayout

    /**
     * True for debuggable builds. It selects simulated Tap to Pay discovery and changes the banner
     * and ready texts.
     */
    private val simulated get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Keep the screen on while the app is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Only one key, "code", is stored here. Whether it is present decides between the setup
        // panel and the main panel at start.
        prefs = getSharedPreferences("football", MODE_PRIVATE)
        // Registers this instance as the one the static forwarding reader listener delivers events
        // to.
        current = this

        tvStatus = findViewById(R.id.tvStatus)
        tvTestBanner = findViewById(R.id.tvTestBanner)
        setupPanel = findViewById(R.id.setupPanel)
        etCode = findViewById(R.id.etCode)
        tvSetupError = findViewById(R.id.tvSetupError)
        mainPanel = findViewById(R.id.mainPanel)
        etName = findViewById(R.id.etName)
        btnTake = findViewById(R.id.btnTake)
        btnCancel = findViewById(R.id.btnCancel)
        resultPanel = findViewById(R.id.resultPanel)
        tvResult = findViewById(R.id.tvResult)
        tvResultDetail = findViewById(R.id.tvResultDetail)
        tvTotals = findViewById(R.id.tvTotals)
        listPayments = findViewById(R.id.listPayments)

        tvStatus.setOnClickListener { statusAction?.invoke() }
        findViewById<Button>(R.id.btnSaveCode).setOnClickListener { saveCode() }
        btnTake.setOnClickListener { takePayment() }
        // Cancelling makes processPaymentIntent fail with CANCELED, which the process callback
        // routes to cancelled.
        btnCancel.setOnClickListener { paymentTask?.cancel(noopCallback) }
        findViewById<Button>(R.id.btnRefresh).setOnClickListener { refreshPayments() }
        findViewById<Button>(R.id.btnChangeCode).setOnClickListener {
            // Changing the code mid-payment would clear Backend.api while the payment callbacks
            // still need it to cancel on the server.
            if (busy) return@setOnClickListener
            prefs.edit().remove("code").apply()
            Backend.api = null
            showSetup(null)
        }

        val code = prefs.getString("code", null)
        if (code == null) {
            showSetup(null)
        } else {
            // A stored code is trusted at start-up; loadConfig falls back to setup if the server
            // answers 401.
            Backend.api = Api("https://football.example", code)
            showMain()
            loadConfig()
        }
    }

    override fun onDestroy() {
        // Stops a discovery that is still running, so its callbacks don't outlive the screen; its
        // CANCELED failure is ignored by connectReader.
        discoverTask?.let { if (!it.isCompleted) it.cancel(noopCallback) }
        // The identity check keeps a newer instance, already registered by its own onCreate, from
        // being unregistered by an older one being destroyed.
        if (current === this) current = null
        // Tasks already queued may still finish, but their results are dropped because ui skips
        // blocks once the activity is destroyed.
        io.shutdown()
        super.onDestroy()
    }

    // ---- Setup ----

    private fun showSetup(message: String?) {
        mainPanel.visibility = View.GONE
        setupPanel.visibility = View.VISIBLE
        tvSetupError.text = message ?: ""
        status("Not set up yet")
    }

    private fun showMain() {
        setupPanel.visibility = View.GONE
        mainPanel.visibility = View.VISIBLE
    }

    private fun saveCode() {
        // Normalises the typed code, so " abcd1234 " becomes "ABCD1234"; any code under 8
        // characters is rejected before a request is made.
        val code = etCode.text.toString().trim().uppercase(Locale.UK)
        if (code.length < 8) {
            tvSetupError.text = "That code looks too short."
            return
        }
        tvSetupError.text = "Checking…"
        // The code is checked by fetching the config with a throwaway client. It is stored in
        // prefs and in Backend.api only after that call succeeds.
        val candidate = Api("https://football.example", code)
        background({ candidate.get("/api/config") }, { cfg ->
            prefs.edit().putString("code", code).apply()
            Backend.api = candidate
            hideKeyboard()
            showMain()
            applyConfig(cfg)
            refreshPayments()
            ensurePermission()
        }, { e ->
            tvSetupError.text = e.message ?: "Couldn't reach the server."
        })
    }

    // ---- Permissions + Stripe ----

    private fun loadConfig() {
        status("Connecting to server…")
        // With no client there is nothing to load, so the setup panel is shown instead.
        val api = Backend.api ?: return showSetup(null)
        background({ api.get("/api/config") }, { cfg ->
            applyConfig(cfg)
            refreshPayments()
            ensurePermission()
        }, { e ->
            if (e is Api.ApiException && e.status == 401) {
                prefs.edit().remove("code").apply()
                Backend.api = null
                showSetup("That access code no longer works. Enter the new one.")
            } else {
                status("${e.message ?: "Can't reach the server"}. Tap to retry.", error = true) {
                    loadConfig()
                }
            }
        })
    }

    private fun applyConfig(cfg: JSONObject) {
        pricePence = cfg.optLong("pricePence", 500)
        currency = cfg.optString("currency", "gbp")
        // optString gives an empty string for a missing key, and that is turned into null here.
        locationId = cfg.optString("locationId").takeIf { it.isNotEmpty() }
        livemode = cfg.optBoolean("livemode", false)
        btnTake.text = "Take ${money(pricePence)}"
        // The banner is hidden only for a live-mode config on a non-debuggable build; any
        // test-mode or simulated run shows it.
        tvTestBanner.isGone = livemode && !simulated
        tvTestBanner.text = when {
            simulated -> "TEST BUILD: simulated taps, no real money"
            else -> "TEST MODE: Stripe test key, no real money"
        }
    }

    private fun ensurePermission() {
        val granted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // The permission result arrives in askLocation, which either continues to startTerminal or
        // leaves a retry on the status bar.
        if (granted) startTerminal() else askLocation.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * This is registered as a field initialiser, so it exists before the activity is started, as
     * the result API requires.
     */
    private val askLocation: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startTerminal()
            else status("Tap to Pay needs Location permission. Tap here to allow it.", true) {
                ensurePermission()
            }
        }

    private fun startTerminal() {
        // Location must be switched on as well as permitted; otherwise the status bar waits for a
        // tap to check again.
        if (!getSystemService(LocationManager::class.java).isLocationEnabled) {
            status("Turn on Location in your phone settings (Stripe needs it for Tap to Pay), then tap here.", true) {
                startTerminal()
            }
            return
        }
        try {
            // The SDK holds one process-wide instance, so it is set up only once even when
            // startTerminal is retried.
            if (!Terminal.isInitialized()) {
                Terminal.init(
                    applicationContext,
                    LogLevel.NONE,
                    TokenProvider,
                    object : TerminalListener {},
                    null,
                    LocaleConfig.CardLanguagePreferenceIfAvailable
                )
            }
        } catch (e: TerminalException) {
            // On a failed init, the user sees the mapped message and can tap to try again.
            status(friendly(e), error = true) { startTerminal() }
            return
        }
        connectReader()
    }

    private fun connectReader() {
        val terminal = Terminal.getInstance()
        // A reader that is already connected, for example after the activity is recreated, skips
        // discovery entirely.
        if (terminal.connectedReader != null) { ready(); return }
        val location = locationId ?: run {
            status("Server has no Stripe location yet. Tap to retry.", true) { loadConfig() }
            return
        }
        // This guard comes after the location check, so a missing location still shows its own
        // message.
        if (connecting) return
        connecting = true
        status("Starting Tap to Pay…")
        discoverTask = terminal.discoverReaders(
            DiscoveryConfiguration.TapToPayDiscoveryConfiguration(simulated),
            object : DiscoveryListener {
                override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
                    // The first discovered reader is used; an empty update is ignored while
                    // discovery waits for the next one.
                    val reader = readers.firstOrNull() ?: return
                    // Discovery may report again after a connection has been made, and this check
                    // stops a second connectReader call.
                    if (terminal.connectedReader != null) return
                    terminal.connectReader(
                        reader,
                        ConnectionConfiguration.TapToPayConnectionConfiguration(
                            TapUseCase.Pay(location), true, forwardingReaderListener
                        ),
                        object : ReaderCallback {
                            override fun onSuccess(reader: Reader) = ui {
                                connecting = false
                                ready()
                            }

                            override fun onFailure(e: TerminalException) = ui {
                                connecting = false
                                status("${friendly(e)} Tap to retry.", true) { connectReader() }
                            }
                        }
                    )
                }
            },
            object : Callback {
                override fun onSuccess() {}
                override fun onFailure(e: TerminalException) = ui {
                    connecting = false
                    // A cancelled discovery, or a failure once a reader is already connected,
                    // leaves the status untouched; only a real failure with no reader offers a
                    // retry.
                    if (e.errorCode != TerminalErrorCode.CANCELED &&
                        Terminal.getInstance().connectedReader == null
                    ) {
                        status("${friendly(e)} Tap to retry.", true) { connectReader() }
                    }
                }
            }
        )
    }

    private fun ready() {
        // The button stays disabled if a payment is still running when a reconnect reports ready.
        btnTake.isEnabled = !busy
        status(
            if (simulated) "Ready (simulated taps)"
            else "Ready: tap Take ${money(pricePence)}, then they tap their card or phone"
        )
    }

    // ---- Payment ----

    private fun takePayment() {
        if (busy) return
        val api = Backend.api ?: return
        // With no reader connected, the tap starts connecting instead of paying, and the status
        // bar reports progress.
        if (!Terminal.isInitialized() || Terminal.getInstance().connectedReader == null) {
            connectReader() // status bar explains
            return
        }
        hideKeyboard()
        val name = etName.text.toString().trim()
        // Flags and button state are set before the network call, so a second tap during the round
        // trip is ignored.
        busy = true
        btnTake.isEnabled = false
        btnTake.text = "Starting…"
        resultPanel.visibility = View.GONE

        // 1. Ask the backend to create the PaymentIntent (amount is decided server-side).
        background({ api.post("/api/payment-intents", JSONObject().put("name", name)) }, { json ->
            val id = json.getString("id")
            // 2. Hydrate it on the device and run the Stripe-controlled scanning UI.
            Terminal.getInstance().retrievePaymentIntent(
                json.getString("clientSecret"),
                object : PaymentIntentCallback {
                    // The retrieved intent is processed on the main thread; on failure, the id
                    // from the backend lets failed cancel it on the server.
                    override fun onSuccess(paymentIntent: PaymentIntent) =
                        ui { process(paymentIntent, name) }

                    override fun onFailure(e: TerminalException) =
                        ui { failed(friendly(e), id) }
                }
            )
        }, { e ->
            failed(e.message ?: "Couldn't reach the server", null)
        })
    }

    private fun process(pi: PaymentIntent, name: String) {
        btnTake.text = "Hold card or phone\nto the back of this phone"
        btnTake.textSize = 20f
        btnCancel.visibility = View.VISIBLE
        // The returned Cancelable is kept so the Cancel button can stop collection. The default
        // collect and confirm configurations are used.
        paymentTask = Terminal.getInstance().processPaymentIntent(
            pi,
            CollectPaymentIntentConfiguration.Builder().build(),
            ConfirmPaymentIntentConfiguration.Builder().build(),
            object : PaymentIntentCallback {
                override fun onSuccess(paymentIntent: PaymentIntent) = ui {
                    when (paymentIntent.status) {
                        // PROCESSING counts as paid as well as SUCCEEDED. The amount shown comes
                        // from the returned intent, so it is the server-set amount, not
                        // pricePence.
                        PaymentIntentStatus.SUCCEEDED, PaymentIntentStatus.PROCESSING ->
                            paid(name, paymentIntent.amount)
                        else -> failed("Payment didn't complete (${paymentIntent.status}).", pi.id)
                    }
                }

                override fun onFailure(e: TerminalException) = ui {
                    // A cancel by the user hides the result panel instead of showing a failure.
                    // Either way, the intent is cancelled on the server.
                    if (e.errorCode == TerminalErrorCode.CANCELED) cancelled(pi.id)
                    else failed(friendly(e), pi.id)
                }
            }
        )
    }

    private fun paid(name: String, amount: Long) {
        endPayment()
        // With no name entered, the detail line reads "Thanks!".
        showResult(true, "✓  ${money(amount)} paid", name.ifEmpty { "Thanks!" })
        etName.setText("")
        buzz()
        refreshPayments()
    }

    private fun failed(message: String, paymentIntentId: String?) {
        endPayment()
        showResult(false, "✗  Not paid", message)
        cancelOnServer(paymentIntentId)
    }

    private fun cancelled(paymentIntentId: String?) {
        endPayment()
        resultPanel.visibility = View.GONE
        cancelOnServer(paymentIntentId)
    }

    /**
     * All three payment outcomes come here first, which resets busy, the Cancel button and the
     * large button text to the idle state.
     */
    private fun endPayment() {
        busy = false
        paymentTask = null
        btnCancel.visibility = View.GONE
        btnTake.textSize = 34f
        btnTake.text = "Take ${money(pricePence)}"
        // The button is re-enabled only if the SDK is initialised and a reader is still connected.
        btnTake.isEnabled = Terminal.isInitialized() &&
            Terminal.getInstance().connectedReader != null
    }

    // Asks the server to cancel the PaymentIntent; errors are ignored.
    private fun cancelOnServer(id: String?) {
        val api = Backend.api ?: return
        if (id == null) return
        // Fire-and-forget on the background thread; runCatching drops any error, and nothing is
        // posted back to the UI.
        io.execute { runCatching { api.post("/api/payment-intents/$id/cancel") } }
    }

    private fun showResult(ok: Boolean, title: String, detail: String?) {
        // A fresh drawable each time, with rounded corners, coloured pitch for success and danger
        // for failure.
        resultPanel.background = GradientDrawable().apply {
            cornerRadius = 24f
            setColor(ContextCompat.getColor(this@MainActivity, if (ok) R.color.pitch else R.color.danger))
        }
        tvResult.text = title
        tvResultDetail.text = detail
        resultPanel.visibility = View.VISIBLE
    }

    // ---- Totals ----

    private fun refreshPayments() {
        val api = Backend.api ?: return
        background({ api.get("/api/payments") }, { json ->
            renderPayments(json)
        }, {
            // The list is left as it was; only the totals line reports the error.
            tvTotals.text = "Today (couldn't load: ${it.message})"
        })
    }

    private fun renderPayments(json: JSONObject) {
        val count = json.optInt("count")
        val total = json.optLong("totalPence")
        tvTotals.text = "Today: $count paid · ${money(total)}"

        // The list is cleared before the array check, so a response without "payments" leaves an
        // empty list.
        listPayments.removeAllViews()
        val arr = json.optJSONArray("payments") ?: return
        // Timestamps are shown as UK wall-clock hours and minutes whatever the phone's time zone
        // is.
        val fmt = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.of("Europe/London"))
        if (arr.length() == 0) {
            // The placeholder row passes an empty right side, so its right text is not made bold.
            listPayments.addView(row("No one has paid yet today.", "", muted = true))
        }
        // The rows are added from the last element to the first, so the server's final entry
        // appears at the top.
        for (i in arr.length() - 1 downTo 0) {
            val p = arr.getJSONObject(i)
            // "at" must be an ISO-8601 instant; one that can't be parsed shows no time instead of
            // failing the whole list.
            val at = runCatching { fmt.format(Instant.parse(p.getString("at"))) }.getOrDefault("")
            // The fallback number is the position in the server array, so the third element with
            // no name shows as "Player 3".
            val name = p.optString("name").ifEmpty { "Player ${i + 1}" }
            val card = p.optString("card")
            val main = "$at   $name"
            // The card text, when present, goes on a second line under the amount.
            val sub = money(p.optLong("amount")) + if (card.isNotEmpty()) "\n$card" else ""
            listPayments.addView(row(main, sub))
        }
    }

    private fun row(left: String, right: String, muted: Boolean = false): View {
        // Converts 10 dp to pixels, so a density of 2.75 gives 27 px of top and bottom padding.
        val pad = (10 * resources.displayMetrics.density).toInt()
        return LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, pad, 0, pad)
            addView(TextView(context).apply {
                text = left
                textSize = 16f
                setTextColor(ContextCompat.getColor(context, if (muted) R.color.muted else R.color.ink))
                // Zero width with weight 1 makes the left text take all space the right text
                // doesn't use.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            })
            addView(TextView(context).apply {
                text = right
                textSize = 14f
                gravity = Gravity.END
                setTextColor(ContextCompat.getColor(context, R.color.muted))
                if (right.isNotEmpty()) setTypeface(typeface, Typeface.BOLD)
            })
        }
    }

    // ---- Helpers ----

    private fun status(text: String, error: Boolean = false, action: (() -> Unit)? = null) {
        tvStatus.text = text
        tvStatus.setTextColor(Color.parseColor(if (error) "#FFD3CF" else "#D7F0DF"))
        statusAction = action
    }

    /**
     * Turns the Tap to Pay and location error codes the user can act on into plain instructions;
     * any other code falls back to the SDK's own message, or a generic one if that is empty.
     */
    private fun friendly(e: TerminalException): String = when (e.errorCode) {
        TerminalErrorCode.TAP_TO_PAY_UNSUPPORTED_DEVICE ->
            "This phone can't do Tap to Pay (needs NFC and Google Play)."
        TerminalErrorCode.TAP_TO_PAY_UNSUPPORTED_ANDROID_VERSION ->
            "Update Android: Tap to Pay needs Android 13 or newer."
        TerminalErrorCode.TAP_TO_PAY_INSECURE_ENVIRONMENT ->
            "Turn off Developer options (Settings > Developer options > off), then try again."
        TerminalErrorCode.TAP_TO_PAY_DEVICE_TAMPERED ->
            "Stripe won't take payments on this phone (rooted or modified)."
        TerminalErrorCode.TAP_TO_PAY_DEBUG_NOT_SUPPORTED ->
            "This is the test build. Install the release app for real payments."
        TerminalErrorCode.LOCATION_SERVICES_DISABLED ->
            "Turn on Location in your phone settings."
        else -> e.errorMessage.ifEmpty { "Something went wrong." }
    }

    private fun money(pence: Long): String {
        // GBP gets the pound sign; any other currency uses its upper-cased code and a space, so
        // "eur" becomes "EUR ".
        val symbol = if (currency.equals("gbp", true)) "£" else "${currency.uppercase(Locale.UK)} "
        // Whole amounts drop the pence, so 500 gives "£5", while 1250 gives "£12.50" and 705 gives
        // "£7.05".
        return if (pence % 100 == 0L) "$symbol${pence / 100}"
        else "%s%d.%02d".format(Locale.UK, symbol, pence / 100, pence % 100)
    }

    private fun buzz() {
        runCatching {
            val v = getSystemService(VibratorManager::class.java).defaultVibrator
            // The waveform waits 0 ms, vibrates 80, pauses 60 and vibrates 120; -1 means no
            // repeat. runCatching keeps a failure to vibrate from breaking the paid flow.
            v.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 80, 60, 120), -1))
        }
    }

    private fun hideKeyboard() {
        getSystemService(InputMethodManager::class.java)
            .hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    private fun ui(block: () -> Unit) {
        // Blocks posted after the activity is destroyed are dropped, so late SDK or network
        // callbacks never touch dead views.
        main.post { if (!isDestroyed) block() }
    }

    /**
     * Runs work on the single io thread and hands either its result or the exception to the main
     * thread through ui. Only Exception subclasses are caught.
     */
    private fun <T> background(work: () -> T, onOk: (T) -> Unit, onError: (Exception) -> Unit) {
        io.execute {
            try {
                val result = work()
                ui { onOk(result) }
            } catch (e: Exception) {
                ui { onError(e) }
            }
        }
    }

    /**
     * Used where a cancel's outcome doesn't matter: the payment callback reports it, and discovery
     * failures are filtered by error code.
     */
    private val noopCallback = object : Callback {
        override fun onSuccess() {}
        override fun onFailure(e: TerminalException) {}
    }

    /**
     * The per-instance handlers behind the static forwarding listener; each one posts to the main
     * thread before touching views.
     */
    private val readerListener = object : TapToPayReaderListener {
        override fun onReaderReconnectSucceeded(reader: Reader) = ui { ready() }

        override fun onReaderReconnectFailed(reader: Reader) = ui {
            status("Tap to Pay disconnected. Tap to reconnect.", true) { connectReader() }
        }

        // The button is disabled on disconnect so a payment can't start without a reader; tapping
        // the status reconnects.
        override fun onDisconnect(reason: DisconnectReason) = ui {
            btnTake.isEnabled = false
            status("Tap to Pay disconnected. Tap to reconnect.", true) { connectReader() }
        }
    }

    companion object {
        // The connected reader outlives any one screen, so its events go to the screen now shown.
        private var current: MainActivity? = null

        /**
         * Delivery is dropped silently when no activity is registered, for example between
         * onDestroy and the next onCreate.
         */
        private val forwardingReaderListener = object : TapToPayReaderListener {
            override fun onReaderReconnectSucceeded(reader: Reader) {
                current?.readerListener?.onReaderReconnectSucceeded(reader)
            }

            override fun onReaderReconnectFailed(reader: Reader) {
                current?.readerListener?.onReaderReconnectFailed(reader)
            }

            override fun onDisconnect(reason: DisconnectReason) {
                current?.readerListener?.onDisconnect(reason)
            }
        }
    }
}
