/*
 * Full-screen guide popup for a text lock screen that follows the charge-animation guide's
 * callback flow but records no events. Tapping the ivCharge image sets closeState to 1, calls
 * onConfirm and dismisses, while tapping the content area only dismisses. onDismiss passes
 * closeState to onClose on every dismissal, so a confirmed close reports 1 after onConfirm and any
 * other close reports 0.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView

/**
 * 功能: 引导设置文字锁屏的弹窗. 和 GuideSetChargeAnimDialog 类似
 */
class GuideSetTextLockDialog(
    context: Context,
    var callback: TextLockCallback? = null
) : BaseFullScreenPopupView(context) {

    var mContext: Context = context
    /**
     * Remains 0 until the confirm tap sets it to 1; it is never reset, and onDismiss reads it.
     */
    var closeState: Int = 0

    override fun onCreate() {
        super.onCreate()
        // 点击内容区域关闭
        contentView.setOnClickListener {
            dismiss()
        }
        // 点击确认按钮 → 回调外部
        contentView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener {
            // Set before dismiss() so that onDismiss passes 1 to onClose.
            closeState = 1
            callback?.onConfirm()
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        callback?.onClose(closeState)
    }

    override fun getImplLayoutId(): Int = R.layout.guide_set_text_lock

    /**
     * 文字锁屏引导弹窗回调
     */
    interface TextLockCallback {
        fun onClose(state: Int)
        fun onConfirm()
    }
}
