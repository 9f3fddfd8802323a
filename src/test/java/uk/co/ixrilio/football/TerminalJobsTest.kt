package uk.co.ixrilio.football

import com.stripe.cots.aidlservice.simulated.SimulatedCard
import com.stripe.cots.aidlservice.simulated.SimulatedTapToPayReader
import com.stripe.stripeterminal.Terminal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.FootballServer

/**
 * Taking payments from MainActivity through the Terminal and the simulated reader. The Terminal
 * lives as long as the process, so these tests share it and the server.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalJobsTest {
    companion object {
        val server by lazy { FootballServer(CODE).also { it.point() } }
        const val CODE = "CLUB2024X"
        val VISA = SimulatedCard("4242424242424242", 12, 2039, "visa")
    }

    private lateinit var screen: Screen

    @Before
    fun launch() {
        server.locationId = "tml_clubhouse"
        screen = Screen.launch(CODE, locationPermission = true)
        screen.waitFor("ready") { screen.status == "Ready (simulated taps)" }
    }

    private fun startPayment(name: String) {
        screen.activity.findViewById<android.widget.EditText>(R.id.etName).setText(name)
        screen.click(R.id.btnTake)
        screen.waitFor("the reader to wait for a card") { SimulatedTapToPayReader.isWaitingForCard }
    }

    @Test
    fun terminalIsInitialisedOnceAndReady() {
        val terminal = Terminal.getInstance()
        assertTrue(screen.activity.findViewById<android.widget.Button>(R.id.btnTake).isEnabled)
        val second = Screen.launch(CODE, locationPermission = true)
        second.waitFor("second screen ready") { second.status == "Ready (simulated taps)" }
        assertSame(terminal, Terminal.getInstance())
    }

    @Test
    fun takePayment() {
        startPayment("Sam")
        assertTrue(SimulatedTapToPayReader.tap(VISA))
        screen.waitFor("paid") { screen.text(R.id.tvResult) == "✓  £5 paid" }
        assertEquals("Sam", screen.text(R.id.tvResultDetail))
        screen.waitFor("the list to show it") { screen.rows.firstOrNull()?.contains("Sam") == true }
        assertTrue(screen.rows.first(), screen.rows.first().endsWith("£5\nvisa •••• 4242"))
    }

    @Test
    fun cancelWhileProcessing() {
        startPayment("Alex")
        // The access code cannot be changed while a payment runs.
        screen.click(R.id.btnChangeCode)
        assertTrue(screen.shown(R.id.mainPanel))
        val paidBefore = server.payments.paidToday().size
        screen.click(R.id.btnCancel)
        screen.waitFor("the cancel to reach the server") {
            server.payments.createdIntents().lastOrNull()?.status == "canceled"
        }
        assertFalse(screen.shown(R.id.resultPanel))
        assertEquals(paidBefore, server.payments.paidToday().size)
    }

    @Test
    fun failedPaymentIsCancelledAtServer() {
        startPayment("Jo")
        assertTrue(SimulatedTapToPayReader.tap(SimulatedCard("4000056655665556", 1, 2020, "visa")))
        screen.waitFor("not paid") { screen.text(R.id.tvResult) == "✗  Not paid" }
        assertEquals("Your card has expired.", screen.text(R.id.tvResultDetail))
        screen.waitFor("the cancel to reach the server") { server.payments.createdIntents().last().status == "canceled" }
    }
}
