/*
 * Centre popup that receives events only between onShow and dismiss, registering with the event
 * bus after showing and unregistering after dismissing.
 */
package com.dalritro.pipi.wallpaper.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import unnamed.EventBusHelper

open class BaseCenterPopupView(mContext: Context): CenterPopupView(mContext) {
    override fun onShow() {
        super.onShow()
        EventBusHelper.register(this)
    }

    override fun dismiss() {
        super.dismiss()
        EventBusHelper.unregister(this)
    }
}
