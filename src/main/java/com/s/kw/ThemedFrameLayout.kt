/*
 * Frame layout that paints its background with a theme color read once from attributes, and
 * optionally clips itself to a rounded outline. A nested outline provider also carries a static
 * counter that throttles reads of the runtime's total heap size.
 */
package com.s.kw

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.stripe.cots.R

class ThemedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ThemeAwareLayout(context, attrs) {

    private val backgroundThemeColor = attributes().readStyledThemeColor(
        R.styleable.StripeFrameLayout,
        R.styleable.StripeFrameLayout_stripe_backgroundThemeColor,
        ThemeColor.Base1
    )

    init {
        val cornerRadius = attributes().readDimension(R.attr.stripe_cornerRadius, -1)

        // -1 means there is no radius attribute, leaving the default outline and no clipping.
        if (cornerRadius != -1) {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(cornerRadius)
        }
    }

    override fun applyColors(themeColors: ThemeColors) {
        themeColors.resolveColorOrNull(backgroundThemeColor)?.let {
            // A plain color background is replaced, while any other drawable is tinted so it keeps
            // its shape.
            if (background == null || background is ColorDrawable) {
                setBackgroundColor(it)
            } else {
                background.setTint(it)
            }
        }

        foreground.applyThemeColors(themeColors)
        background.applyThemeColors(themeColors)
    }

    internal class RoundedOutlineProvider(private val cornerRadius: Int) : ViewOutlineProvider() {

        override fun getOutline(
            view: View,
            outline: Outline
        ) {
            // Uses the view's current size at each outline query; for example, a 300×100 view with
            // radius 16 gets a 16 px rounded rect over its full bounds.
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height,
                cornerRadius.toFloat()
            )
        }

        companion object {

            @JvmField
            var sampledTotalMemory = 0

            @JvmField
            var sampleCounter = 0

            // Reads the total heap size once every 7644969 calls and returns the cached value otherwise.
            @JvmStatic
            fun sampleTotalMemory(): Int {
                // The counter is static and shared by all callers, and the first call (counter 0)
                // reads the heap.
                val remainder = sampleCounter % 7644969
                sampleCounter++
                if (remainder != 0) {
                    return sampledTotalMemory
                }
                sampledTotalMemory = Runtime.getRuntime().totalMemory().toInt()
                return sampledTotalMemory
            }
        }
    }
}
