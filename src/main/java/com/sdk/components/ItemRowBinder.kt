package com.sdk.components

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.s.kw.tintLayers
import com.sdk.databinding.SubtitleBinding

/** Shows an [ItemListView.Item] in a row of the list, in the colours of [ComponentTheme] when one is applied. */
internal object ItemRowBinder {

    fun bind(item: ItemListView.Item, binding: SubtitleBinding, theme: ComponentTheme?) {
        bindText(item.textInfo, binding, theme)
        // A recycled row drops the override of the item it showed before.
        val background = item.backgroundColorOverride?.let { theme?.colorInt(it) }
        if (background != null) binding.root.setBackgroundColor(background) else binding.root.background = null

        val label = item.labelEndContent
        bindIcon(binding.badgeIcon, (label as? ItemListView.LabelContent.Icon)?.iconInfo, theme)
        binding.labelProgress.isVisible = label == ItemListView.LabelContent.ProgressIndicator

        val end = item.endInfo
        binding.toggle.isVisible = end is ItemListView.EndContent.Switch
        binding.endText.isVisible = end is ItemListView.EndContent.Text
        val icons = end as? ItemListView.EndContent.Icons
        // Primary at the end of the row, tertiary first.
        bindIcon(binding.endIcon, icons?.primaryIconInfo, theme)
        bindIcon(binding.centerIcon, icons?.secondaryIconInfo, theme)
        bindIcon(binding.startIcon, icons?.tertiaryIconInfo, theme)
        when (end) {
            is ItemListView.EndContent.Switch -> {
                binding.toggle.setChecked(end.isChecked)
                theme?.let { binding.toggle.applyTheme(it) }
            }
            is ItemListView.EndContent.Text -> {
                binding.endText.text = end.endText
                theme?.colorInt(end.textColor)?.let { binding.endText.setTextColor(it) }
            }
            else -> Unit
        }
    }

    private fun bindText(info: ItemListView.TextInfo, binding: SubtitleBinding, theme: ComponentTheme?) {
        info.textAppearance?.let { appearance ->
            listOf(binding.title, binding.subtitle).forEach { TextViewCompat.setTextAppearance(it, appearance) }
        }
        binding.title.text = info.text
        theme?.colorInt(info.textColor)?.let { binding.title.setTextColor(it) }

        binding.subtitle.text = info.subtitle
        binding.subtitle.isVisible = info.subtitle.isNotEmpty()
        theme?.colorInt(info.subtitleColor)?.let { binding.subtitle.setTextColor(it) }
        // The subtitle sits above or below the label in the row's text column.
        val texts = binding.subtitle.parent as ViewGroup
        texts.removeView(binding.subtitle)
        texts.addView(binding.subtitle, if (info.subtitleLocation == ItemListView.SubtitleLocation.ABOVE) 0 else texts.childCount)
    }

    private fun bindIcon(view: ImageView, info: ItemListView.IconInfo?, theme: ComponentTheme?) {
        view.visibility = if (info == null) View.GONE else View.VISIBLE
        if (info != null) {
            view.setImageResource(info.resourceID)
            view.tintLayers(theme?.colorInt(info.iconForegroundColor), theme?.colorInt(info.iconBackgroundColor))
        }
    }
}
