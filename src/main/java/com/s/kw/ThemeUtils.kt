package com.s.kw

import android.view.View

object ThemeUtils {
    /** The theme of the nearest [ThemeLayout] above [view] that holds one. */
    fun findTheme(view: View): ComponentTheme? {
        var parent = view.parent
        while (parent != null) {
            if (parent is ThemeLayout) {
                parent.cachedStripeTheme?.let { return it }
            }
            parent = parent.parent
        }
        return null
    }

    /** [color] with its alpha replaced by [alpha] (0 to 255). */
    fun withAlpha(color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or (alpha shl 24)
}
