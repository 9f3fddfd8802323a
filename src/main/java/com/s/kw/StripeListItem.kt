/*
 * Shows one list row built from a ListItemModel.Item. The row has a title, a subtitle placed above
 * or below it, an optional avatar, and one end element: icons, text, a toggle or nothing. The row
 * stays hidden until setItem receives a non-null item. The item and the theme are stored
 * separately, and the companion's bind runs whenever either one changes while an item is present,
 * using the last applied theme. Click and toggle callbacks read the stored item when the event
 * fires, so they always report the row's current item.
 */
package com.s.kw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.stripe.cots.R
import com.stripe.databinding.SubtitleBinding

class StripeListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedLayout(context, attrs) {

    /**
     * May be null; when it is not, applyTheme resolves it through the theme and paints this view's
     * background with it.
     */
    private val backgroundThemeColor = styledAttributes().getThemeColor(
        R.styleable.StripeListItem,
        R.styleable.StripeListItem_stripe_backgroundThemeColor
    )

    /**
     * Inflates the row layout and attaches it to this view.
     */
    private val binding = SubtitleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last value passed to setItem. The click and toggle callbacks read it at event time, not when
     * the callbacks are registered.
     */
    private var item: ListItemModel.Item? = null
    /**
     * Stays null until applyTheme is called. A bind before then skips every theme-derived color,
     * drawable and tint, leaving those views as they were.
     */
    private var theme: StripeTheme? = null

    init {
        visibility = View.GONE
    }

    fun setItem(item: ListItemModel.Item?) {
        // An item equal to the current one does nothing, so repeated calls with the same data do
        // not rebind. A theme change still rebinds through applyTheme.
        if (this.item == item) {
            return
        }
        this.item = item
        // A null item hides the row but leaves the child views as last bound.
        visibility = if (item == null) View.GONE else View.VISIBLE
        item?.let { bind(it, binding, theme) }
    }

    override fun applyTheme(theme: StripeTheme) {
        this.theme = theme
        // If the attribute is unset or the theme cannot resolve the color, the background stays as
        // it was.
        backgroundThemeColor?.let { theme.colorOf(it) }?.let {
            setBackgroundColor(it)
        }

        // Rebinds so that text, icon and background colors follow the new theme.
        item?.let { bind(it, binding, this.theme) }
    }

