/*
 * Android view that swaps between a button row and a Lottie loading view. Init inflates the
 * layout, applies any XML attributes to the icon and text, then shows the button state; showButton
 * and showLoading pair enabled state with visibility so only one view shows.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R

class AddWidgetButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * These lazy lookups resolve only after init has inflated the layout into this view.
     */
    private val llButton by lazy { findViewById<LinearLayout>(R.id.llButton) }
    private val ivIcon by lazy { findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivIcon) }
    private val tvText by lazy { findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvText) }
    private val laLoading by lazy { findViewById<LottieAnimationView>(R.id.laLoading) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_add_button, this)
        // 获取自定义属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AddWidgetButton)

            // Attributes are read by index; a missing text becomes an empty string.
            val defText = typedArray.getString(3) ?: ""
            val defTextSize = typedArray.getInt(2, 0)
            // 获取资源图标
            val defIcon = typedArray.getResourceId(1, R.mipmap.icon_play_widget_detail)
            // -0x1 is 0xFFFFFFFF, opaque white, used when no color is set.
            val defTextColor = typedArray.getColor(0, -0x1)
            ivIcon.visibility = defTextSize
            tvText.setTextColor(defTextColor)
            setText(defText) // 设置文本
            setIcon(defIcon) // 设置图标
            typedArray.recycle()
        }
        // Runs even without attributes, so a new button starts enabled with loading hidden.
        showButton()

    }

    fun setIcon(resId: Int) {
        ivIcon.setImageResource(resId)

    }

    fun setIconVisible(visibility: Int) {
        ivIcon.visibility = visibility

    }

    fun setText(text: String) {
        tvText.text = text

    }

    // 显示按钮并隐藏加载指示器
    fun showButton() {
        isEnabled = true
        llButton.visibility = View.VISIBLE

        laLoading.visibility = View.GONE
    }

    // 显示加载指示器并隐藏按钮
    fun showLoading() {
        // Clicks stay blocked until showButton re-enables the view.
        isEnabled = false
        llButton.visibility = View.GONE
        laLoading.visibility = View.VISIBLE

    }
}
