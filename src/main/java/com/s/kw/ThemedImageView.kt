/*
 * An image view that tints its inner ImageView's foreground and background layers with palette
 * colors taken from the theme. Attributes supply the source image, scale type, accessibility
 * setting and content description at construction. applyTheme converts the two palette properties
 * into concrete colors and stores them. Both applyTheme and setImageResource call
 * applyThemeColors, so a newly set image is tinted with the last resolved colors. Each layer is
 * tinted only while its allow flag is true.
 */
package com.s.kw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.app.databinding.ImageViewBinding
import com.stripe.cots.R

internal class ThemedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedView(context, attrs) {

    /**
     * Stays null until applyTheme runs, or whenever the theme cannot resolve the palette entry;
     * null is then passed on to the tinting call.
     */
    private var foregroundColor: Int? = null
    private var backgroundColor: Int? = null

    private val binding = ImageViewBinding.inflate(LayoutInflater.from(context), this)
    private val imageView = binding.image
    private val initialContentDescription = attributes().getText(android.R.attr.contentDescription)

    var foregroundThemeColor by ThemeColor(
        R.styleable.StripeImageView,
        R.styleable.StripeImageView_stripe_foregroundThemeColor,
        PaletteColor.Base7
    )

    var backgroundThemeColor by ThemeColor(
        R.styleable.StripeImageView,
        R.styleable.StripeImageView_stripe_backgroundThemeColor,
        PaletteColor.Base3
    )

    var allowForegroundTheming by booleanProperty(true)
    var allowBackgroundTheming by booleanProperty(true)

    init {
        // The outer view is hidden from accessibility so the inner image alone carries the
        // description; the inner image defaults to YES unless the attribute overrides it.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        imageView.importantForAccessibility = attributes().getStyleableInt(
            R.styleable.StripeImageView,
            R.styleable.StripeImageView_android_importantForAccessibility,
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        )

        setImageResource(attributes().getResourceId(android.R.attr.src))
        setContentDescription(initialContentDescription)
        // A value of -1 means the attribute is absent. Otherwise the value indexes
        // ScaleType.entries, so the XML enum order must match the enum's declaration order, e.g. 0
        // maps to MATRIX.
        val scaleTypeAttr = attributes().getInt(android.R.attr.scaleType, -1)
        if (scaleTypeAttr != -1) {
            imageView.scaleType = ImageView.ScaleType.entries[scaleTypeAttr]
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // During init the view is not yet laid out, so setContentDescription only queued the
        // description; this sets it directly once inflation finishes.
        imageView.contentDescription = initialContentDescription
    }

    fun setImageResource(imageResId: Int) {
        imageView.setImageResource(imageResId)
        applyThemeColors()
    }

    // The description is moved to the inner image view at once when already laid out, otherwise
    // once the next layout pass happens.
    override fun setContentDescription(contentDescription: CharSequence?) {
        // The description is set directly only when a layout has completed and none is pending;
        // otherwise it waits for the next layout.
        if (isLaidOut && !isLayoutRequested) {
            imageView.contentDescription = contentDescription
            return
        }
        doOnNextLayout { imageView.contentDescription = contentDescription }
    }

    override fun applyTheme(theme: ComponentTheme) {
        foregroundColor = theme.colorFor(foregroundThemeColor)
        backgroundColor = theme.colorFor(backgroundThemeColor)
        applyThemeColors()
    }

    private fun applyThemeColors() {
        ImageTinting.tintLayers(
            imageView,
            foregroundColor.takeIf { allowForegroundTheming },
            backgroundColor.takeIf { allowBackgroundTheming }
        )
    }

    private inline fun View.doOnNextLayout(
        crossinline action: (view: View) -> Unit
    ) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself before running the action, so the action fires
                // exactly once.
                view.removeOnLayoutChangeListener(this)
                action(view)
            }
        })
    }

    private companion object
}
