package com.jalrotra.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.stripe.cots.R
import com.stripe.databinding.inflateLayout

/** View binding of layout stripe_payment_method_item. */
class PaymentMethodItemBinding private constructor(private val rootView: View) : ViewBinding {
    val icon: ImageView = rootView.findViewById(R.id.icon)
    val label: TextView = rootView.findViewById(R.id.label)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            PaymentMethodItemBinding(inflateLayout(inflater, R.layout.stripe_payment_method_item, parent, attachToParent))
    }
}
