/*
 * Centered popup that asks the user to confirm a permission and passes the answer back through
 * OptionCallback. Its hint text is three decoded pieces joined together, and style picks the
 * middle one. Set the callback with withCallBack before the user taps a button. The style given to
 * the constructor is sent back unchanged, so one callback can tell several dialogs apart.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.applyDecode

/**
 * @Describe：权限审核弹窗
 */
class CheckPermissionDialog(var activity: Activity, var style: Int = 0): BaseCenterPopupView(activity) {
    var callBack: OptionCallback? = null
    /**
     * Returns this so it can be chained after the constructor. If no callback is set, the buttons
     * only dismiss.
     */
    fun withCallBack(callback: OptionCallback?): CheckPermissionDialog {
        this.callBack = callback
        return this
    }
    /**
     * The width is the screen width minus 64dp, leaving 32dp on each side. For example, a 1080px
     * screen at density 3 gives 1080 - 192 = 888px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64F)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_check_permission_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // Only style 1 or 2 adds a middle piece. Any other style leaves it empty, so the hint is
        // just the two fixed pieces.
        val typeName = when (style) {
            1 -> {
                "xKC01YO506CK04mO".applyDecode()
            }
            2 -> {
                "yKS71b2G0ISN0aqO0qW+36ia".applyDecode()
            }
            else -> {
                ""
            }
        }
        val hintInfo = "yYmV1YWE0oO70ZG00KCd1bWo".applyDecode() + typeName + "zrSkOtSrttGtpMmOs9WioQo=".applyDecode()
        findViewById<TextView>(R.id.tvHintInfo).text = hintInfo
        // The close icon dismisses without calling the callback, so the caller gets no answer.
        contentView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvNoOpened).setOnClickListener {
            // which is 0 for the not-opened button and 1 for the opened button. Both buttons
            // dismiss after reporting.
            callBack?.onSelect(style, 0)
            dismiss()
        }
        findViewById<TextView>(R.id.tvOpened).setOnClickListener {
            callBack?.onSelect(style, 1)
            dismiss()
        }
    }
    interface OptionCallback{
        fun onSelect(style: Int, which: Int)
    }
}
