package com.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R

/** View binding of layout stripe_text_button. */
class TextButtonBinding private constructor(private val rootView: View) : ViewBinding {
    val button: MaterialButton = rootView.findViewById(R.id.button)

    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout's views into [parent], which is the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            TextButtonBinding(parent.also { inflater.inflate(R.layout.stripe_text_button, it) })
    }
}
