/*
 * An AppCompatTextView that scales itself up to 1.05 and back in an endless loop, and that caches
 * views looked up by id. Each startBoom call cancels the previous animator first, and
 * onDetachedFromWindow cancels the current one. The held animator can also be read or replaced
 * through getAnim and setAnim, and replacing it does not cancel the old one.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.LinkedHashMap

/**
 * name：爆炸动画的TextView
 */
class BoomTextView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var animator: ValueAnimator? = null

    fun getAnim() = animator

    fun setAnim(animator: ValueAnimator?) {
        this.animator = animator
    }

    // View缓存Map
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    // 按动画值缩放视图
    private fun updateScale(view: BoomTextView, animation: ValueAnimator?) {
        // A value between 100 and 105 becomes a scale between 1.0 and 1.05. For example, 101
        // becomes 1.01.
        val scale = (animation?.animatedValue as Float) / 100
        view.scaleX = scale
        view.scaleY = scale
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 从窗口移除时停止动画
        animator?.cancel()
    }

    /**
     * 提供可供调用的爆炸接口 不断放大缩小
     */
    fun startBoom() {
        animator?.cancel()

        // One 1500 ms cycle rises to 105 and returns to 100, repeating until cancelled.
        animator = ValueAnimator.ofFloat(100f, 105f, 100f).apply {
            addUpdateListener {
                updateScale(this@BoomTextView, it)
            }
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
        }
        animator?.start()
    }

    // 清空view缓存
    fun  clearViewCache() {
        viewCache.clear()
    }

    fun findCachedViewById(id : Int) : View? {
        // Found views stay cached until clearViewCache. A null lookup returns early, so nothing is
        // stored for that id.
        return viewCache.getOrPut(id) {
            findViewById(id) ?: return null
        }
    }
}
