/*
 * Draws the clock text twice per frame, first as an outline in strokeColor at strokeWidth pixels,
 * then filled in the view's own text color on top, so the outline shows around the glyphs.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2

/**
 * 小部件描边文字时钟
 * 
 * 继承自WidgetTextClock，添加描边效果功能
 * 支持自定义描边颜色和宽度
 * 通过两次绘制实现描边效果
 */
class WidgetStrokeTextClock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : WidgetTextClock(context, attrs, defStyle) {

    /**
     * 描边颜色
     */
    private var strokeColor = Color.BLACK
    
    /**
     * 描边宽度（像素）
     */
    private var strokeWidth: Int

    /**
     * Both a missing attrs set and a missing width attribute fall back to the pipi_dp_2 dimension,
     * and the color defaults to black.
     */
    init {
        // 设置默认描边宽度
        strokeWidth = context.getDimensionPixelSize2(R.dimen.pipi_dp_2)

        // 解析自定义属性：0为描边颜色，1为描边宽度
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.WidgetStrokeTextClock)
            strokeColor = a.getColor(0, Color.BLACK)
            strokeWidth = a.getDimensionPixelOffset(
                1,
                context.getDimensionPixelSize2(R.dimen.pipi_dp_2)
            )
            a.recycle()
        }
    }

    /**
     * Order matters: the stroke pass runs first so the fill is painted over it, and the original
     * color is put back so getCurrentTextColor still returns the fill color on the next frame.
     */
    override fun onDraw(canvas: Canvas?) {
        val paint = getPaint()

        // 保存当前文字颜色（填充色）
        val bgColor = getCurrentTextColor()

        // 绘制描边
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        
        // 设置描边颜色
        setTextColor(strokeColor)
        super.onDraw(canvas)
        
        // 绘制填充
        paint.style = Paint.Style.FILL
        
        // 恢复原始文字颜色
        setTextColor(bgColor)
        super.onDraw(canvas)
    }
    
    /**
     * 视图缓存
     */
    val viewCache200 = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache200.clear()
    }

    /**
     * Uses its own viewCache200 map, not the inherited viewCache; a lookup that finds nothing
     * returns null without caching.
     */
    override fun findCachedViewById(viewId: Int): View? {
        return viewCache200.getOrPut(viewId) {
            findViewById<View>(viewId) ?: return null
        }
    }
}
