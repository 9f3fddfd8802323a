package com.sdk.components

import android.content.Context
import android.util.AttributeSet

/** A themed widget of this package: it binds the theme that a ThemeLayout applies. */
abstract class ThemedView(context: Context, attrs: AttributeSet?) : com.s.kw.ThemedView(context, attrs) {
    abstract fun bind(theme: ComponentTheme)

    override fun applyTheme(theme: ComponentTheme) = bind(theme)
}
