package com.s.kw

import android.content.Context
import android.util.AttributeSet
import kotlin.properties.ReadWriteProperty

/** A themed widget that paints itself from the palette in [applyColors]. */
abstract class ThemeAwareLayout(context: Context, attrs: AttributeSet?) : ThemedView(context, attrs) {

    private var themeColors: ThemeColors? = null

    abstract fun applyColors(themeColors: ThemeColors)

    override fun applyTheme(theme: ComponentTheme) {
        themeColors = theme
        applyColors(theme)
    }

    /** The palette applied last, or null before the first. */
    fun currentThemeColors(): ThemeColors? = themeColors

    fun findThemeColors(): ThemeColors? = themeColors ?: ThemeUtils.findTheme(this)

    /** A role from the styleable entry, or [default]; a new value repaints the view. */
    protected fun themeColorDelegate(styleable: IntArray, index: Int, default: ThemeColor): ReadWriteProperty<Any?, ThemeColor?> =
        ThemeColorObserver<ThemeColor?>(attributes().readStyledThemeColor(styleable, index, default), this)
}
