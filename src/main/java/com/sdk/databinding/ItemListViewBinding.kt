package com.sdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.stripe.cots.R

/** View binding of layout stripe_item_list_view. */
class ItemListViewBinding private constructor(private val rootView: View) : ViewBinding {
    val recycler: RecyclerView = rootView.findViewById(R.id.recycler)

    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout's views into [parent], which is the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ItemListViewBinding(parent.also { inflater.inflate(R.layout.stripe_item_list_view, it) })
    }
}
