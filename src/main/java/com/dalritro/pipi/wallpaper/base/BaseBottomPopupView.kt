/*
 * Registers with the event bus while the bottom popup is shown. dismiss unregisters right away,
 * then posts the real dismiss to the main thread.
 */
package com.dalritro.pipi.wallpaper.base

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import unnamed.EventBusHelper

open class BaseBottomPopupView(mContext: Context):BottomPopupView(mContext) {
    override fun onShow() {
        super.onShow()
        EventBusHelper.register(this)
    }

    override fun dismiss() {
        EventBusHelper.unregister(this)
        postToMain { super.dismiss() }
    }
}
