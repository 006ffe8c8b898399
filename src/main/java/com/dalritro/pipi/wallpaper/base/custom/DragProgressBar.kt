/*
 * Draws a track whose thickness and thumb size follow the view's height, and moves the thumb to
 * the finger on press and drag. Both the touch path and outside callers store the fraction through
 * setProgress, which clamps it, but only touches report to the callback.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A bar whose thumb is dragged along it: [progress] is the thumb's place from 0 to 1, and
 * [ProgressCallback] hears it as a percentage while it is dragged.
 */
class DragProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface ProgressCallback {
        fun onProgressChanged(progress: Int)
    }

    private var fraction = 0f
    private var callback: ProgressCallback? = null
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E0E0E0") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#28D4CF") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    val progress: Float
        get() = fraction

    fun setProgress(progress: Float) {
        // 1.3 is stored as 1 and -0.2 as 0; setting the progress here does not call the callback.
        fraction = progress.coerceIn(0f, 1f)
        invalidate()
    }

    fun setProgressCallBack(callback: ProgressCallback) {
        this.callback = callback
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the height, and the track is inset by it at both ends so the thumb
        // circle stays inside: height 40, width 300 and no padding give start 20 and end 280, and
        // fraction 0.5 puts the thumb at 150.
        val radius = height / 2f
        val start = paddingLeft + radius
        val end = width - paddingRight - radius
        val x = start + (end - start) * fraction
        val cy = height / 2f
        // The stroke is one radius wide, so the track is half as thick as the thumb.
        trackPaint.strokeWidth = radius
        fillPaint.strokeWidth = radius
        canvas.drawLine(start, cy, end, cy, trackPaint)
        canvas.drawLine(start, cy, x, cy, fillPaint)
        canvas.drawCircle(x, cy, radius, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                val radius = height / 2f
                val start = paddingLeft + radius
                val end = width - paddingRight - radius
                // A view too narrow for its thumb has a span of zero or less; the touch is then
                // ignored instead of dividing by it.
                if (end > start) {
                    setProgress((event.x - start) / (end - start))
                    // With the 300-by-40 bar, a touch at x 85 gives (85 - 20) / 260 = 0.25 and
                    // reports 25; the percentage is truncated, so 0.999 reports 99.
                    callback?.onProgressChanged((fraction * 100).toInt())
                }
            }
        }
        // Returning true for every event keeps the MOVE events of a gesture coming after its DOWN.
        return true
    }
}
