/*
 * Lays out and draws its children at a fixed widget size, then scales the drawing to fit the
 * layout's real size. The size is a [width, height] array, forced through setForceWidgetSize or
 * otherwise resolved from the current category by WidgetSizeHelper. onMeasure and onLayout give
 * children exactly that size while the layout keeps the size its parent offers. dispatchDraw
 * stores the ratio between the two in scaleX and scaleY, and dispatchTouchEvent divides touch
 * points by that same ratio.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import unnamed.StringDecoder
import unnamed.WidgetSizeHelper

/**
 * 小部件缩放布局
 * 
 * 自定义布局，支持根据指定分类调整小部件大小
 * 结合WidgetSizes获取统一的尺寸配置
 * 支持Canvas级别的缩放效果
 */
class WidgetScaleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 小部件分类 - 可通过setCategory动态调整尺寸
     */
    private var category: String = StringDecoder.decode("XllUXF4=")

    /**
     * Changing the category drops any forced size, so later calls resolve the size from the new
     * category.
     */
    fun setCategory(category: String) {
        this.category = category
        cachedWidgetSize = null
    }
    
    /**
     * 窗口可见性变化监听器
     */
    var onWindowVisibilityChangedListener: OnWindowVisibilityChangedListener? = null
    
    /**
     * 强制指定的小部件尺寸，为空时按分类获取
     */
    private var cachedWidgetSize: IntArray? = null
    
    /**
     * X轴缩放比例
     */
    private var scaleX: Float = 1f
    
    /**
     * Y轴缩放比例
     */
    private var scaleY: Float = 1f
    
    /**
     * 是否强制拦截触摸事件
     */
    private var forceInterceptTouchEvent = false

    /**
     * When true, onInterceptTouchEvent claims every gesture and dispatchTouchEvent returns false
     * at once, so no touch reaches the children.
     */
    fun setForceInterceptTouchEvent(force: Boolean) {
        forceInterceptTouchEvent = force
    }
    
    /**
     * 获取小部件尺寸
     */
    private fun getWidgetSize(): IntArray {
        // A forced size wins; otherwise the size is resolved again on every call, because this
        // result is not stored in cachedWidgetSize.
        return cachedWidgetSize ?: WidgetSizeHelper.resolveDimens(
            context,
            category
        )
    }

    override fun dispatchDraw(canvas: Canvas?) {
        val widgetSize = getWidgetSize()
        if (canvas == null) return
        
        // Example: a 300x150 widget size in a 600x300 view gives scaleX = scaleY = 2, so the
        // children's 300x150 drawing fills the view.
        scaleX = width.toFloat() / widgetSize[0]
        scaleY = height.toFloat() / widgetSize[1]
        canvas.save()
        canvas.scale(scaleX, scaleY)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        if (forceInterceptTouchEvent) {
            return false
        }
        
        // Maps view coordinates into the children's unscaled space, e.g. a touch at (200, 100)
        // with scale 2 becomes (100, 50); before the first draw the scale is still 1.
        val localX = ev.x / scaleX
        val localY = ev.y / scaleY
        
        // A copy is moved so the caller's event keeps its coordinates, and the copy is recycled
        // once dispatch returns.
        val tempEvent = MotionEvent.obtain(ev)
        tempEvent.setLocation(localX, localY)
        
        val result = super.dispatchTouchEvent(tempEvent)
        tempEvent.recycle()
        return result
    }
    
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (forceInterceptTouchEvent) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val widgetSize = getWidgetSize()
        // Children are placed in a box of the widget size anchored at left/top, not in the
        // layout's own bounds.
        super.onLayout(changed, left, top, left + widgetSize[0], top + widgetSize[1])
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widgetSize = getWidgetSize()
        val originalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val originalHeight = MeasureSpec.getSize(heightMeasureSpec)
        
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widgetSize[0], MeasureSpec.EXACTLY)
        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(widgetSize[1], MeasureSpec.EXACTLY)
        
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
        // Children were measured at the exact widget size, but the layout reports the sizes from
        // the parent's specs, whatever their mode.
        setMeasuredDimension(originalWidth, originalHeight)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        onWindowVisibilityChangedListener?.onWindowVisibilityChanged(visibility)
    }

    /**
     * 设置强制小部件尺寸
     * 
     * @param sizes 尺寸数组 [宽度, 高度]
     */
    fun setForceWidgetSize(sizes: IntArray) {
        category = StringDecoder.decode("XllUXF4=")
        cachedWidgetSize = sizes
    }
    
    /**
     * 窗口可见性变化监听器接口
     */
    interface OnWindowVisibilityChangedListener {
        /**
         * 窗口可见性变化回调
         * 
         * @param visibility 可见性状态
         */
        fun onWindowVisibilityChanged(visibility: Int)
    }
    
    /**
     * 视图缓存
     */
    val viewCache = mutableMapOf<Int, View>()

    fun findCachedViewById(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            findViewById<View>(viewId) ?: return null
        }
    }

    /**
     * 清除视图缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
