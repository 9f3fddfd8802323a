package com.s.kw

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.stripe.cots.R

/**
 * FrameLayout container that applies theme colors to its background and
 * to all descendant views implementing [ThemeAware].
 */
internal class ThemeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ThemeAware {

    /**
     * Set by applyTheme. Until then, each setter looks the theme up through ThemeUtils.findTheme.
     */
    internal var cachedStripeTheme: ComponentTheme? = null

    // Current visual state of the container
    private var applyTranslucencyToBackground = false
    private var roundTopCorners = false
    private var roundAllCorners = false

    private var backgroundThemeColor: PaletteColor? = null

    private var backgroundThemeColorStateListDrawable: StateListDrawable? = null

    init {
        // Without attrs the color stays null, and the background falls back to Base1.
        attrs?.let {
            setBackgroundThemeColor(
                AttributeReader(
                    context,
                    it
                ).getPaletteColor(
                    R.styleable.StripeThemeLayout,
                    R.styleable.StripeThemeLayout_stripe_backgroundThemeColor
                )
            )
        }
    }

    /**
     * Returns the cached theme, or the one resolved for this view.
     */
    private fun resolveTheme(): ComponentTheme? {
        return cachedStripeTheme ?: ThemeUtils.findTheme(this)
    }

    /**
     * Updates the top corner rounding and reapplies the theme
     */
    fun setRoundTopCorners(value: Boolean) {
        // Unchanged values return early and skip re-theming the background and every descendant.
        if (roundTopCorners != value) {
            roundTopCorners = value
            // If no theme can be resolved, the value is only stored and takes effect at the next
            // applyTheme.
            resolveTheme()?.let { applyThemeToBackground(it) }
        }
    }

    /**
     * Updates the all corner rounding and reapplies the theme
     */
    fun setRoundAllCorners(value: Boolean) {
        if (roundAllCorners != value) {
            roundAllCorners = value
            resolveTheme()?.let { applyThemeToBackground(it) }
        }
    }

    /**
     * Updates translucency and reapplies the theme
     */
    fun setApplyTranslucencyToBackground(value: Boolean) {
        // This setter has no unchanged check, so it always re-themes when a theme is found.
        applyTranslucencyToBackground = value
        resolveTheme()?.let { applyThemeToBackground(it) }
    }

    /**
     * Updates the background StateListDrawable and reapplies the theme
     */
    fun setBackgroundThemeColorStateListDrawable(value: StateListDrawable?) {
        backgroundThemeColorStateListDrawable = value
        resolveTheme()?.let { applyThemeToBackground(it) }
    }

    /**
     * Updates the background theme color and refreshes the visual appearance
     */
    fun setBackgroundThemeColor(value: PaletteColor?) {
        backgroundThemeColor = value
        resolveTheme()?.let { applyThemeToBackground(it) }
    }

    /**
     * Caches the theme and applies it to the background and all [ThemeAware] descendants.
     */
    override fun applyTheme(theme: ComponentTheme) {
        cachedStripeTheme = theme
        applyThemeToBackground(theme)
    }

    /**
     * Applies theme colors to the container background and propagates the theme to all child
     * views that implement [ThemeAware].
     */
    private fun applyThemeToBackground(theme: ComponentTheme) {
        // A state list drawable takes precedence and ignores the color, translucency and corner
        // settings.
        val stateListDrawable = backgroundThemeColorStateListDrawable
        if (stateListDrawable != null) {
            background = stateListDrawable
        } else {
            // If the color resolves to null, the background is left as is; children are still
            // themed below.
            theme.colorFor(backgroundThemeColor ?: PaletteColor.Base1)?.let { color ->
                val alpha = if (applyTranslucencyToBackground) 50 else 255
                // Alpha 50 of 255 gives roughly 20% opacity; 255 is fully opaque.
                val newColor = ThemeUtils.withAlpha(color, alpha)

                when {
                    // Rounding all corners wins when both corner flags are set.
                    roundAllCorners -> {
                        val drawable = ContextCompat.getDrawable(context, R.drawable.rounded_corners_all_background)
                        // If the drawable cannot be loaded, the previous background stays.
                        drawable?.let {
                            it.setTint(newColor)
                            background = it
                        }
                    }
                    roundTopCorners -> {
                        val drawable = ContextCompat.getDrawable(context, R.drawable.rounded_corners_background)
                        drawable?.let {
                            it.setTint(newColor)
                            background = it
                        }
                    }
                    else -> {
                        // Plain color background if neither rounded corner option is selected
                        setBackgroundColor(newColor)
                    }
                }
            }
        }
        // Runs after every background change, so each setter also re-themes the whole subtree.
        applyThemeToChildren(children, theme)
    }

    /**
     * Recursively applies the theme to every descendant view implementing [ThemeAware].
     */
    private fun applyThemeToChildren(children: Sequence<View>, theme: ComponentTheme) {
        // Recursion continues into any ViewGroup, whether or not it is ThemeAware itself.
        children.forEach { child ->
            if (child is ThemeAware) {
                child.applyTheme(theme)
            }
            if (child is ViewGroup) {
                applyThemeToChildren(child.children, theme)
            }
        }
    }

    companion object
}
