package com.stripe.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.s.kw.ThemedSwitch
import com.stripe.cots.R

/** View binding of layout stripe_list_item (a StripeListItem row). */
class SubtitleBinding private constructor(private val rootView: View) : ViewBinding {
    val title: TextView = rootView.findViewById(R.id.title)
    val subtitleAbove: TextView = rootView.findViewById(R.id.subtitleAbove)
    val subtitleBelow: TextView = rootView.findViewById(R.id.subtitleBelow)
    val endItemContainer: FrameLayout = rootView.findViewById(R.id.endItemContainer)
    internal val endSwitch: ThemedSwitch = rootView.findViewById(R.id.endSwitch)
    val endText: TextView = rootView.findViewById(R.id.endText)
    val endIcons: LinearLayout = rootView.findViewById(R.id.endIcons)
    val avatarIcon: ImageView = rootView.findViewById(R.id.avatarIcon)
    val avatarPlaceholder: View = rootView.findViewById(R.id.avatarPlaceholder)
    val primaryEndIcon: ImageView = rootView.findViewById(R.id.primaryEndIcon)
    val secondaryEndIcon: ImageView = rootView.findViewById(R.id.secondaryEndIcon)
    val tertiaryEndIcon: ImageView = rootView.findViewById(R.id.tertiaryEndIcon)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SubtitleBinding(inflateLayout(inflater, R.layout.stripe_list_item, parent, attachToParent))
    }
}
