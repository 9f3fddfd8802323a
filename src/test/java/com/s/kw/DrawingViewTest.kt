package com.s.kw

import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawingViewTest {
    private val view = DrawingView(Palette.context())
    private val reported = mutableListOf<List<SvgDataPoint>>()

    init {
        view.svgDataPointHandler = { reported += it }
    }

    private fun event(action: Int, x: Float, y: Float) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)

    @Test
    fun recordsAStrokeAsMoveToThenLineTos() {
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 1f, 2f))
        val move = event(MotionEvent.ACTION_MOVE, 3f, 4f).apply { addBatch(SystemClock.uptimeMillis(), 5f, 6f, 1f, 1f, 0) }
        view.onTouchEvent(move)

        assertEquals(
            listOf(
                listOf(SvgDataPoint(SvgCommand.MoveTo, 1f to 2f), SvgDataPoint(SvgCommand.LineTo, 1f to 2f)),
                // The batched sample comes first, the current position last.
                listOf(SvgDataPoint(SvgCommand.LineTo, 3f to 4f), SvgDataPoint(SvgCommand.LineTo, 5f to 6f)),
            ),
            reported,
        )
    }

    @Test
    fun ignoresTouchesWhenInputIsOffAndOtherActions() {
        view.allowInput = false
        assertFalse(view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 1f, 2f)))

        view.allowInput = true
        assertFalse(view.onTouchEvent(event(MotionEvent.ACTION_UP, 1f, 2f)))
        assertEquals(emptyList<List<SvgDataPoint>>(), reported)
    }
}
