/*
 * Draws a stroked rectangle on top of the image whenever the view is selected.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that draws a frame round itself while it is selected (the chosen style in a list).
 */
class SelectedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#FF3D7BFF")
        // The stroke is 3 dp converted to pixels, so it is 9 px at density 3.
        strokeWidth = 3 * resources.displayMetrics.density
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The redraw lets onDraw add or drop the frame for the new state.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isSelected) {
            // A stroke is centred on its path, so insetting by half its width keeps the whole
            // frame inside the bounds. A 9 px stroke is inset by 4.5 px.
            val half = framePaint.strokeWidth / 2
            canvas.drawRect(half, half, width - half, height - half, framePaint)
        }
    }
}
