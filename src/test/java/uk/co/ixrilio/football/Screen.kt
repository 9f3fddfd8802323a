package uk.co.ixrilio.football

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test access to MainActivity's screen: what it shows, and waiting for it to change. */
class Screen(private val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()

    /** Makes the screen again, as a rotation does. */
    fun recreate() {
        controller.recreate()
    }

    fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun shown(id: Int): Boolean = activity.findViewById<View>(id).visibility == View.VISIBLE

    val status get() = text(R.id.tvStatus)

    /** The payment rows, top first, each as "left | right". */
    val rows: List<String>
        get() = activity.findViewById<LinearLayout>(R.id.listPayments).let { list ->
            (0 until list.childCount).map { i ->
                val row = list.getChildAt(i) as LinearLayout
                (row.getChildAt(0) as TextView).text.toString() + " | " + (row.getChildAt(1) as TextView).text
            }
        }

    fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) = waitUntil(what, timeoutMs, done)

    companion object {
        /** Runs the main looper until [done] holds; fails after [timeoutMs]. */
        fun waitUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
                Thread.sleep(10)
            }
        }

        /** Launches MainActivity with [code] saved (or none) and the location permission as given. */
        fun launch(code: String?, locationPermission: Boolean): Screen {
            val app = RuntimeEnvironment.getApplication()
            app.getSharedPreferences("football", 0).edit().apply { if (code == null) remove("code") else putString("code", code) }.commit()
            if (locationPermission) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            else shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            return Screen(Robolectric.buildActivity(MainActivity::class.java).setup())
        }
    }
}
