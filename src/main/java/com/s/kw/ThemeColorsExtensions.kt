package com.s.kw

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable

// The widgets' names for the lookups of ThemeColors.

fun ThemeColors.colorOf(role: StripeThemeColor): Int? = colorInt(role)

fun ThemeColors.colorFor(role: PaletteColor): Int? = colorInt(role)

fun ThemeColors.colorStateListOf(role: StripeThemeColor): ColorStateList? = singleColorStateList(role)

fun ThemeColors.colorStateListOf(colors: Map<ViewState, PaletteColor>): ColorStateList? = colorStateList(colors)

fun ThemeColors.stateTintList(colors: Map<ViewState, StripeThemeColor>): ColorStateList? = colorStateList(colors)

fun ThemeColors.stateColorList(colors: Map<ViewState, StripeThemeColor>, alphas: Map<ViewState, Float>): ColorStateList? =
    colorStateList(colors, alphas)

fun ThemeColors.colorStateListForStates(colors: Map<ViewState, PaletteColor>, alphas: Map<ViewState, Float>): ColorStateList? =
    colorStateList(colors, alphas)

/** The colour of [role], or null when there is no role or its value does not parse. */
fun ThemeColors.resolveColorOrNull(role: ThemeColor?): Int? = role?.let { colorInt(it) }

fun ThemeColors.resolveColor(role: ThemeColor?): Int =
    resolveColorOrNull(role) ?: throw IllegalStateException("No colour for $role in $this")

/** Pressed feedback: the darkest base at 20%. */
fun ThemeColors.rippleColors(): ColorStateList? =
    colorStateList(mapOf(ViewState.Pressed to ColorRole.DarkestBase), mapOf(ViewState.Pressed to 0.2f))

/** A ripple (a foreground or background touch feedback) takes the palette's ripple colour. */
fun Drawable?.applyThemeColors(themeColors: ThemeColors) {
    if (this is RippleDrawable) {
        themeColors.rippleColors()?.let { setColor(it) }
    }
}

/** Redraws with the colours just set. */
fun Drawable.refreshDrawable() {
    invalidateSelf()
}
