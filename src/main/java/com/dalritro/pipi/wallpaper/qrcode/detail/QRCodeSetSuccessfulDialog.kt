package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.databinding.DialogQrCodeSetSuccessfulBinding
import unnamed.EventTracker
import unnamed.StringDecoder

class QRCodeSetSuccessfulDialog(context: Context,
                                private val qrCodeBeanId: String = "") : BaseCenterPopupView(
        context) {
    override fun onCreate() {
        super.onCreate()
        // 埋点，视图展示时触发
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionName = StringDecoder.decode(""),
                contentId = qrCodeBeanId,
                category = StringDecoder.decode("")
            )
        )

        val viewBinding = DialogQrCodeSetSuccessfulBinding.bind(popupImplView)

        viewBinding.primaryButton.setOnClickListener {
            // 埋点，视图点击时触发
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    actionName = StringDecoder.decode(""),
                    contentId = qrCodeBeanId,
                    category = StringDecoder.decode("")
                )
            )
            dismiss()
        }
        viewBinding.secondaryButton.setOnClickListener {
             // 埋点，视图点击时触发
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    actionName = StringDecoder.decode(""),
                    contentId = qrCodeBeanId,
                    category = StringDecoder.decode("")
                )
            )
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_qr_code_set_successful
    }
}
