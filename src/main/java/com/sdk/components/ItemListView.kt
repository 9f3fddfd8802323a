/*
 * Shows rows of Item data in a RecyclerView, with a linear list or a grid chosen from a column
 * count read from XML attributes. setItems hands the list to ItemAdapter, whose AsyncListDiffer
 * works out the changes and publishes them as currentList, and each row is filled by
 * ItemRowBinder. bind passes a ComponentTheme to the adapter, which redraws every row when the
 * theme changes, and it also colors the divider. A row tap goes to the Item's own onClick when it
 * has one, and otherwise to the shared ItemClickListener; rows whose toggle is visible take no row
 * taps.
 */
package com.sdk.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Process
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sdk.databinding.ItemListViewBinding
import com.sdk.databinding.SubtitleBinding
import com.stripe.cots.R
import kotlin.properties.Delegates
import java.util.UUID

class ItemListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ThemedView(context, attributeSet) {
    private val binding: ItemListViewBinding
    private val adapter: ItemAdapter
    private val recycler: RecyclerView
    private val divider: DividerItemDecoration
    /**
     * Initialized before the init block runs, so both init and bind can read it; it defaults to
     * true when the attribute is absent.
     */
    private val showDividers = attributes().readBoolean(R.attr.stripe_showItemDividers, true)

    enum class SubtitleLocation {
        ABOVE,
        BELOW
    }

    /**
     * Pairs an icon resource id with the color tokens for its foreground and background.
     */
    data class IconInfo(
        val resourceID: Int,
        val iconForegroundColor: ColorToken,
        val iconBackgroundColor: ColorToken
    )

    /**
     * Both checks use data-class equality over every field, including the onClick lambda, so when
     * any field differs DiffUtil reports a removal and an insertion instead of a change.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return sameItem(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem == newItem
        }

        private fun sameItem(a: Item, b: Item): Boolean {
            return a == b
        }
    }

    /**
     * The id defaults to a fresh random UUID, so two Items built separately with the same text are
     * not equal unless they are given the same id; getItemId also derives from id.
     */
    data class Item(
        val id: String = UUID.randomUUID().toString(),
        val backgroundColorOverride: ColorToken? = null,
        val textInfo: TextInfo,
        val labelEndContent: LabelContent = LabelContent.None,
        val endInfo: EndContent = EndContent.None,
        val onClick: (() -> Unit)? = null
    ) {
        /**
         * A convenience form that builds TextInfo from the plain text, subtitle and location,
         * leaving the colors and textAppearance at the TextInfo defaults.
         */
        constructor(
            id: String = UUID.randomUUID().toString(),
            text: String = "",
            subtitle: String = "",
            subtitleLocation: SubtitleLocation = SubtitleLocation.ABOVE,
            backgroundColorOverride: ColorToken? = null,
            labelEndContent: LabelContent = LabelContent.None,
            endInfo: EndContent = EndContent.None,
            onClick: (() -> Unit)? = null
        ) : this(
            id = id,
            backgroundColorOverride = backgroundColorOverride,
            textInfo = TextInfo(text, subtitle = subtitle, subtitleLocation = subtitleLocation),
            labelEndContent = labelEndContent,
            endInfo = endInfo,
            onClick = onClick
        )
    }

    /**
     * By default the text uses Base8, the subtitle uses Base7 and sits above the text, and no text
     * appearance is set.
     */
    data class TextInfo(
        val text: String,
        val textColor: ColorToken = ColorToken.Base8,
        val subtitle: String = "",
        val subtitleColor: ColorToken = ColorToken.Base7,
        val subtitleLocation: SubtitleLocation = SubtitleLocation.ABOVE,
        val textAppearance: Int? = null
    )

    sealed class LabelContent {
        data class Icon(val iconInfo: IconInfo) : LabelContent()
        data object ProgressIndicator : LabelContent()
        data object None : LabelContent()
    }

    sealed class EndContent {
        data class Switch(val isChecked: Boolean) : EndContent()
        data object None : EndContent()
        data class Text(
            val endText: String,
            val textColor: ColorToken = ColorToken.Base8
        ) : EndContent()

        /**
         * Each of the three icon slots is optional and defaults to null.
         */
        data class Icons(
            val primaryIconInfo: IconInfo? = null,
            val secondaryIconInfo: IconInfo? = null,
            val tertiaryIconInfo: IconInfo? = null
        ) : EndContent()
    }

