package uk.co.ixrilio.football

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.FootballServer

/**
 * The start (README): runs the stand-ins, launches MainActivity with a saved access code, waits
 * until it is ready for taps, prints what the screen shows and writes target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShowMainActivity {
    @Test
    fun show() {
        FootballServer("CLUB2024X").use { server ->
            server.point()
            val screen = Screen.launch("CLUB2024X", locationPermission = true)
            screen.waitFor("the app to be ready", 30_000) { screen.status.startsWith("Ready") && screen.text(R.id.tvTotals).startsWith("Today") }
            println("Status: ${screen.status}")
            visibleTexts(screen.activity.window.decorView).forEach { println("  $it") }

            val root = screen.activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screenshots/main.png").apply { parentFile!!.mkdirs() }
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
            assertTrue(png.length() > 0)
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString().replace("\n", " / "))
        else -> emptyList()
    }
}
