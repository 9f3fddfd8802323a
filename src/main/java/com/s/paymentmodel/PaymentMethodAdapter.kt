/*
 * Renders a mixed list of payment-method rows and section headers. getItemViewType maps each
 * item's class to code 0 or 1, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the item back to that class. Clicks on method rows go through
 * notifyItemClicked, which passes the item's payment method type to onItemClick.
 */
package com.s.paymentmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrotra.databinding.PaymentMethodItemBinding
import com.jalrotra.databinding.SectionHeaderBinding
import com.stripe.stripeterminal.external.models.PaymentMethodType

private class PaymentMethodAdapter(
    private val items: List<PaymentMethodListItem>,
    private val onItemClick: (PaymentMethodType) -> Unit
) : RecyclerView.Adapter<PaymentMethodViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentMethodViewHolder = when (viewType) {
        // Codes 0 and 1 must stay in step with getItemViewType, or a holder gets bound to the
        // wrong item class.
        0 -> {
            // The listener is set once per holder and reads the position at click time, so a
            // recycled holder reports its current item.
            PaymentMethodItemViewHolder(
                PaymentMethodItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).also { vh ->
                vh.itemView.setOnClickListener { notifyItemClicked(vh.bindingAdapterPosition) }
            }
        }
        1 -> {
            SectionHeaderViewHolder(
                SectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        else -> {
            // Any other code makes error throw an IllegalStateException.
            error("Invalid view type: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is PaymentMethodItem -> 0
            is PaymentMethodSectionHeaderItem -> 1
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: PaymentMethodViewHolder,
        position: Int
    ) = when (holder) {
        is SectionHeaderViewHolder -> {
            // The cast holds because this holder type was chosen from this position's item class.
            holder.bind(items[position] as PaymentMethodSectionHeaderItem)
        }
        is PaymentMethodItemViewHolder -> {
            holder.bind(items[position] as PaymentMethodItem)
        }
    }

    fun notifyItemClicked(position: Int) {
        // -1 is RecyclerView's no-position value, seen when the holder is no longer bound; the
        // size check drops positions past the end of the list.
        if (position == -1 || position >= items.size) {
            return
        }
        (items[position] as? PaymentMethodItem)?.let {
            // Header rows fail the safe cast above, so clicking them does nothing.
            onItemClick(it.paymentMethodType)
        }
    }

    companion object
}
