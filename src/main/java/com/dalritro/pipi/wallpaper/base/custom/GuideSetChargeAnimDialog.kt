/*
 * Full-screen popup that guides the user toward setting a charging animation. It reports its
 * lifecycle to EventTracker and its outcome to an optional ChargeAnimCallback. Tapping the content
 * area only dismisses it. Tapping the ivCharge image records an event, sets closeState to 1, calls
 * onConfirm and then dismisses. onShow records an event, and onDismiss records a further event
 * only while closeState is not 1, then passes closeState to onClose; a confirmed close therefore
 * gives onConfirm followed by onClose(1), and any other close reports the initial 0.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 功能: 引导设置充电动画的弹窗
 */
class GuideSetChargeAnimDialog(
    context: Context,
    var callback: ChargeAnimCallback? = null
) : BaseFullScreenPopupView(context) {

    var mContext: Context = context
    /**
     * Starts at 0 and is set to 1 only by the ivCharge tap; it is never reset, and onDismiss reads
     * it to decide whether to track and what to pass to onClose.
     */
    var closeState: Int = 0

    override fun onCreate() {
        super.onCreate()
        // 点击内容区域关闭
        contentView.setOnClickListener {
            dismiss()
        }
        // 点击充电按钮 → 回调外部
        contentView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener {

            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("xZqL14+Y0L2x07mB0Lqa0aGD0Yi40ZqM"),
                    buttonName = StringDecoder.decode("xZqL14+Y0L2x07mB"),
                    operateType = StringDecoder.decode("yraM1bWN")
                )
            )

            // Set before dismiss() so that onDismiss sees 1, skips its own tracking call and
            // reports 1 to onClose.
            closeState = 1
            callback?.onConfirm()
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()

        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"), // 事件名字
            EventTracker.buildParams(// 事件参数
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("xZqL14+Y0L2x07mB0Lqa0aGD0Yi40ZqM"),
                operateType = StringDecoder.decode("y6+o1be/")
            )
        )
    }


    override fun onDismiss() {
        super.onDismiss()

        // Only dismissals that did not go through the ivCharge button reach this tracking call,
        // such as a tap on the content area.
        if (this.closeState != 1) {
            // 关闭
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("xZqL14+Y0L2x07mB0Lqa0aGD0Yi40ZqM"),
                    buttonName = StringDecoder.decode("yLGG2aWb"),
                    operateType = StringDecoder.decode("yraM1bWN")
                )
            )

        }


        // Runs on every dismissal, after the conditional tracking, whether or not the user
        // confirmed.
        callback?.onClose(closeState)


    }

    override fun getImplLayoutId(): Int = R.layout.guide_set_charge_anim

    /**
     * 充电动画设置引导弹窗回调
     */
    interface ChargeAnimCallback {
        fun onClose(state: Int)
        fun onConfirm()
    }
}
