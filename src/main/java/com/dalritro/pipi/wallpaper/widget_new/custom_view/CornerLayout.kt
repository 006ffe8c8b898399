package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2

/**
 * 按圆角裁剪内容的布局
 */
class CornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * View缓存
     */
    val viewCache = mutableMapOf<Int, View>()

    private val clipPath = Path()
    private var radius = 0

    // 添加边框绘制的 Paint 对象
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK // 设置边框颜色
        style = Paint.Style.STROKE // 设置为描边模式
        strokeWidth = context.getDimensionPixelSize2(R.dimen.pipi_dp_4).toFloat() // 设置边框宽度
    }

    public override fun dispatchDraw(canvas: Canvas?) {
        canvas?.clipPath(clipPath)
        super.dispatchDraw(canvas)

        // 绘制边框
        if (isSelected) {
            canvas?.drawPath(clipPath, borderPaint)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(0f, 0f, measuredWidth * 1f, measuredHeight * 1f),
            radius.toFloat(),
            radius.toFloat(),
            Path.Direction.CW
        )
    }

    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_quick_start_app_bar, this
        )
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CornerLayout)
            radius = typedArray.getDimensionPixelOffset(0, 0)
            typedArray.recycle()
        }
    }

    fun setRadius(radius: Int) {
        this.radius = radius
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(0f, 0f, measuredWidth * 1f, measuredHeight * 1f),
            this.radius.toFloat(),
            this.radius.toFloat(),
            Path.Direction.CW
        )
    }

    fun clearCache(){
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }
}
