/*
 * Centered popup that inflates dialog_loading and, when given a message, puts it into tvProgress
 * as the popup is created.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.text.TextUtils
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

/**
 * 加载提示
 */
class LoadingDialog(
    var activity: Activity,
    private var textStr: String = ""
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_loading
    }

    override fun onCreate() {
        super.onCreate()
        // An empty textStr keeps the text the layout already defines.
        if (!TextUtils.isEmpty(textStr)) {
            findViewById<TextView>(R.id.tvProgress).text = textStr
        }
    }
}
