package com.s.kw

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/**
 * Base of the SDK's themed widgets: a FrameLayout that reads its attributes through
 * [attributes] and takes the theme of the [ThemeLayout] above it. A themed property re-themes the
 * view when it changes.
 */
abstract class ThemedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ThemeAware {

    private val attributeReader = AttributeReader(context, attrs)

    fun attributes(): AttributeReader = attributeReader

    fun styledAttributes(): AttributeReader = attributeReader

    /** Applies the theme of the [ThemeLayout] above, if there is one. */
    protected fun reapplyTheme() {
        ThemeUtils.findTheme(this)?.let { applyTheme(it) }
    }

    /** Construction is done: the view takes the theme that is already there. */
    protected fun onInitialized() = reapplyTheme()

    protected fun booleanProperty(initial: Boolean): ReadWriteProperty<Any?, Boolean> =
        Delegates.observable(initial) { _, old, new -> if (old != new) reapplyTheme() }

    /** A palette role from the styleable entry, or [default]; setting it re-themes the view. */
    @Suppress("FunctionName")
    protected fun ThemeColor(styleable: IntArray, index: Int, default: PaletteColor): ReadWriteProperty<Any?, PaletteColor> =
        Delegates.observable(attributeReader.getPaletteColor(styleable, index) ?: default) { _, old, new ->
            if (old != new) reapplyTheme()
        }

    /** The attribute's role holds until the property is set. */
    protected fun untilAccessed(styleable: IntArray, index: Int, default: StripeThemeColor) = ThemeColor(styleable, index, default)
}
