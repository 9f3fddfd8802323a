package com.stripe.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R

/** View binding of layout stripe_image_button (the button of StripeImageButton). */
class brPaneReauthDialogFragmentBinding private constructor(private val rootView: View) : ViewBinding {
    val deeplinkAuthorize: MaterialButton = rootView.findViewById(R.id.deeplinkAuthorize)

    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout's views into [parent], which is the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            brPaneReauthDialogFragmentBinding(parent.also { inflater.inflate(R.layout.stripe_image_button, it) })
    }
}
