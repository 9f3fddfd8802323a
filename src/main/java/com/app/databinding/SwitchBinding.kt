package com.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.materialswitch.MaterialSwitch
import com.stripe.cots.R

/** View binding of layout stripe_switch. */
class SwitchBinding private constructor(private val rootView: View) : ViewBinding {
    val switchView: MaterialSwitch = rootView.findViewById(R.id.switchView)

    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout's views into [parent], which is the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            SwitchBinding(parent.also { inflater.inflate(R.layout.stripe_switch, it) })
    }
}
