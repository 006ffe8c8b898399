/*
 * Draws a horizontal bar of ten equal cells. Colors are read from styled attributes once, during
 * construction. setProgress turns its input into a count of filled cells and requests a redraw.
 * onDraw first paints all ten cells in the background color, then overdraws the first `progress`
 * cells in the progress color.
 */
package com.dalritro.pipi.wallpaper.widget.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class ChargeProgressView : FrameLayout {

    var progress = 0
        private set
    private var paint: Paint? = null
    private var backgroundColor = 0
    private var progressColor = 0

    private var context: Context

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs , defStyleAttr){
        this.context = context
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes){
        this.context = context
        initAttributes(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //划分格子
        val totalCellCount = 10
        // Ten cells plus nine gaps of a third of a cell span exactly 13 cell widths. With width
        // 130, a cell is 10 px, a gap is about 3.33 px, and cell 9 ends at 130.
        val cellWidth       = width / (totalCellCount + 3f) //将控件分为 13 部分，再绘制
        val interval        = cellWidth / 3 //分隔符的宽度
        paint!!.color = backgroundColor
        paint!!.isAntiAlias = true
        //先绘制底层背景
        for (i in 0 until totalCellCount) {
            canvas.drawRect(i * cellWidth + i * interval.toFloat(), 0f, (i + 1) * cellWidth + i * interval.toFloat(), height.toFloat(), paint!!)
        }

        //绘制进度条，如果有占位符前面已经画好，在此覆盖

        paint!!.color = progressColor
        var i = 0
        // Each filled cell reuses the same rectangle as its background cell, so it fully covers
        // that cell.
        while (i < progress) {
            canvas.drawRect(i * cellWidth + i * interval.toFloat(), 0f, (i + 1) * cellWidth + i * interval.toFloat(), height.toFloat(), paint!!)
            i++
        }
    }

    /**
     * 通过设置进度值，更新图表的最新进度。
     */
    fun setProgress(p: Int) {
        // Integer division turns the input into whole cells, so 57 gives 5 filled cells and 9
        // gives none.
        progress = p/10
        invalidate()//刷新图标
    }

    fun initAttributes(attrs: AttributeSet?) {
        paint = Paint()
        val a = context.obtainStyledAttributes(attrs, R.styleable.ChargeProgressView)
        this.backgroundColor = a.getColor(0, Color.parseColor(StringDecoder.decode("DnJzAwp3d3oF")))
        this.progressColor = a.getColor(1, Color.parseColor(StringDecoder.decode("DnJzBQFwcX4M")))
    }
}
