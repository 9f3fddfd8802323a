package com.s.kw

import android.content.Context
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment

/** A palette whose roles all differ, and a Material-themed context for the widgets. */
internal object Palette {
    val colors = ThemeColors(
        accentColor = "#FF000001", primaryColor = "#FF000002", secondaryColor = "#FF000003",
        disabledColor = "#FF000004", successColor = "#FF000005", warningColor = "#FF000006",
        criticalColor = "#FF000007", base1Color = "#FFFFFFF1", base2Color = "#FF000012",
        base3Color = "#FF000013", base4Color = "#FF000014", base5Color = "#FF000015",
        base6Color = "#FF000016", base7Color = "#FF000017", base8Color = "#FF000018",
        base9Color = "#FF000019", secondaryButtonBackgroundColor = "#FF000020",
    )

    fun context(): Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_Material3_Light)
}
