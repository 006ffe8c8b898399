package com.dalritro.pipi.wallpaper.make.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 壁纸设置结果弹窗
 *
 * activity: Activity,当前所处的activity
 *
 * text: String = "",埋点上报时附带的内容
 *
 * type: SetUpDialogType.success 成功，其他为失败
 *
 * callback: SetUpCallback?,回调
 *
 */
class MakeWallpaperSetUpDialog(
    val activity: Activity,
    private val type: SetUpDialogType,
    val callback: SetUpCallback?,
    private val text: String = ""
) : BaseCenterPopupView(activity) {

    private var messageText = StringDecoder.decode("")

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_make_setup
    }

    override fun onCreate() {
        super.onCreate()
        if (type == SetUpDialogType.success) {
            messageText += StringDecoder.decode("")

            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    url = text
                )
            )

        } else {
            messageText += StringDecoder.decode("")
            findViewById<ImageView>(R.id.makeDialogSetupLogo).setImageResource(R.mipmap.make_dialog_setup_failure_logo)
        }

        val spannableStringBuilder = SpannableStringBuilder(messageText)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
            2,
            12,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        findViewById<TextView>(R.id.makeDialogSetupDetails).text = spannableStringBuilder


        findViewById<TextView>(R.id.makeDialogSetupSure).setOnClickListener {
            dismiss()
            callback?.onConfirm()

            if (type == SetUpDialogType.success) {
                EventTracker.trackEvent(
                    StringDecoder.decode(""),
                    EventTracker.createEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        url = text
                    )
                )
            }


        }
        findViewById<ImageView>(R.id.makeDialogSetupClose).setOnClickListener {
            dismiss()
            callback?.close()
        }

    }

    interface SetUpCallback {

        fun onConfirm()

        fun close()
    }
}
