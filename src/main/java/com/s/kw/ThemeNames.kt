package com.s.kw

// The widgets name the palette, its roles and its states in three vocabularies; each is the same type.

/** The palette that a [ThemeLayout] hands down. */
typealias ComponentTheme = ThemeColors
typealias StripeTheme = ThemeColors

/** A role of the palette. */
typealias PaletteColor = ColorRole
typealias StripeThemeColor = ColorRole
typealias ThemeColor = ColorRole

/** A view state that a colour applies to. */
typealias ColorState = ViewState

/** The base of the widgets that the StripeListItem vocabulary names. */
typealias ThemedLayout = ThemedView
