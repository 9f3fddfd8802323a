package com.s.kw

import android.graphics.drawable.LayerDrawable
import android.widget.ImageView

object ImageTinting {
    /**
     * Tints an image: with two layers or more the first (its background) takes [background] and the
     * last (the icon) [foreground]; a single drawable takes [foreground]. A null colour leaves its part.
     */
    @JvmStatic
    fun tintLayers(view: ImageView, foreground: Int?, background: Int?) {
        val drawable = view.drawable?.mutate() ?: return
        if (drawable is LayerDrawable && drawable.numberOfLayers > 1) {
            background?.let { drawable.getDrawable(0).setTint(it) }
            foreground?.let { drawable.getDrawable(drawable.numberOfLayers - 1).setTint(it) }
        } else {
            foreground?.let { drawable.setTint(it) }
        }
        view.invalidate()
    }
}

fun ImageView.tintLayers(foreground: Int?, background: Int?) = ImageTinting.tintLayers(this, foreground, background)
