package com.s.kw

import androidx.annotation.DrawableRes

/** The rows that a [StripeListItem] shows. Read through get functions, as the item binds them. */
class ListItemModel {

    enum class SubtitlePosition { ABOVE, BELOW }

    data class Item(
        private val textInfo: TextInfo,
        private val avatar: Avatar = Avatar.None,
        private val endItem: EndItem = EndItem.None,
        private val backgroundColor: StripeThemeColor? = null,
    ) {
        fun getTextInfo() = textInfo
        fun getAvatar() = avatar
        fun getEndItem() = endItem
        fun getBackgroundColor() = backgroundColor
    }

    data class TextInfo(
        private val title: String,
        private val subtitle: String = "",
        private val subtitlePosition: SubtitlePosition = SubtitlePosition.BELOW,
        private val titleColor: StripeThemeColor = StripeThemeColor.Base8,
        private val subtitleColor: StripeThemeColor = StripeThemeColor.Base7,
        private val textAppearance: Int? = null,
    ) {
        fun getTitle() = title
        fun getSubtitle() = subtitle
        fun getSubtitlePosition() = subtitlePosition
        fun getTitleColor() = titleColor
        fun getSubtitleColor() = subtitleColor
        fun getTextAppearance() = textAppearance
    }

    data class IconInfo(
        @DrawableRes private val iconRes: Int,
        private val iconColor: StripeThemeColor = StripeThemeColor.Base7,
        private val backgroundColor: StripeThemeColor = StripeThemeColor.Base3,
    ) {
        fun getIconRes() = iconRes
        fun getIconColor() = iconColor
        fun getBackgroundColor() = backgroundColor
    }

    sealed class Avatar {
        data class Icon(private val iconInfo: IconInfo) : Avatar() {
            fun getIconInfo() = iconInfo
        }

        data object Placeholder : Avatar()
        data object None : Avatar()
    }

    sealed class EndItem {
        /** Without a primary icon the row shows an arrow. */
        data class Icons(
            private val primaryIconInfo: IconInfo? = null,
            private val secondaryIconInfo: IconInfo? = null,
            private val tertiaryIconInfo: IconInfo? = null,
        ) : EndItem() {
            fun getPrimaryIconInfo() = primaryIconInfo
            fun getSecondaryIconInfo() = secondaryIconInfo
            fun getTertiaryIconInfo() = tertiaryIconInfo
        }

        data class Text(private val text: String, private val textColor: StripeThemeColor = StripeThemeColor.Base8) : EndItem() {
            fun getText() = text
            fun getTextColor() = textColor
        }

        data class Toggle(private val checked: Boolean) : EndItem() {
            fun getChecked() = checked
        }

        data object None : EndItem()
    }
}
