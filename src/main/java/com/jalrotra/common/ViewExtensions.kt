/*
 * Small view helpers: showing or hiding an ActionButton together with its click handler,
 * requesting accessibility focus on a view, and turning a drawable resource into an Icon.
 */
package com.jalrotra.common

import android.content.Context
import android.graphics.drawable.Icon
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.jalrotra.widget.ActionButton

fun ActionButton.bindClickAction(
    enabled: Boolean,
    action: () -> Unit,
) {
    if (enabled) {
        visibility = View.VISIBLE
        setOnClickListener { action() }
    } else {
        // The listener is cleared along with hiding, so a hidden button keeps no stale action.
        visibility = View.GONE
        setOnClickListener(null)
    }
}

fun View.performAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}

fun Context.createIconFromResource(iconRes: Int): Icon? {
    // A null drawable yields a null Icon; otherwise the bitmap is drawn at the drawable's
    // intrinsic size.
    return ContextCompat.getDrawable(this, iconRes)
        ?.let { it.toBitmap(it.intrinsicWidth, it.intrinsicHeight) }
        ?.let { Icon.createWithBitmap(it) }
}
