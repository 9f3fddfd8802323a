package com.jalrotra.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.stripe.cots.R
import com.stripe.databinding.inflateLayout

/** View binding of layout stripe_section_header. */
class SectionHeaderBinding private constructor(private val rootView: View) : ViewBinding {
    val title: TextView = rootView.findViewById(R.id.title)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SectionHeaderBinding(inflateLayout(inflater, R.layout.stripe_section_header, parent, attachToParent))
    }
}
