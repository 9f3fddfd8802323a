package com.s.kw

/** A view that takes the theme a [ThemeLayout] applies to its descendants. */
interface ThemeAware {
    fun applyTheme(theme: ComponentTheme)
}
