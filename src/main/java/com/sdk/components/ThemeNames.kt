package com.sdk.components

/** The palette, as com.s.kw holds it. */
typealias ComponentTheme = com.s.kw.ThemeColors

/** A role of the palette. */
typealias ColorToken = com.s.kw.ColorRole
