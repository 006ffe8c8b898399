/*
 * Center popup that announces a granted new-user free membership. On create it logs an event,
 * shows the bean's completion text or a decoded fallback, then clears the manager's bean. The
 * confirm and close buttons each log an event and dismiss, and onDismiss then notifies the
 * optional Callback.
 */
package com.dalritro.pipi.wallpaper.act.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.NewPeopleVipManager
import unnamed.StringDecoder

class GainNewBoyVipDialog : BaseCenterPopupView {

    var mContext: Context
    var callBack: Callback? = null

    constructor(context: Context, callback: Callback? = null) : super(context) {
        mContext = context
        callBack = callback
    }

    /**
     * Caps the width at 296dp, converted to pixels for the screen density.
     */
    override fun getMaxWidth(): Int {
        return (ConvertUtils.dp2px(296f))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_gain_new_people_vip
    }

    override fun onCreate() {
        super.onCreate()
        // Logged on each creation, before the bean is read.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        )
        val bean = NewPeopleVipManager.getNewPeopleVipBean()
        val str = bean?.freeVipCompleteDoc
        findViewById<TextView>(R.id.tvVipName).text =
            if (TextUtils.isEmpty(str)) StringDecoder.decode("") else str
        // This must stay after the read above, or the dialog would find no bean to show.
        NewPeopleVipManager.clearNewPeopleVipBean()
        findViewById<TextView>(R.id.tvSure).let {
            it.setOnClickListener {
                // Here this is the dialog, because the click lambda has no receiver of its own.
                onSureClick(this)
            }
        }
        findViewById<ImageView>(R.id.imgClose).let {
            it.setOnClickListener {
                onCloseClick(this)
            }
        }
    }

    private fun onCloseClick(popupView: GainNewBoyVipDialog) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        popupView.dismiss()
    }

    /**
     * Logs the confirm event, then dismisses; the callback fires from onDismiss, not here.
     */
    private fun onSureClick(popupView: GainNewBoyVipDialog) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        popupView.dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Reached after either button and any other dismissal.
        callBack?.close()
    }

    /**
     * Told once the popup has been dismissed.
     */
    interface Callback {
        fun close()
    }

}
