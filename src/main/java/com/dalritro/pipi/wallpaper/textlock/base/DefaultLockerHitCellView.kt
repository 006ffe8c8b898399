package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import unnamed.CellStyle
import unnamed.HitCircle
import unnamed.LockViewRenderer
import unnamed.LockerConfig
import unnamed.StringDecoder

open class DefaultLockerHitCellView(val cell: CellStyle) : LockViewRenderer {
    private val paint:Paint by lazy {
        LockerConfig.instance.createPaint()
    }

    init {
        paint.style = Paint.Style.FILL
    }

    override fun draw(
        canvas: Canvas,
        circle: HitCircle,
        touched: Boolean,
        viewMode: LockViewMode,
        style: Int
    ) {
        val state: Int = canvas.save()
        paint.color = Color.parseColor(
            if (touched) StringDecoder.decoder("") else StringDecoder.decoder("")
        )
        circle.apply {
            canvas.drawCircle(circle.centerX, circle.centerY, circle.radius, paint)
        }

        if (touched) {
            paint.color = Color.parseColor(StringDecoder.decoder(""))
            circle.apply {
                canvas.drawCircle(circle.centerX, circle.centerY, 32f, paint)
            }
        } else {
            paint.color = Color.parseColor(StringDecoder.decoder(""))
            circle.apply {
                canvas.drawCircle(circle.centerX, circle.centerY, 32f, paint)
            }
        }

        canvas.restoreToCount(state)
    }

}
