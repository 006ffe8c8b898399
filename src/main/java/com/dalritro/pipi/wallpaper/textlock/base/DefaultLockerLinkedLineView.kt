package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import unnamed.CellStyle
import unnamed.HitCircle
import unnamed.LinkedLineRenderer
import unnamed.StringDecoder

open class DefaultLockerLinkedLineView(val cell: CellStyle) : LinkedLineRenderer {

    companion object {
        private val TAG = StringDecoder.decoder("")
    }

    private val paint: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = ConvertUtils.dp2px(4f).toFloat()
        }
    }

    init {
        paint.style = Paint.Style.STROKE
    }

    @ColorInt
    private fun getLineColor(touched: Boolean): Int {
        return Color.parseColor(if (touched) StringDecoder.decoder("") else StringDecoder.decoder(""))
    }

    override fun draw(
        canvas: Canvas,
        selectedCellList: List<Int>,
        cellList: List<HitCircle>,
        needUpToX: Float,
        needUpToY: Float,
        touched: Boolean,
        viewMode: LockViewMode,
        lastState: Int
    ) {
        if (selectedCellList.isEmpty() || cellList.isEmpty()) {
            return
        }
        val state = canvas.save()
        val linePath = Path()
        var isFirst = true
        for (cellNumber in selectedCellList) {
            if (cellNumber in 0 until cellList.size) {
                val circle = cellList[cellNumber]
                if (isFirst) {
                    linePath.moveTo(circle.centerX, circle.centerY)
                    isFirst = false
                } else {
                    linePath.lineTo(circle.centerX, circle.centerY)
                }
            }
        }
        if ((needUpToX != 0f || needUpToY != 0f) && selectedCellList.size < 9) {
            linePath.lineTo(needUpToX, needUpToY)
        }
        paint.color = getLineColor(touched)
        canvas.drawPath(linePath, paint)

        canvas.restoreToCount(state)
    }
}
