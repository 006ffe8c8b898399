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
        dn: HitCircle,
        touched: Boolean,
        viewMode: LockViewMode,
        style: Int
    ) {
        val state: Int = canvas.save()
        paint.color = Color.parseColor(
            if (touched) StringDecoder.decoder("") else StringDecoder.decoder("")
        )
        dn.apply {
            canvas.drawCircle(dn.centerX, dn.centerY, dn.radius, paint)
        }

        if (touched) {
            paint.color = Color.parseColor(StringDecoder.decoder(""))
            dn.apply {
                canvas.drawCircle(dn.centerX, dn.centerY, 32f, paint)
            }
        } else {
            paint.color = Color.parseColor(StringDecoder.decoder(""))
            dn.apply {
                canvas.drawCircle(dn.centerX, dn.centerY, 32f, paint)
            }
        }

        canvas.restoreToCount(state)
    }

}
