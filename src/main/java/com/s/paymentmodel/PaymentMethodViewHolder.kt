package com.s.paymentmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalrotra.databinding.PaymentMethodItemBinding
import com.jalrotra.databinding.SectionHeaderBinding

internal sealed class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** Shows a payment method's label and icon, in its colour. */
internal class PaymentMethodItemViewHolder(private val binding: PaymentMethodItemBinding) :
    PaymentMethodViewHolder(binding.root) {

    fun bind(item: PaymentMethodItem) {
        val context = binding.root.context
        binding.label.text = item.display.resolveLabel(context)
        binding.label.setTextColor(item.display.resolveColor(context))
        binding.icon.setImageIcon(item.display.resolveIcon(context))
    }
}

internal class SectionHeaderViewHolder(private val binding: SectionHeaderBinding) :
    PaymentMethodViewHolder(binding.root) {

    fun bind(item: PaymentMethodSectionHeaderItem) {
        binding.title.text = item.text.resolve(binding.root.context)
    }
}
