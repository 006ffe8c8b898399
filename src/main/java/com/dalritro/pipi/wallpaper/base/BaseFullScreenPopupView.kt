/*
 * Full-screen popup that listens to the event bus while shown. It unregisters in onDismiss, after
 * dismissal finishes, rather than when dismiss is called.
 */
package com.dalritro.pipi.wallpaper.base

import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.EventBusHelper

open class BaseFullScreenPopupView(mContext: Context): FullScreenPopupView(mContext) {
    override fun onShow() {
        super.onShow()
        EventBusHelper.register(this)
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBusHelper.unregister(this)
    }
}
