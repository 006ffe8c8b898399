package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockStyle
import unnamed.CellStyle
import unnamed.HitCircle
import unnamed.NormalCellRenderer
import unnamed.StringDecoder

/**
 * 默认点的背景样式
 *
 */
open class DefaultLockerNormalCellView(val cellHost: CellStyle) : NormalCellRenderer {
    private val paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND

            color = Color.parseColor(StringDecoder.decode(""))
        }
    }

    init {
        paint.style = Paint.Style.FILL
    }

    private fun drawFilledCell(canvas: Canvas, circle: HitCircle, lockViewMode: LockViewMode) {
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor(StringDecoder.decode(""))
        canvas.drawCircle(circle.centerX, circle.centerY, circle.radius, paint)
    }

    private fun drawStrokeCell(canvas: Canvas, circle: HitCircle, lockViewMode: LockViewMode) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ConvertUtils.dp2px(4f).toFloat()
        paint.color = Color.parseColor(StringDecoder.decode(""))
        canvas.drawCircle(circle.centerX, circle.centerY, circle.radius, paint)
    }

    override fun drawCell(
        canvas: Canvas,
        hitCircle: HitCircle,
        lockViewMode: LockViewMode,
        lockStyle: Int
    )
     {
        val context = canvas.save()
        if (lockStyle == TextLockStyle.NORMAL.code) {
            drawStrokeCell(canvas, hitCircle, lockViewMode)
        } else if (lockStyle == TextLockStyle.RESET.code) {
            drawFilledCell(canvas, hitCircle, lockViewMode)
        }
        canvas.restoreToCount(context)
    }
}