    /**
     * The order matters: recycler must be assigned before createLayoutManager writes its
     * layoutManager, and the divider takes its orientation from that manager.
     */
    init {
        binding = ItemListViewBinding.inflate(LayoutInflater.from(context), this)
        recycler = binding.recycler
        recycler.setHasFixedSize(attributes().readBoolean(R.attr.hasFixedSize, false))
        // Defaults to 1. For example, 3 gives a GridLayoutManager with three spans, while 1, 0 or
        // a negative value gives a vertical linear list.
        val columnCount = attributes().readInt(R.attr.columnCount, 1)
        val manager = createLayoutManager(columnCount)
        divider = DividerItemDecoration(context, manager.orientation)
        // GridLayoutManager is a subclass of LinearLayoutManager, so this check keeps dividers off
        // grids. The divider is still built so that bind can tint it without a null check.
        if (showDividers && manager !is GridLayoutManager) {
            recycler.addItemDecoration(divider)
        }

        val condensed = attributes().readBoolean(R.attr.stripe_condensed, false)
        // 0 when the attribute is unset; the adapter skips restyling rows in that case.
        val textAppearance = attributes().readResourceIdAt(R.styleable.StripeList, R.styleable.StripeList_stripe_textAppearance, 0)
        adapter = ItemAdapter(condensed, textAppearance)
        recycler.adapter = adapter

        // Set last, so the override below finds recycler assigned and copies the flag to it.
        isNestedScrollingEnabled = attributes().readBoolean(
            android.R.attr.nestedScrollingEnabled,
            true
        )
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        super.setNestedScrollingEnabled(enabled)
        // May run before the recycler has been set up
        recycler?.isNestedScrollingEnabled = isNestedScrollingEnabled
    }

    /**
     * Also installs the manager on the recycler. Calling it after construction swaps the layout
     * but does not add or remove the divider decoration.
     */
    fun createLayoutManager(columns: Int): LinearLayoutManager {
        val manager: LinearLayoutManager

        when {
            columns > 1 -> {
                manager = GridLayoutManager(context, columns)
            }
            else -> {
                manager = LinearLayoutManager(context)
            }
        }

        recycler.layoutManager = manager

        return manager
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        // A null listener is replaced with a no-op, so the adapter never holds null.
        adapter.setItemClickListener(listener ?: ItemClickListener { _, _ -> })
    }

    /**
     * Setting the adapter theme rebinds all rows only if it differs from the current one. The
     * divider is recolored with Base3's default color only when the theme resolves that token;
     * otherwise the divider keeps its drawable.
     */
    override fun bind(theme: ComponentTheme) {
        adapter.theme = theme
        if (showDividers) {
            theme.colorStateListFor(ColorToken.Base3)?.also {
                divider.setDrawable(ColorDrawable(it.defaultColor))
            }
        }
    }

    /**
     * Each assignment starts an asynchronous diff; rows change once it completes. AsyncListDiffer
     * expects the submitted list not to be mutated afterward.
     */
    fun setItems(items: List<Item>) {
        adapter.items = items
    }

    fun setItemAnimator(animator: RecyclerView.ItemAnimator?) {
        recycler.setItemAnimator(animator)
    }

    /**
     * Row taps call onItemClick and rowAction taps call onItemClickAt. A lambda cannot override
     * the default, so for lambdas both taps reach the same call.
     */
    fun interface ItemClickListener {
        fun onItemClick(item: Item, position: Int)

        fun onItemClickAt(item: Item, position: Int) {
            onItemClick(item, position)
        }
    }

    class ItemAdapter(
        private val condensed: Boolean,
        private val textAppearance: Int
    ) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        /**
         * Holds the list actually displayed; the item count, ids and binding all read currentList.
         */
        private val differ = AsyncListDiffer(this, ItemDiffCallback())
        private var itemClickListener = ItemClickListener { _, _ -> }

        init {
            // Must be set before an observer registers, which happens when init assigns the
            // adapter to the recycler.
            setHasStableIds(true)
        }

        /**
         * Keeps the latest submitted list, which can run ahead of differ.currentList while a diff
         * is pending. The click handlers index into this list.
         */
        var items by Delegates.observable(listOf<Item>()) { _, _, newValue ->
            differ.submitList(newValue)
        }

        /**
         * Compared with equals, so assigning an equal theme does no rebinding.
         */
        var theme: ComponentTheme? by Delegates.observable<ComponentTheme?>(null) { _, old, new ->
            if (old != new) {
                notifyDataSetChanged()
            }
        }

