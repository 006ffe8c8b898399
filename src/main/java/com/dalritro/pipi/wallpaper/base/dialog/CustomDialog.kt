/*
 * A centered popup that shows a title, an optional message and two buttons, and reports the user's
 * choice through a callback. The layout comes from getImplLayoutId, and onCreate fills in the
 * views. Each button calls the callback before it dismisses the dialog.
 */
package com.dalritro.pipi.wallpaper.base.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.ResultCallback3

/**
 * 自定义标准对话框
 *
 * @params context    上下文
 * @params title      标题
 * @params message    文本内容
 * @params cancelText 取消按钮的内容
 * @params exitText   确实按钮的内容
 * @params callback   按钮事件回调，参数 1为取消，0为确定
 */
@SuppressLint("ViewConstructor")
class CustomDialog(
    context: Activity,
    private val title: String,
    private val message: String,
    private val cancelText: String = "",
    private val exitText: String = "",
    private val callback: ResultCallback3<Int>
) : BaseCenterPopupView(context) {

    override fun getMaxWidth(): Int {
        // Leaves 32 dp on each side. For example, a 1080 px screen at 3x density gives 1080 - 192
        // = 888.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_custom_dialog
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvTitle).text = title
        // An empty message hides its view instead of leaving a blank line.
        if (message.isEmpty()) {
            findViewById<TextView>(R.id.tvMessage).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvMessage).text = message
        }
        // An empty button text keeps the text defined in the layout.
        if (cancelText.isNotEmpty())
            findViewById<TextView>(R.id.tvCancel).text = cancelText
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            // Cancel reports 1, and the exit button below reports 0.
            callback.call(1)
            dismiss()
        }
        if (exitText.isNotEmpty())
            findViewById<TextView>(R.id.tvExit).text = exitText
        findViewById<TextView>(R.id.tvExit).setOnClickListener {
            callback.call(0)
            dismiss()
        }
    }
}
