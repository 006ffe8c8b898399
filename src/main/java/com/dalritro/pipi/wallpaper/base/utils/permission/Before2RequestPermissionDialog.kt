/*
 * A centered popup that shows a title and a message before a permission is requested. Its single
 * button dismisses the popup and then invokes callback with true, and the code shown here never
 * passes false.
 */
package com.dalritro.pipi.wallpaper.base.utils.permission

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.OneArgFunction
import unnamed.UnitValue

/**
 * 授权前告知用户申请使用权限的目的的弹框
 *
 * [title] 标题
 * [message] 描述内容
 * [callback] 授权弹框事件回调
 *
 */
class Before2RequestPermissionDialog(
    context: Context,
    val title: String = "",
    val message: String = "",
    var callback: OneArgFunction<in Boolean, UnitValue>
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_before_to_request_permission

    override fun getMaxWidth(): Int {
        // Keeps a 36dp margin on each side; for example, a 1080px-wide screen at 3x density gives
        // 1080 − 216 = 864px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(72f)
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvKnow).setOnClickListener { confirm() }
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvInfo).text = message
    }

    /**
     * Dismissing first closes the popup before the callback can start the real request.
     */
    private fun confirm() {
        dismiss()
        callback.invoke(true)
    }
}
