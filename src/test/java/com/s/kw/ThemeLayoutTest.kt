package com.s.kw

import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import android.widget.TextView
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeLayoutTest {
    private val context = Palette.context()

    @Test
    fun aThemeReachesEveryThemedDescendantAndTheBackground() {
        val layout = ThemeLayout(context)
        val frame = ThemedFrameLayout(context)
        val nested = LinearLayout(context)
        val body = BodyView(context)
        nested.addView(body)
        frame.addView(nested)
        layout.addView(frame)

        layout.applyTheme(Palette.colors)

        assertEquals(0xFFFFFFF1.toInt(), (layout.background as ColorDrawable).color)
        assertEquals(0xFFFFFFF1.toInt(), (frame.background as ColorDrawable).color)
        assertEquals(0xFF000017.toInt(), body.findViewById<TextView>(R.id.textView).currentTextColor)
        assertSame(Palette.colors, ThemeUtils.findTheme(body))
    }

    @Test
    fun aNewBackgroundColorRethemesWithTheThemeAlreadyApplied() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.stripe_backgroundThemeColor, "base3").build()
        val layout = ThemeLayout(context, attrs)
        layout.applyTheme(Palette.colors)
        assertEquals(0xFF000013.toInt(), (layout.background as ColorDrawable).color)

        layout.setBackgroundThemeColor(ColorRole.Critical)
        layout.setApplyTranslucencyToBackground(true)

        // Translucent: alpha 50 of the critical colour.
        assertEquals(0x32000007, (layout.background as ColorDrawable).color)
    }

    @Test
    fun aLightestBaseThatCannotBeParsedIsSkipped() {
        assertNull(ThemeColors.Empty.colorStateList(mapOf(ViewState.Normal.Default to ColorRole.LightestBase)))
        assertEquals(0xFFFFFFF1.toInt(), Palette.colors.colorInt(ColorRole.LightestBase))
    }
}
