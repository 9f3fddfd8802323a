/*
 * Property delegate that reapplies a view's current theme colors when the value changes; equal
 * assignments, or a view without theme colors, do nothing.
 */
package com.s.kw

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ThemeColorObserver<Value>(
    initialValue: Value,
    private val view: ThemeAwareLayout,
) : ObservableProperty<Value>(
    initialValue
) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Value,
        newValue: Value
    ) {
        if (oldValue != newValue) {
            view.currentThemeColors()?.let {
                view.applyColors(it)
            }
        }
    }
}
