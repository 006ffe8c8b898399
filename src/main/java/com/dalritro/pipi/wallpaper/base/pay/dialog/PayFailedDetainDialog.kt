/*
 * Shows the product name of the failed payment, wires the close and pay buttons, and registers a
 * pay-result listener with PayManager that writes each result into the countdown text as
 * status:reason.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.PayManager
import unnamed.PayArg

/**
 * 支付失败挽留对话框：倒计时显示优惠剩余时间；关闭回调 0，“继续支付”回调 1
 */
class PayFailedDetainDialog(
    var payArg: PayArg,
    var callback: (Int) -> Unit
) : BaseCenterPopupView(payArg.context) {

    override fun getImplLayoutId() = R.layout.dialog_pay_failed_detain

    override fun onCreate() {
        super.onCreate()
        // A null display name leaves the text empty.
        findViewById<TextView>(R.id.tvGoodsName).text = payArg.getProduct().showGoodsName ?: ""
        PayManager.setPayListener(object : PayManager.PayResultListener {
            override fun onResult(status: String, reason: String) {
                // post queues the change on the view's UI thread, where view updates must run.
                post { findViewById<TextView>(R.id.tvCountdown).text = "$status:$reason" }
            }
        })
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
            callback(0)
        }
        findViewById<TextView>(R.id.tvPay).setOnClickListener {
            dismiss()
            callback(1)
        }
    }
}