    fun setItemClickListener(
        onRowClickListener: ((ListItemModel.Item?) -> Unit)?,
        onEndItemClickListener: ((ListItemModel.Item?) -> Unit)?,
        onCheckedChangeListener: ((ListItemModel.Item?, Boolean) -> Unit)?
    ) {
        // A null listener clears the click handler. isClickable is then set explicitly, because
        // setOnClickListener(null) does not turn clickability back off after a non-null listener
        // has made the view clickable.
        binding.root.setOnClickListener(
            onRowClickListener?.let { l ->
                OnClickListener {
                    l(item)
                }
            }
        )
        binding.root.isClickable = onRowClickListener != null

        binding.endItemContainer.setOnClickListener(
            onEndItemClickListener?.let { l ->
                OnClickListener {
                    l(item)
                }
            }
        )
        binding.endItemContainer.isClickable = onEndItemClickListener != null

        // The toggle callback receives the stored item plus the new checked state; a null listener
        // is passed through as null.
        binding.endSwitch.setOnCheckChangeListener(
            onCheckedChangeListener?.let { l ->
                CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    l(item, isChecked)
                }
            }
        )
    }

    companion object {
        /**
         * The text appearance is applied before the theme color, so the theme color wins over any
         * color the appearance defines. An empty title hides the title view.
         */
        private fun SubtitleBinding.bindText(textInfo: ListItemModel.TextInfo, theme: StripeTheme?) {
            title.also { view ->
                view.visibility = if (textInfo.getTitle().isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                view.text = textInfo.getTitle()
                textInfo.getTextAppearance()?.let { textAppearance ->
                    TextViewCompat.setTextAppearance(view, textAppearance)
                }
                theme?.colorOf(textInfo.getTitleColor())?.let {
                    view.setTextColor(it)
                }
            }

            // The view for the chosen position is picked and the other one is hidden. The picked
            // view is then shown only when the subtitle is non-empty, so an empty subtitle hides
            // both.
            when (textInfo.getSubtitlePosition()) {
                ListItemModel.SubtitlePosition.ABOVE -> {
                    subtitleBelow.visibility = View.GONE
                    subtitleAbove
                }
                ListItemModel.SubtitlePosition.BELOW -> {
                    subtitleAbove.visibility = View.GONE
                    subtitleBelow
                }
            }.also { view ->
                view.visibility = if (textInfo.getSubtitle().isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                view.text = textInfo.getSubtitle()
                theme?.colorOf(textInfo.getSubtitleColor())?.let {
                    view.setTextColor(it)
                }
            }
        }

        /**
         * A null iconInfo hides the view. Otherwise the image tint list is cleared before the new
         * resource is set, so a tint left from the Base7 arrow fallback in bind does not color
         * this icon. The icon and background colors are then passed to tintLayers, and both are
         * null when there is no theme.
         */
        private fun bindIcon(view: ImageView, iconInfo: ListItemModel.IconInfo?, theme: StripeTheme?) {
            view.visibility = if (iconInfo == null) View.GONE else View.VISIBLE

            if (iconInfo != null) {
                ImageViewCompat.setImageTintList(view, null)
                view.setImageResource(iconInfo.getIconRes())
                view.tintLayers(
                    theme?.colorOf(iconInfo.getIconColor()),
                    theme?.colorOf(iconInfo.getBackgroundColor())
                )
            }
        }

        /**
         * Binds every part of the row from the item. Any child view not touched in a branch keeps
         * its previous state, which is why each branch explicitly sets the visibility of all the
         * views it concerns.
         */
        fun bind(item: ListItemModel.Item, binding: SubtitleBinding, theme: StripeTheme?) {
            // Without a resolvable item background, use the default state background
            val backgroundColor = item.getBackgroundColor()?.let { theme?.colorOf(it) }
            // With a null theme, backgroundColor is null and stateListDrawable is never reached,
            // so the root background is left unchanged.
            if (backgroundColor == null) {
                theme?.stateListDrawable(
                    mapOf(
                        ViewState.Normal.Default to StripeThemeColor.Base3,
                        ViewState.Pressed.Default to StripeThemeColor.Base1
                    ),
                    mapOf(
                        ViewState.Pressed.Default to 0f
                    )
                )?.let {
                    binding.root.background = it
                }
            } else {
                binding.root.setBackgroundColor(backgroundColor)
            }

            binding.bindText(item.getTextInfo(), theme)

            // The end text color is reset to Base8 on every bind; only a Text end item overrides
            // it below.
            theme?.colorOf(StripeThemeColor.Base8)?.let {
                binding.endText.setTextColor(it)
            }

            // Icon shows the icon and hides the placeholder, Placeholder shows only the
            // placeholder, and None hides both.
            when (val avatar = item.getAvatar()) {
                is ListItemModel.Avatar.Icon -> {
                    bindIcon(binding.avatarIcon, avatar.getIconInfo(), theme)
                    binding.avatarPlaceholder.visibility = View.GONE
                }
                is ListItemModel.Avatar.Placeholder -> {
                    bindIcon(binding.avatarIcon, null, theme)
                    binding.avatarPlaceholder.visibility = View.VISIBLE
                }
                is ListItemModel.Avatar.None -> {
                    bindIcon(binding.avatarIcon, null, theme)
                    binding.avatarPlaceholder.visibility = View.GONE
                }
            }

            when (val state = item.getEndItem()) {
                is ListItemModel.EndItem.Icons -> {
                    binding.endIcons.visibility = View.VISIBLE
                    binding.endText.visibility = View.GONE
                    binding.endSwitch.visibility = View.GONE

                    // Without a primary icon, the row arrow drawable is shown tinted with Base7.
                    state.getPrimaryIconInfo()?.let { iconInfo ->
                        bindIcon(binding.primaryEndIcon, iconInfo, theme)
                    } ?: run {
                        ImageViewCompat.setImageTintList(
                            binding.primaryEndIcon,
                            theme?.colorStateListOf(
                                StripeThemeColor.Base7
                            )
                        )
                        binding.primaryEndIcon.setImageResource(R.drawable.list_item_arrow)
                    }

                    // The secondary and tertiary icons are hidden when their info is null.
                    bindIcon(binding.secondaryEndIcon, state.getSecondaryIconInfo(), theme)
                    bindIcon(binding.tertiaryEndIcon, state.getTertiaryIconInfo(), theme)
                }
                is ListItemModel.EndItem.Text -> {
                    binding.endIcons.visibility = View.GONE
                    binding.endSwitch.visibility = View.GONE

                    binding.endText.visibility = View.VISIBLE
                    binding.endText.text = state.getText()

                    theme?.colorOf(state.getTextColor())?.let {
                        binding.endText.setTextColor(it)
                    }
                }
                is ListItemModel.EndItem.None -> {
                    binding.endIcons.visibility = View.GONE
                    binding.endText.visibility = View.GONE
                    binding.endSwitch.visibility = View.GONE
                }
                is ListItemModel.EndItem.Toggle -> {
                    binding.endIcons.visibility = View.GONE
                    binding.endText.visibility = View.GONE
                    binding.endSwitch.visibility = View.VISIBLE
                    binding.endSwitch.setChecked(state.getChecked())
                }
            }
        }
    }
}
