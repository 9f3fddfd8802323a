package com.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.stripe.cots.R

/** View binding of layout stripe_header_view. */
class HeaderViewBinding private constructor(private val rootView: View) : ViewBinding {
    val textView: TextView = rootView.findViewById(R.id.textView)

    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout's views into [parent], which is the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            HeaderViewBinding(parent.also { inflater.inflate(R.layout.stripe_header_view, it) })
    }
}
