package com.stripe.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates the root of a view binding's layout, laid out for [parent] and added to it when asked. */
fun inflateLayout(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attachToParent: Boolean): View =
    inflater.inflate(layout, parent, false).also { if (attachToParent) parent?.addView(it) }
