/*
 * Wraps an inflated MaterialButton as an icon button. Its icon, icon size, content description and
 * corner radius come from XML attributes read at construction. Its icon tint and background tint
 * are built from theme colors each time applyTheme runs. The outer view is hidden from
 * accessibility so the inner button is the element screen readers reach. Background handling has
 * two modes, chosen by an attribute: the same tint in both states, or a dimmed Base9 tint when
 * disabled.
 */
package com.s.kw

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R
import com.stripe.databinding.brPaneReauthDialogFragmentBinding

class StripeImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ButtonBase(context, attrs) {

    /**
     * Inflates the button layout using this view as the parent.
     */
    private val binding = brPaneReauthDialogFragmentBinding.inflate(LayoutInflater.from(context), this)

    private val materialButton: MaterialButton = binding.deeplinkAuthorize

    /**
     * Tints the icon in the enabled state in applyTheme, and defaults to Base7 when the attribute
     * is absent.
     */
    var foregroundThemeColor: StripeThemeColor by untilAccessed(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_stripe_foregroundThemeColor,
        StripeThemeColor.Base7
    )
    /**
     * Used for the enabled background in both modes, and for the disabled background too when
     * sameBackgroundWhenDisabled is set. Defaults to Base3.
     */
    var backgroundThemeColor: StripeThemeColor by untilAccessed(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_stripe_backgroundThemeColor,
        StripeThemeColor.Base3
    )

    /**
     * Selects which of the two background branches applyTheme takes.
     */
    private val sameBackgroundWhenDisabled = styledAttributes().getBoolean(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_stripe_sameBackgroundWhenDisabled
    )
    /**
     * Defaults to 1f, fully opaque, and is applied to the enabled state in both modes.
     */
    private val backgroundThemeColorOpacity = styledAttributes().getFloat(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_stripe_backgroundThemeColorOpacity,
        1f
    )

    init {
        // Only the inner MaterialButton is exposed to accessibility, so the wrapper is not
        // announced as a second element.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        materialButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        setIcon(
            styledAttributes().getResourceId(
                R.styleable.StripeImageButton,
                R.styleable.StripeImageButton_android_icon
            )
        )
        // Falls back to 0 when the attribute is not set.
        setIconSize(
            styledAttributes().getDimensionPixelSize(R.attr.stripe_iconSize, 0)
        )

        // The description is copied only when the attribute is present; otherwise the inner button
        // keeps whatever it already had.
        styledAttributes().getText(android.R.attr.contentDescription)?.let {
            materialButton.contentDescription = it
        }

        // -1 means no corner radius was set
        styledAttributes().getDimensionPixelSize(R.attr.stripe_cornerRadius, -1).let { cornerRadius ->
            if (cornerRadius != -1) {
                materialButton.cornerRadius = cornerRadius
            }
        }

        // Runs after the inner button has its icon, size, description and radius.
        applyDefaults()
        onInitialized()
    }

    /**
     * The base class works with the inner MaterialButton rather than with this wrapper view.
     */
    override val button: Button
        get() = getMaterialButton()

    fun getMaterialButton() = materialButton

    fun setIcon(@DrawableRes iconResourceId: Int) {
        materialButton.setIconResource(iconResourceId)
    }

    fun setIconSize(iconSize: Int) {
        materialButton.iconSize = iconSize
    }

    override fun applyTheme(theme: StripeTheme) {
        super.applyTheme(theme)

        // Enabled icons use foregroundThemeColor and disabled icons use Disabled. If the theme
        // returns null, the current tint is left unchanged.
        theme.stateTintList(
            mapOf(
                ViewState.Enabled.Default to foregroundThemeColor,
                ViewState.Disabled.Default to StripeThemeColor.Disabled
            )
        )?.let {
            materialButton.iconTint = it
        }

        // The solid color and the ripple are cleared so that only the tint list shows. The same
        // list goes on both the inner button and this view, so nothing changes visually when the
        // button is disabled.
        if (sameBackgroundWhenDisabled) {
            materialButton.setBackgroundColor(Color.TRANSPARENT)
            materialButton.rippleColor = null
            theme.stateColorList(
                mapOf(
                    ViewState.Enabled.Default to backgroundThemeColor,
                    ViewState.Disabled.Default to backgroundThemeColor
                ),
                mapOf(
                    ViewState.Enabled.Default to backgroundThemeColorOpacity,
                    ViewState.Disabled.Default to backgroundThemeColorOpacity
                )
            )?.let {
                materialButton.backgroundTintList = it
                backgroundTintList = it
            }
        } else {
            // Example: with the default opacity of 1f, the background shows backgroundThemeColor
            // at full strength when enabled, and Base9 at 30% when disabled.
            theme.stateColorList(
                mapOf(
                    ViewState.Enabled.Default to backgroundThemeColor,
                    ViewState.Disabled.Default to StripeThemeColor.Base9
                ),
                mapOf(
                    ViewState.Enabled.Default to backgroundThemeColorOpacity,
                    ViewState.Disabled.Default to 0.3f
                )
            )?.let {
                materialButton.backgroundTintList = it
            }
        }
    }
}
