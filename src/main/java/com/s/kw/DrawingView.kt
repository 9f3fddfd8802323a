/*
 * A signature-style drawing surface that paints finger strokes as one antialiased, round-jointed,
 * round-capped path. It also reports each touch step as SVG-style move and line points.
 * onTouchEvent extends the shared Path and a pending point list, passes a copy of the points to
 * svgDataPointHandler, then clears the list and invalidates the view. onDraw then repaints the
 * background and the whole path. The handler therefore receives only the points added by the
 * latest event, never the full stroke history.
 */
package com.s.kw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.stripe.cots.R
import com.stripe.logwriter.AndroidLog

internal class DrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val path = Path()
    private val strokeWidth =
        resources.getDimension(R.dimen.signature_capture_stroke_width)
    private var backgroundColor = Color.WHITE
    private var strokeColor = Color.BLACK
    private val paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = strokeColor
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@DrawingView.strokeWidth
    }

    private val points = mutableListOf<SvgDataPoint>()
    var svgDataPointHandler: (List<SvgDataPoint>) -> Unit = ::defaultPointHandler
    var allowInput = true

    private fun defaultPointHandler(points: List<SvgDataPoint>) = Unit

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(backgroundColor)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When input is disabled, returning false declines the gesture, so nothing is drawn or
        // reported for it.
        if (!allowInput) return false

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down records a MoveTo plus a zero-length LineTo to the same point, so a tap
                // with no movement still adds a drawable segment to both the path and the reported
                // points.
                points.add(SvgDataPoint(
                    SvgCommand.MoveTo,
                    x to y
                ))
                points.add(SvgDataPoint(
                    SvgCommand.LineTo,
                    x to y
                ))
                path.moveTo(x, y)
                path.lineTo(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                // Batched historical samples come first, oldest to newest, followed by the current
                // position. For example, historySize 2 yields three LineTo points.
                val historical = (0 until event.historySize).map {
                    event.getHistoricalX(it) to event.getHistoricalY(it)
                } + (x to y)

                historical.forEach { (hx, hy) ->
                    points.add(SvgDataPoint(
                        SvgCommand.LineTo,
                        hx to hy
                    ))
                    path.lineTo(hx, hy)
                }
            }
            else -> {
                // Up, cancel and every other action are logged and return false without calling
                // the handler, so a stroke ends without any extra point.
                AndroidLog.d("DrawingView", "ignoring event $event")
                return false
            }
        }

        // The handler gets a copy because the backing list is cleared immediately afterwards.
        svgDataPointHandler(points.toList())
        points.clear()
        invalidate()
        return true
    }
}
