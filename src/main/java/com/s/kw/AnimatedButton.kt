package com.s.kw

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** A button view that plays a short fade when the user lets go of it to follow an external link. */
interface AnimatedButton {
    var currentAnimator: ValueAnimator?

    @SuppressLint("ClickableViewAccessibility")
    fun enableExternalLinkAnimation() {
        val view = this as View
        currentAnimator = ValueAnimator.ofFloat(1f, 0.5f, 1f).apply {
            duration = 300
            addUpdateListener { view.alpha = it.animatedValue as Float }
        }
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) currentAnimator?.start()
            false
        }
    }

    fun cancelAnimation() {
        currentAnimator?.cancel()
    }
}
