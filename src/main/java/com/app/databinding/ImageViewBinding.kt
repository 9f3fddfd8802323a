package com.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.stripe.cots.R

/** View binding of layout stripe_image_view. */
class ImageViewBinding private constructor(private val rootView: View) : ViewBinding {
    val image: ImageView = rootView.findViewById(R.id.image)

    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout's views into [parent], which is the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ImageViewBinding(parent.also { inflater.inflate(R.layout.stripe_image_view, it) })
    }
}
