package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockStyle
import unnamed.CellStyle
import unnamed.HitCircle
import unnamed.LockViewRenderer
import unnamed.StringDecoder

open class DefaultLockerCellTextView(val cell: CellStyle) : LockViewRenderer {
    private val paint:Paint by lazy {
        Paint().apply {
            textSize = ConvertUtils.sp2px(18f).toFloat()
            color = Color.parseColor(StringDecoder.decoder(""))
        }
    }

    init {
        paint.style = Paint.Style.FILL
    }

    override fun draw(
        canvas: Canvas, circle: HitCircle, hitState: Boolean, viewMode: LockViewMode, style: Int
    ) {
        val state: Int = canvas.save()

        if (style == TextLockStyle.NORMAL.code) {
            paint.color = Color.parseColor(StringDecoder.decoder(""))
        } else if (style == TextLockStyle.RESET.code) {
            paint.color = Color.parseColor(StringDecoder.decoder(""))
        }
        circle.apply {
            val content: String = text
            if (!TextUtils.isEmpty(content)) {
                val measureText = paint.measureText(content)
                Log.i(StringDecoder.decoder(""), StringDecoder.decoder("") + paint.fontMetrics.descent + StringDecoder.decoder("") + paint.fontMetrics.ascent)
                //中心点y + (文字矩形像素的上下距离) /2 - 下像素距离
                val baseY = centerY + (paint.fontMetrics.descent - paint.fontMetrics.ascent) / 2 - paint.fontMetrics.bottom
                Log.i(StringDecoder.decoder(""), StringDecoder.decoder("") + baseY)
                canvas.drawText(text, centerX - measureText / 2, baseY, paint)
            }
        }
        canvas.restoreToCount(state)
    }

}
