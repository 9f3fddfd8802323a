package uk.co.ixrilio.football

import android.widget.Button
import com.stripe.cots.aidlservice.simulated.SimulatedTapToPayReader
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.FootballServer

/** A reader that drops: the app disables taking payments until a reconnect brings it back. */
@RunWith(RobolectricTestRunner::class)
class ReaderDisconnectTest {
    private val server = FootballServer("CLUB2024X").also { it.point() }

    @After
    fun stop() {
        SimulatedTapToPayReader.available = true
        server.close()
    }

    @Test
    fun disconnectThenReconnect() {
        val screen = Screen.launch("CLUB2024X", locationPermission = true)
        val take = screen.activity.findViewById<Button>(R.id.btnTake)
        screen.waitFor("ready") { screen.status == "Ready (simulated taps)" }

        // The reader cannot come back: the automatic reconnect fails, the user is offered one.
        SimulatedTapToPayReader.available = false
        SimulatedTapToPayReader.drop()
        screen.waitFor("the reconnect offer") { screen.status == "Tap to Pay disconnected. Tap to reconnect." }
        assertFalse(take.isEnabled)
        SimulatedTapToPayReader.available = true
        screen.click(R.id.tvStatus)
        screen.waitFor("ready again") { screen.status == "Ready (simulated taps)" && take.isEnabled }

        // The reader can come back: the automatic reconnect makes the app ready again by itself.
        SimulatedTapToPayReader.drop()
        screen.waitFor("the button to be disabled") { !take.isEnabled }
        screen.waitFor("ready after the reconnect") { screen.status == "Ready (simulated taps)" && take.isEnabled }
        assertTrue(SimulatedTapToPayReader.sessionToken != null)
    }

    @Test
    fun aScreenMadeAgainHearsTheDrop() {
        val screen = Screen.launch("CLUB2024X", locationPermission = true)
        screen.waitFor("ready") { screen.status == "Ready (simulated taps)" }
        screen.recreate()
        screen.waitFor("ready again") { screen.status == "Ready (simulated taps)" }

        SimulatedTapToPayReader.available = false
        SimulatedTapToPayReader.drop()
        screen.waitFor("the reconnect offer") { screen.status == "Tap to Pay disconnected. Tap to reconnect." }
        assertFalse(screen.activity.findViewById<Button>(R.id.btnTake).isEnabled)
    }
}
