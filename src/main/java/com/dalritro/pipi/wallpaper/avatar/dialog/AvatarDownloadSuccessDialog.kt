/*
 * Shows a centered popup after an avatar download, where both the close icon and the confirm
 * button simply dismiss it. The confirm button's style depends on login state, and onShow reports
 * an event carrying eventHelper's object and exec ids each time the popup appears.
 */
package com.dalritro.pipi.wallpaper.avatar.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import unnamed.AppStateManager
import unnamed.EventTracker
import unnamed.StringDecoder

class AvatarDownloadSuccessDialog(context: Context, private val eventHelper: EventHelper) :
    BaseCenterPopupView(context) {

    override fun onCreate() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
        // Chosen once in onCreate, so logging in while the popup is open does not restyle it.
        findViewById<TextView>(R.id.tvConfirm).setBackgroundResource(
            if (AppStateManager.isLoggedIn()) {
                R.drawable.bg_common_button_c35_nature
            } else {
                R.drawable.bg_common_button_c35
            }
        )
    }

    override fun onShow() {
        super.onShow()
        // vipType takes one of two values depending on whether eventHelper.bean has
        // execVipFeatures equal to 1; a null bean counts as not 1 and also yields an empty execId.
        EventTracker.trackEvent(
            StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildParams(
                StringDecoder.decode("yJCB1bG50LKr3K6J"),
                StringDecoder.decode("yYuo1Z+u07Ck0aer0IyL0Z+v"),
                action = StringDecoder.decode("y6+o1be/"),
                objectId = eventHelper.objectId,
                execId = eventHelper.bean?.execId ?: "",
                vipType = StringDecoder.decode(if (eventHelper.bean?.execVipFeatures == 1) "e31l" else "yLG42IaP0IGL0by+"),
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_avatar_download_success
    }

}
