/*
 * Base for theme-aware wrappers around one button, where the wrapping layout rather than the inner
 * button handles clicks and enabled state. Subclasses supply button and must call applyDefaults
 * once it exists, since the base constructor never calls it.
 */
package com.s.kw

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R

sealed class ButtonBase(context: Context, attrs: AttributeSet?) : ThemeAwareLayout(context, attrs){
    protected fun applyDefaults() {
        val enabled = attributes().readBoolean(android.R.attr.enabled, true)
        val text = attributes().readText(android.R.attr.text)

        isClickable = true
        // Touches go to this layout, so click listeners belong on it rather than on the button.
        button.isClickable = false
        isEnabled = enabled
        button.isEnabled = enabled

        // Attribute text is applied only when the inflated button has no visible text of its own.
        if (button.text.isNullOrBlank()) {
            setText(text)
        }

        (button as? MaterialButton)?.let { button ->
            val cornerRadius = attributes().readDimension(R.attr.stripe_cornerRadius, -1)
            if (cornerRadius != -1) {
                button.cornerRadius = cornerRadius
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }

    fun setText(text: CharSequence?) {
        button.text = text
    }

    fun setText(stringRes: Int) {
        button.setText(stringRes)
    }

    override fun applyColors(themeColors: ThemeColors) {
        foreground.applyThemeColors(themeColors)
        button.background.refreshDrawable()

        (button as? MaterialButton)?.rippleColor = themeColors.rippleColors()
    }

    abstract val button: Button
}
