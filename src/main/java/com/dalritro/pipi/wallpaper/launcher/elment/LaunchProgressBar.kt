/*
 * Custom view that draws a capsule-shaped progress bar: a background capsule made of two end
 * circles and a joining rect, with a progress capsule of the same shape drawn over it.
 * startAnimation runs a ValueAnimator from 0 to 95 over 1500 ms. Each frame passes through
 * updateProgress into setCurProgress, which turns the percentage into a pixel width and
 * invalidates the view so onDraw repaints. onMeasure replaces the default dp sizes with the
 * measure spec sizes.
 */
package com.dalritro.pipi.wallpaper.launcher.elment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R

/**
 * 软件启动进度条显示
 */
class LaunchProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progressWidth = 0f
    /**
     * These dp defaults apply only until onMeasure overwrites both with the spec sizes.
     */
    private var barWidth: Int = ConvertUtils.dp2px(218f)
    private var barHeight: Int = ConvertUtils.dp2px(10f)
    private var backgroundPaint: Paint = Paint()
    private var progressPaint: Paint = Paint()

    init {
        backgroundPaint.color = ColorUtils.getColor(R.color.launch_progress_bar_bg)
        progressPaint.color = ColorUtils.getColor(R.color.launch_progress_bar_progress)
    }


    private fun updateProgress(bar: LaunchProgressBar, callback: CompleteCallback?, animator: ValueAnimator?) {
        val f = animator?.animatedValue as Float
        bar.setCurProgress(f)
        // The exact comparison matches the end value 95f of the animator from startAnimation, so
        // the callback fires once, on the final frame.
        if (f == 95f && callback != null) {
            callback.onComplete()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // draw background layouts.
        canvas?.drawCircle(barHeight / 2f, barHeight / 2f, barHeight / 2f, backgroundPaint)
        // The rect spans between the two circle centres, so each circle supplies a rounded end
        // cap.
        canvas?.drawRect(barHeight / 2f, 0f, barWidth.toFloat() - barHeight/2, barHeight.toFloat(), backgroundPaint)
        canvas?.drawCircle(barWidth - barHeight/2f, barHeight / 2f, barHeight / 2f, backgroundPaint)

        // draw inner layout.
        canvas?.drawCircle(barHeight / 2f, barHeight / 2f, barHeight / 2f, progressPaint)
        canvas?.drawRect(barHeight / 2f, 0f, barHeight / 2f + progressWidth, barHeight.toFloat(), progressPaint)
        // The right cap follows the progress length; at progressWidth 0 it sits on the left cap.
        canvas?.drawCircle(barHeight / 2f + progressWidth, barHeight / 2f, barHeight / 2f, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        barWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Spec sizes are used whatever the measure mode, so wrap_content gets the parent's
        // available size.
        barHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(barWidth, barHeight)
    }

    /**
     * 设置当前进度，并重绘
     */
    fun setCurProgress(cur: Float) {
        // One bar height is subtracted because the two caps of radius barHeight/2 sit outside the
        // track. For example, with width 218 and height 10, inner is 208, and cur 95 gives 197.6,
        // putting the cap centre at 202.6.
        val inner = (barWidth - barHeight)
        progressWidth = inner * (cur / 100f)
        invalidate()
    }

    fun startAnimation(callback: CompleteCallback? = null) {
        // The bar stops at 95 percent and never reaches the full track.
        val animator = ValueAnimator.ofFloat(0f, 95f)
        animator.addUpdateListener {
            updateProgress(this, callback, it)
        }
        animator.duration = 1500L
        animator.start()
    }

    interface CompleteCallback {
        fun onComplete()
    }
}
