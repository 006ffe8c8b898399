/*
 * Fills a centred popup once it is created: super.onCreate() runs first, then the message goes
 * into tvContent and tvConfirm is wired to dismiss, both views coming from the layout that
 * getImplLayoutId names.
 */
package com.dalritro.pipi.wallpaper.assorted

import android.app.Activity
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

/**
 * 应用成功提示弹窗: tells that the assorted wallpaper was applied ([message]); the button closes it.
 */
class AssortedSettingSuccessfulDialog(activity: Activity, private val message: String) :
    BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_assorted_setting_successful

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvContent).text = message
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { dismiss() }
    }
}
