/*
 * Draws 27 labels in equal rows down the view and maps the y position of each touch to a row. DOWN
 * and MOVE report a letter only when the row differs from lastIndex. Any other action resets it,
 * so the next gesture reports even the same letter again.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A column of index letters, A to Z then #; touching or sliding over it tells the listener the
 * letter under the finger, once each time it changes.
 */
class FastIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF616161")
        textAlign = Paint.Align.CENTER
        textSize = 11f * resources.displayMetrics.scaledDensity
    }
    private var listener: ((String) -> Unit)? = null
    private var lastIndex = -1

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a view 540 px tall, each row is 20 px.
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // On a 540 px view, y=250 gives 250/540*27=12.5, so row 12, letter M; a y beyond
                // either edge is clamped to A or #.
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                if (index != lastIndex) {
                    lastIndex = index
                    listener?.invoke(letters[index])
                }
            }
            else -> lastIndex = -1
        }
        // Returning true keeps the gesture's later MOVE and UP events coming to this view.
        return true
    }
}
