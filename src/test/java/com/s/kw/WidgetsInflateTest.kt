package com.s.kw

import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.sdk.components.ItemListView
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every widget builds its views from its attributes and takes the theme of the ThemeLayout it sits in. */
@RunWith(RobolectricTestRunner::class)
class WidgetsInflateTest {
    private val context = Palette.context()

    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { (id, value) -> addAttribute(id, value) } }.build()

    @Test
    fun eachWidgetInflatesAndTakesTheTheme() {
        val layout = ThemeLayout(context)
        val header = HeaderView(context, attrs(android.R.attr.text to "Today", R.attr.stripe_textThemeColor to "accent"))
        val body = BodyView(context, attrs(android.R.attr.text to "Two payments", android.R.attr.maxLines to "2"))
        val textButton = TextButton(context, attrs(android.R.attr.text to "Charge", android.R.attr.enabled to "false"))
        val imageButton = StripeImageButton(context, attrs(android.R.attr.icon to "@drawable/list_item_arrow"))
        val image = ThemedImageView(context, attrs(android.R.attr.src to "@drawable/ic_sail_flag_gb"))
        val switch = ThemedSwitch(context)
        val frame = ThemedFrameLayout(context)
        val list = ItemListView(context)
        val drawing = DrawingView(context)
        listOf(header, body, textButton, imageButton, image, switch, frame, list, drawing).forEach(layout::addView)

        layout.applyTheme(Palette.colors)

        header.findViewById<TextView>(R.id.textView).let {
            assertEquals("Today", it.text.toString())
            assertEquals(0xFF000001.toInt(), it.currentTextColor)
        }
        assertEquals(2, body.findViewById<TextView>(R.id.textView).maxLines)
        textButton.findViewById<MaterialButton>(R.id.button).let {
            assertEquals("Charge", it.text.toString())
            assertFalse(it.isEnabled)
        }
        assertNotNull(imageButton.findViewById<MaterialButton>(R.id.deeplinkAuthorize).icon)
        assertNotNull(image.findViewById<ImageView>(R.id.image).drawable)
        switch.setChecked(true)
        assertEquals(
            0xFF000002.toInt(),
            switch.findViewById<MaterialSwitch>(R.id.switchView).trackTintList!!
                .getColorForState(intArrayOf(android.R.attr.state_checked), 0),
        )
        assertEquals(0xFFFFFFF1.toInt(), (frame.background as android.graphics.drawable.ColorDrawable).color)
        assertNotNull(list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler).adapter)
    }
}
