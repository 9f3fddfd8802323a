/*
 * A switch wrapper that forwards checked state, check and click listeners, and enabled state to an
 * inner Material switch. Its track and thumb are colored from the theme.
 */
package com.s.kw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.app.databinding.SwitchBinding

/**
 * Switch component styled with the component theme.
 */
internal class ThemedSwitch(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedView(context, attrs) {

    // View binding
    private val binding = SwitchBinding.inflate(LayoutInflater.from(context), this)
    private val materialSwitch = binding.switchView

    init {
        // This goes through the overridden setEnabled, so the inner switch is dimmed at
        // construction when android:enabled is false; the attribute defaults to true.
        isEnabled = attributes().getBoolean(android.R.attr.enabled, true)
    }

    /**
     * Sets the checked state
     */
    fun setChecked(value: Boolean) {
        materialSwitch.isChecked = value
    }

    /**
     * Sets a custom listener for check change events
     */
    fun setOnCheckChangeListener(onCheckChangedListener: CompoundButton.OnCheckedChangeListener?) {
        materialSwitch.setOnCheckedChangeListener(onCheckChangedListener)
    }

    /**
     * Clicks are registered on the inner switch, so taps on it are reported there rather than on
     * this outer view.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        materialSwitch.setOnClickListener(onClickListener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        materialSwitch.isEnabled = enabled
        // A disabled switch is drawn at half opacity in addition to refusing input.
        materialSwitch.alpha = if (enabled) 1.0f else 0.5f
    }

    override fun applyTheme(theme: ComponentTheme) {
        // The track uses Primary when checked and Disabled when unchecked; the thumb below gets a
        // single LightestBase color for every state.
        theme.colorStateListOf(
            mapOf(
                ViewState.Checked to PaletteColor.Primary,
                ViewState.Unchecked to PaletteColor.Disabled
            )
        )?.let { trackColor ->
            materialSwitch.trackTintList = trackColor
        }

        theme.colorStateListFor(PaletteColor.LightestBase)?.let { thumbColor ->
            materialSwitch.thumbTintList = thumbColor
        }
    }

    private companion object
}
