package uk.co.ixrilio.football

import android.content.pm.ApplicationInfo
import android.location.LocationManager
import android.widget.EditText
import com.stripe.cots.aidlservice.simulated.SimulatedCard
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.FootballServer

/**
 * MainActivity's jobs with the club server: set-up, start-up, the code change, today's list and the
 * gates before the Terminal starts. The server's clock stands at 09:05 UTC (10:05 in London).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        const val CODE = "CLUB2024X"
        val CLOCK: Clock = Clock.fixed(Instant.parse("2026-06-01T09:05:00Z"), ZoneOffset.UTC)
    }

    private lateinit var server: FootballServer

    @Before
    fun start() {
        server = FootballServer(CODE, clock = CLOCK).also { it.point() }
    }

    @After
    fun stop() = server.close()

    private fun prefsCode() = RuntimeEnvironment.getApplication().getSharedPreferences("football", 0).getString("code", null)

    private fun enterCode(screen: Screen, code: String) {
        screen.activity.findViewById<EditText>(R.id.etCode).setText(code)
        screen.click(R.id.btnSaveCode)
    }

    @Test
    fun setUp() {
        val screen = Screen.launch(null, locationPermission = false)
        assertTrue(screen.shown(R.id.setupPanel))
        val before = server.clubRequests.get()
        enterCode(screen, " club ")
        assertEquals("That code looks too short.", screen.text(R.id.tvSetupError))
        assertEquals(before, server.clubRequests.get())

        enterCode(screen, "wrongcode")
        screen.waitFor("the server's refusal") { screen.text(R.id.tvSetupError) == "That access code is not valid." }
        assertNull(prefsCode())

        enterCode(screen, " club2024x ")
        screen.waitFor("the main panel") { screen.shown(R.id.mainPanel) }
        assertEquals(CODE, prefsCode())
        assertEquals("Take £5", screen.text(R.id.btnTake))
    }

    @Test
    fun startUpWithSavedCode() {
        server.pricePence = 1250
        val screen = Screen.launch(CODE, locationPermission = false)
        screen.waitFor("config") { screen.text(R.id.btnTake) == "Take £12.50" }
        assertEquals("TEST BUILD: simulated taps, no real money", screen.text(R.id.tvTestBanner))
        assertTrue(screen.shown(R.id.tvTestBanner))
    }

    @Test
    fun startUpWithRevokedCodeShowsSetUp() {
        server.accessCode = "NEWCODE99"
        val screen = Screen.launch(CODE, locationPermission = false)
        screen.waitFor("set-up") { screen.shown(R.id.setupPanel) }
        assertEquals("That access code no longer works. Enter the new one.", screen.text(R.id.tvSetupError))
        assertNull(prefsCode())
    }

    @Test
    fun startUpWithoutServerOffersRetry() {
        server.close()
        val screen = Screen.launch(CODE, locationPermission = false)
        screen.waitFor("the retry offer") { screen.status.endsWith(". Tap to retry.") }
        server = FootballServer(CODE, pricePence = 700, bindPort = server.port)
        screen.click(R.id.tvStatus)
        screen.waitFor("config after the retry") { screen.text(R.id.btnTake) == "Take £7" }
    }

    @Test
    fun changeAccessCode() {
        val screen = Screen.launch(CODE, locationPermission = false)
        screen.waitFor("main panel") { screen.text(R.id.btnTake) == "Take £5" }
        screen.click(R.id.btnChangeCode)
        assertTrue(screen.shown(R.id.setupPanel))
        assertNull(prefsCode())
        assertNull(Backend.api)
    }

    @Test
    fun todaysTotalsAndList() {
        val named = server.payments.createIntent(500, "gbp", "Sam")
        val unnamed = server.payments.createIntent(500, "gbp", "")
        for (intent in listOf(named, unnamed)) {
            val card = SimulatedCard("4242424242424242", 12, 2039, "visa").read()
            server.payments.confirm(
                intent.id,
                JSONObject().put("payment_method_data", JSONObject().put("type", "card_present").put("card_present", JSONObject().put("reader_data", card.readerData)))
            )
        }
        val screen = Screen.launch(CODE, locationPermission = false)
        screen.waitFor("totals") { screen.text(R.id.tvTotals).startsWith("Today: ") }
        val paid = server.payments.paidToday().size
        assertEquals("Today: $paid paid · £${paid * 5}", screen.text(R.id.tvTotals))
        // Newest first: the unnamed payment, the last in the server's list, is named by its place.
        assertEquals("10:05   Player $paid | £5\nvisa •••• 4242", screen.rows.first())
        assertEquals("10:05   Sam | £5\nvisa •••• 4242", screen.rows[1])

        server.close()
        screen.click(R.id.btnRefresh)
        screen.waitFor("the error line") { screen.text(R.id.tvTotals).startsWith("Today (couldn't load: ") }
        assertEquals(paid, screen.rows.size)
    }

    @Test
    fun locationGate() {
        val denied = Screen.launch(CODE, locationPermission = false)
        denied.waitFor("the permission request") { shadowOf(denied.activity).lastRequestedPermission != null }
        val request = shadowOf(denied.activity).lastRequestedPermission
        denied.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        denied.waitFor("the ask") { denied.status == "Tap to Pay needs Location permission. Tap here to allow it." }

        val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(false)
        val off = Screen.launch(CODE, locationPermission = true)
        off.waitFor("the ask to turn Location on") { off.status.startsWith("Turn on Location in your phone settings") }
        shadowOf(locationManager).setLocationEnabled(true)
    }

    @Test
    fun noLocationIdOffersConfigReload() {
        server.locationId = ""
        val screen = Screen.launch(CODE, locationPermission = true)
        screen.waitFor("the reload offer") { screen.status == "Server has no Stripe location yet. Tap to retry." }
        assertFalse(screen.activity.findViewById<android.widget.Button>(R.id.btnTake).isEnabled)
    }

    @Test
    fun releaseBuildOnAPhoneWithoutNfc() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        server.livemode = true
        try {
            val screen = Screen.launch(CODE, locationPermission = true)
            screen.waitFor("the refusal") { screen.status.startsWith("This phone can't do Tap to Pay") }
            assertEquals("This phone can't do Tap to Pay (needs NFC and Google Play). Tap to retry.", screen.status)
            assertFalse(screen.shown(R.id.tvTestBanner))
        } finally {
            app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        }
    }
}
