/*
 * Reads the product from payArg for the name line, and payArg's context also builds the popup; a
 * null display name becomes empty text, and the button dismisses the popup before onClose runs.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.PayArg

/**
 * 自动续费开通成功对话框：显示所购商品，点“确定”关闭并回调
 */
class PaySuccessful4AutoRenewalDialog(
    var payArg: PayArg,
    var onClose: () -> Unit
) : BaseCenterPopupView(payArg.context) {

    override fun getImplLayoutId() = R.layout.dialog_pay_successful_4_auto_renewal

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvGoodsName).text = payArg.getProduct().showGoodsName ?: ""
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            dismiss()
            onClose()
        }
    }
}