        inner class ItemViewHolder(val binding: SubtitleBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Inflated without attaching so that RecyclerView can add the view itself. The parent
             * argument makes layoutParams non-null, which the condensed sizing relies on.
             */
            constructor(condensed: Boolean, parent: ViewGroup) : this(
                SubtitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).also { binding ->
                    if (condensed) {
                        val root = binding.root
                        val params = root.layoutParams
                        params.height = parent.context.resources
                            .getDimensionPixelOffset(R.dimen.list_item_height_condensed)
                        root.layoutParams = params

                        // getDimensionPixelSize returns pixels, so COMPLEX_UNIT_PX stops the size
                        // from being scaled a second time.
                        val textSize = parent.context.resources
                            .getDimensionPixelSize(R.dimen.list_item_text_size_condensed)
                            .toFloat()
                        listOf(binding.title, binding.subtitle).forEach {
                            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                        }
                        // In condensed mode all four icons become squares of the condensed icon
                        // size.
                        listOf(
                            binding.startIcon,
                            binding.centerIcon,
                            binding.endIcon,
                            binding.badgeIcon
                        ).forEach { icon ->
                            val lp = icon.layoutParams
                            lp.width = parent.context.resources
                                .getDimensionPixelOffset(R.dimen.list_item_icon_size_condensed)
                            lp.height = parent.context.resources
                                .getDimensionPixelOffset(R.dimen.list_item_icon_size_condensed)
                            icon.layoutParams = lp
                        }
                    }
                }
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(condensed, parent)
        }

        override fun getItemId(position: Int): Long {
            // The String hashCode of id, widened to Long, so an item keeps the same id across list
            // updates as long as its id string is unchanged.
            return differ.currentList[position].id.hashCode().toLong()
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            if (textAppearance != 0) {
                applyTextStyle(holder.binding)
            }
            // Click wiring below reads the toggle visibility that this call leaves, so it must
            // follow it.
            ItemRowBinder.bind(differ.currentList[position], holder.binding, theme)

            // Holders are recycled, so every branch sets or clears each listener and clickable
            // flag left over from an earlier row.
            if (holder.binding.toggle.visibility == View.VISIBLE) {
                holder.itemView.setOnClickListener(null)
                holder.itemView.isClickable = false

                holder.binding.rowAction.setOnClickListener(null)
                holder.binding.rowAction.isClickable = false

                // The position is read when the event fires, not when the row is bound, so moves
                // after binding are followed; the handlers drop NO_POSITION.
                holder.binding.toggle.setOnCheckChangeListener { _, isChecked ->
                    onItemCheckChanged(holder.bindingAdapterPosition, isChecked)
                }
            } else {
                holder.itemView.isClickable = true
                holder.itemView.setOnClickListener {
                    onItemSelected(holder.bindingAdapterPosition)
                }

                holder.binding.rowAction.isClickable = true
                holder.binding.rowAction.setOnClickListener {
                    onItemInfoClicked(holder.bindingAdapterPosition)
                }
                // Cleared so that a recycled toggle does not report changes for this row.
                holder.binding.toggle.setOnCheckChangeListener(null)
            }
        }

        override fun getItemCount(): Int {
            return differ.currentList.size
        }

        companion object {
            var startTime = 0
            var counter = 0

            fun nextStartTime(): Int {
                val offset = counter % 7407747
                counter++
                if (offset == 0) {
                    startTime = Process.getStartElapsedRealtime().toInt()
                }
                return startTime
            }
        }

        fun onItemInfoClicked(position: Int) {
            // Guards against NO_POSITION (-1) and against a position beyond the latest items list.
            if (position != RecyclerView.NO_POSITION && position < items.size) {
                itemClickListener.onItemClickAt(items[position], position)
            }
        }

        fun onItemSelected(position: Int) {
            if (position != RecyclerView.NO_POSITION && position < items.size) {
                val item = items[position]
                val onClick = item.onClick
                // An Item's own onClick takes precedence, and the shared listener is called only
                // when it is null.
                when (onClick) {
                    null -> {
                        itemClickListener.onItemClick(item, position)
                    }
                    else -> onClick()
                }
            }
        }

        fun onItemCheckChanged(position: Int, isChecked: Boolean) {
            if (position != RecyclerView.NO_POSITION && position < items.size) {
                // Switch changes are not forwarded to the listener
            }
        }

        fun setItemClickListener(listener: ItemClickListener) {
            itemClickListener = listener
        }

        /**
         * A text appearance can set a text size, so in condensed mode the condensed size is
         * applied again afterward to take precedence.
         */
        private fun applyTextStyle(binding: SubtitleBinding) {
            listOf(binding.title, binding.subtitle).forEach {
                TextViewCompat.setTextAppearance(it, textAppearance)
            }
            if (condensed) {
                val textSize = binding.root.context.resources
                    .getDimensionPixelSize(R.dimen.list_item_text_size_condensed)
                    .toFloat()
                listOf(binding.title, binding.subtitle).forEach {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
            }
        }

    }
}
