package com.sdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.s.kw.ThemedSwitch
import com.stripe.cots.R
import com.stripe.databinding.inflateLayout

/** View binding of layout stripe_item_list_row (an ItemListView row). */
class SubtitleBinding private constructor(private val rootView: View) : ViewBinding {
    val title: TextView = rootView.findViewById(R.id.title)
    val subtitle: TextView = rootView.findViewById(R.id.subtitle)
    val badgeIcon: ImageView = rootView.findViewById(R.id.badgeIcon)
    val labelProgress: ProgressBar = rootView.findViewById(R.id.labelProgress)
    val rowAction: LinearLayout = rootView.findViewById(R.id.rowAction)
    val endText: TextView = rootView.findViewById(R.id.endText)
    val startIcon: ImageView = rootView.findViewById(R.id.startIcon)
    val centerIcon: ImageView = rootView.findViewById(R.id.centerIcon)
    val endIcon: ImageView = rootView.findViewById(R.id.endIcon)
    internal val toggle: ThemedSwitch = rootView.findViewById(R.id.toggle)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SubtitleBinding(inflateLayout(inflater, R.layout.stripe_item_list_row, parent, attachToParent))
    }
}
