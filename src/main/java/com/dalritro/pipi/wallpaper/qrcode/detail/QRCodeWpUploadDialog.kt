/*
 * Shows a bottom popup with upload settings for a QR-code wallpaper and reports each thing the
 * user does in it. The companion show wraps a new dialog in a DialogBuilder and shows it. onCreate
 * then reports an opening event and wires the confirm and cancel buttons. Each button reports its
 * own event and dismisses the popup, but only confirm calls the Action passed in. Every report
 * goes through trackEvent, which ties it to the bean's id.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.databinding.DialogQrCodeWpUploadBinding
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import unnamed.Action
import unnamed.DialogBuilder
import unnamed.ReportHelper
import unnamed.StringDecoder

/**
 * info: 上传设置dialog
 */
class QRCodeWpUploadDialog(
    context: Context,
    private val bean: QRCodeWpBean,
    private val onConfirm: Action
) : BaseBottomPopupView(context) {


    companion object {
        fun show(
            context: Context,
            bean: QRCodeWpBean,
            onConfirm: Action
        ) {
            DialogBuilder(context)
                .setContent(QRCodeWpUploadDialog(context, bean, onConfirm))
                .show()
        }
    }

    override fun onCreate() {
        trackEvent("", StringDecoder.decode("y6+o1be/"))
        // The binding attaches to the popup's existing content view, the one from getImplLayoutId,
        // rather than inflating a new one, so it needs that view to exist already.
        val binding = DialogQrCodeWpUploadBinding.bind(getPopupImplView())
        binding.tvConfirm.setOnClickListener { onConfirmClick() }
        binding.tvCancel.setOnClickListener { onCancelClick() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_qr_code_wp_upload
    }

    /**
     * info: 点击确定
     */
    private fun onConfirmClick() {
        trackEvent(StringDecoder.decode("yLqO1Iq80YSU"), StringDecoder.decode("yraM1bWN"))
        // The dialog closes first; the confirm callback runs once it is gone.
        dismiss()
        onConfirm.onAction()
    }

    /**
     * info: 点击取消
     */
    private fun onCancelClick() {
        trackEvent(StringDecoder.decode("yLGG2aWb"), StringDecoder.decode("yraM1bWN"))
        dismiss()
    }

    /**
     * 埋点
     */
    private fun trackEvent(eventName: String, eventParam: String) {
        // All events share one report name, image type and wallpaper type. Only the event name,
        // the event param and the bean id sent as wallpaper_layout change between calls; the id is
        // written as a string.
        ReportHelper.trackV2(
            StringDecoder.decode("XEZqU11SUA=="), ReportHelper.buildReportParams(
                image_type = StringDecoder.decode("y6CD1p6I0pi10Y610oqK"),
                wallpaper_type_name = StringDecoder.decode("yYy/1I6W0YK405aA0pCz04mB0566"),
                event_name = eventName,
                event_param = eventParam,
                wallpaper_layout = "${bean.id}"
            )
        )
    }

}
