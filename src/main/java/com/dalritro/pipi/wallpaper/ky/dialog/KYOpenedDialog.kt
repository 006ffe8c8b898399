/*
 * Shows a centered "already opened" popup whose width follows the screen, with a close icon and a
 * confirm button. Both buttons only call dismiss(). The caller's closeCallback is run from
 * onDismiss instead, so it fires whichever button closes the popup.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

import unnamed.UnitValue
import unnamed.ZeroArgFunction

/**
 * Description:KY-已开通弹窗
 */
class KYOpenedDialog(activity: Activity, var closeCallback: ZeroArgFunction<UnitValue>) : BaseCenterPopupView(activity){

    /**
     * The layout holds imgClose and tvSure, which onCreate looks up by ID.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_ky_opened

    // 弹窗的宽度，用来动态设定当前弹窗的宽度，受屏幕尺寸影响
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80f)

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The base handler runs first, and then the caller is notified.
     */
    override fun onDismiss() {
        super.onDismiss()
        closeCallback.invoke()
    }

}
