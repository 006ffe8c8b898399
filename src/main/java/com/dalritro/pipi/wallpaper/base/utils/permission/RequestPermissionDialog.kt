/*
 * A centered popup with cancel and settings buttons, created only through the companion show. Both
 * buttons just dismiss it, and the outcome is reported from onDismiss. One callback method runs
 * per dismissal: onConfirm if the settings button was pressed, otherwise onCancel. Any dismissal
 * that does not come from the settings button, such as a back press, also counts as cancel.
 */
package com.dalritro.pipi.wallpaper.base.utils.permission

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.PopupFactory

/**
 * 各种权限使用前的弹框提示
 *
 */
class RequestPermissionDialog private constructor(
    context: Context,
    var title: String,
    var info: String,
    var callback: Callback
) : BaseCenterPopupView(context) {

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    override fun getImplLayoutId() = R.layout.layout_permission_dialog

    override fun getMaxWidth() = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)

    /**
     * confirm sets this before calling dismiss so that onDismiss reports the right choice.
     */
    private var confirmed = false

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvCancel).setOnClickListener { cancel() }

        findViewById<TextView>(R.id.tvSet).setOnClickListener { confirm() }

        findViewById<TextView>(R.id.tvTitle).text = this.title
        findViewById<TextView>(R.id.tvMessage).text = this.info
    }

    private fun confirm() {
        confirmed = true
        dismiss()
    }

    private fun cancel() {
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()

        if (confirmed) {
            callback.onConfirm()
        } else {
            callback.onCancel()
        }
    }

    companion object {
        /**
         * The only public way to build the dialog, since the constructor is private.
         */
        fun show(context: Context, title: String, info: String, callback: Callback) {
            PopupFactory.DialogBuilder(context)
                .asCustom(
                    RequestPermissionDialog(
                        context, title, info, callback
                    )
                )
                .show()
        }
    }
}
