/*
 * A theme-aware Material button that reads its icon, alignment, text appearance and spacing from
 * XML and theme attributes once, at construction. Palette colors are resolved into nullable fields
 * and kept until applyTheme turns them into concrete color state lists. Because of this, a new
 * theme recolors the button without rereading XML. setPressedState pairs a short scale animation
 * with disabling the button, and detaching from the window calls cancelAnimation.
 */
package com.s.kw

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.widget.TextViewCompat
import com.app.databinding.TextButtonBinding
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R

/**
 * Text button with theme-aware styling support.
 */
internal class TextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ButtonBase(context, attrs), AnimatedButton {

    override var currentAnimator: ValueAnimator? = null

    // View binding
    private val binding = TextButtonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Exposes the inner MaterialButton inflated into this view; all styling below targets it.
     */
    override val button: MaterialButton = binding.button

    // Theme color attributes
    private val backgroundThemeColor: PaletteColor? = attributes().getPaletteColor(
        R.styleable.StripeTextButton,
        R.styleable.StripeTextButton_stripe_backgroundThemeColor
    )

    private val textThemeColor: PaletteColor? = attributes().getPaletteColor(
        R.styleable.StripeTextButton,
        R.styleable.StripeTextButton_stripe_textThemeColor
    )

    private val strokeThemeColor: PaletteColor? = attributes().getPaletteColor(
        R.styleable.StripeTextButton,
        R.styleable.StripeTextButton_stripe_strokeThemeColor
    )

    // Theme style attributes
    private val strokeWidth: Int = attributes().getDimensionPixelSize(
        R.attr.stripe_textButtonStrokeWidth,
        0
    )

    /**
     * applyDefaults runs first, so the attribute values applied below take precedence over
     * anything it sets on the same properties.
     */
    init {
        applyDefaults()
        enableExternalLinkAnimation()

        setIcon(attributes().getStyleableDrawableRes(
            R.styleable.StripeTextButton,
            R.styleable.StripeTextButton_android_icon
        ))

        button.textAlignment = attributes().getStyleableInteger(
            R.styleable.StripeTextButton,
            R.styleable.StripeTextButton_android_textAlignment
        )

        // A style resource of 0 means no text appearance was given, so the button keeps its
        // current appearance.
        attributes().getStyleableStyleRes(
            R.styleable.StripeTextButton,
            R.styleable.StripeTextButton_stripe_textAppearance
        ).takeIf { it != 0 }?.let { textAppearance ->
            TextViewCompat.setTextAppearance(button, textAppearance)
        }

        // Apply styles from theme
        attributes().getDimensionPixelSize(R.attr.stripe_cornerRadius, -1)
            .takeIf { it != -1 }
            ?.let { button.cornerRadius = it }

        // Padding falls back to 0, so without the theme attribute the inner button's padding is
        // reset to zero on all four sides.
        attributes().getDimensionPixelSize(android.R.attr.padding, 0).let { padding ->
            button.setPadding(padding, padding, padding, padding)
        }

        // Icon padding likewise falls back to 0 when the theme does not define it.
        attributes().getDimensionPixelSize(R.attr.stripe_iconPadding, 0)
            .let { button.iconPadding = it }
    }

    fun setIcon(iconResourceId: Int) {
        button.setIconResource(iconResourceId)
    }

    /**
     * Handles the visual feedback when the button is pressed or released.
     */
    fun setPressedState(isPressed: Boolean) {
        button.isPressed = isPressed
        // Pressing disables the button and shrinks it to 95% over 150 ms. Releasing re-enables it
        // and scales it back to full size, so the button refuses input while it shows as pressed.
        if (isPressed) {
            button.isEnabled = false
            button.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(150)
                .start()
        } else {
            button.isEnabled = true
            button.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(150)
                .start()
        }
    }

    /**
     * The base theming runs first; each color below is applied only when the theme can resolve it,
     * otherwise the previous value stays.
     */
    override fun applyTheme(theme: ComponentTheme) {
        super.applyTheme(theme)

        // Handle background color if specified
        backgroundThemeColor?.let { backgroundColor ->
            button.setBackgroundColor(0)
            // Clearing the solid background and the ripple leaves the tint list as the only source
            // of background color.
            button.rippleColor = null

            // Both states use the same palette color and differ only in alpha: 1 when enabled, 0.6
            // when disabled, so a disabled button shows a faded background.
            theme.colorStateListForStates(
                mapOf(
                    ViewState.Enabled to backgroundColor,
                    ViewState.Disabled to backgroundColor
                ),
                mapOf(
                    ViewState.Enabled to 1f,
                    ViewState.Disabled to 0.6f
                )
            )?.let { colorStateList ->
                setBackgroundTintList(colorStateList)
                // The tint is set on this outer view and on the inner button alike.
                button.backgroundTintList = colorStateList
            }
        }

        // Handle text and icon color
        val textColorStateList = if (textThemeColor != null) {
            // A configured text color follows the same alpha scheme of 1 enabled and 0.6 disabled.
            theme.colorStateListForStates(
                mapOf(
                    ViewState.Enabled to textThemeColor,
                    ViewState.Disabled to textThemeColor
                ),
                mapOf(
                    ViewState.Enabled to 1f,
                    ViewState.Disabled to 0.6f
                )
            )
        } else {
            // Without a configured text color, the text uses Secondary when enabled and Base6 when
            // disabled.
            theme.colorStateListOf(
                mapOf(
                    ViewState.Enabled to PaletteColor.Secondary,
                    ViewState.Disabled to PaletteColor.Base6
                )
            )
        }

        textColorStateList?.let { colorStateList ->
            button.apply {
                // Apply same color for both text and icon
                setTextColor(colorStateList)
                // The icon is tinted with the same list, so it always matches the text color.
                iconTint = colorStateList
            }
        }

        // Handle stroke color
        strokeThemeColor?.let { strokeColor ->
            theme.colorStateListFor(strokeColor)?.let { colorStateList ->
                button.strokeColor = colorStateList
            }
        }

        // Stroke width is applied on every theme pass, even when no stroke color is set; it is 0
        // when the theme attribute is absent.
        button.strokeWidth = strokeWidth
    }

    /**
     * Cancelling on detach keeps a running animation from continuing after the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }
}
