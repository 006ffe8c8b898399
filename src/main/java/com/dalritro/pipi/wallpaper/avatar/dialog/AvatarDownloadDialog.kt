/*
 * Shows a centered avatar preview popup with a download button and reports taps back to the
 * caller. The companion show wraps the view in a non-cancelable DialogBuilder and weakly tracks
 * it, so one tracked instance is open at a time. onCreate wires the close and download buttons and
 * picks the corner radius, icon and background from constructor values and login state. A download
 * tap reports an event and passes true to the callback but leaves the popup open, and onShow
 * reports a separate event.
 */
package com.dalritro.pipi.wallpaper.avatar.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ClickUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import java.lang.ref.WeakReference
import unnamed.AppEnvironment
import unnamed.AppStateManager
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.DialogBuilder
import unnamed.ResultCallback
import unnamed.StringDecoder

@SuppressLint("ViewConstructor")
class AvatarDownloadDialog(
    context: Context,
    private val avatarBean: AvatarBean,
    private val eventHelper: EventHelper,
    private val radiusType: Int,
    private val callback: ResultCallback<Boolean>
) :
    BaseCenterPopupView(context) {
    companion object {
        // The dialog currently on screen, so a new one replaces it
        private var current: WeakReference<AvatarDownloadDialog>? = null

        fun show(
            context: Context,
            bean: AvatarBean,
            eventHelper: EventHelper,
            radiusType: Int,
            callback: ResultCallback<Boolean>
        ) {
            // An earlier dialog is closed first, so repeated calls replace it instead of stacking;
            // dismissCurrent also clears the reference.
            if (current != null) {
                dismissCurrent()
            }
            val dialog = AvatarDownloadDialog(context, bean, eventHelper, radiusType, callback)
            DialogBuilder(context)
                .setCancelable(false)
                .setCustomView(dialog)
                .show()
            // Stored only after show, and weakly, so the field does not hold a dismissed popup and
            // its context alive.
            current = WeakReference(dialog)
        }

        fun dismissCurrent() {
            // If the referent was already collected, nothing is dismissed, but the field is still
            // reset.
            current?.get()?.dismiss()
            current = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Closing only dismisses; the callback is never invoked on this path.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // Taps within 800 ms of an accepted one are ignored, so a burst yields one event and one
        // callback(true); closing is left to the caller.
        ClickUtils.applySingleDebouncing(findViewById<AddWidgetButton>(R.id.btnDownload), 800L) {
            EventTracker.trackEvent(
                StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildParams(
                    StringDecoder.decode("yJCB1bG50LKr3K6J"),
                    StringDecoder.decode("yYy+2I+L0ISN04ej"),
                    StringDecoder.decode("xJ+t1oqz0YC/3JCJ"),
                    StringDecoder.decode("yraM1bWN"),
                    eventHelper.objectId,
                    eventHelper.bean?.execId ?: "",
                    vipType = StringDecoder.decode(if (eventHelper.bean?.execVipFeatures == 1) "e31l" else "yLG42IaP0IGL0by+"),
                )
            )
            callback.onResult(true)
        }

        // A null preview URL becomes an empty string rather than skipping the load.
        ImageLoader2.with(context)
            .load(avatarBean.previewImage ?: "")
            .into(findViewById<ImageView>(R.id.ivAvatar))
        // radiusType 0 gives 12 dp corners; every other value, such as 1, gives 178 dp.
        findViewById<CardView>(R.id.cdAvatar).radius = if (radiusType == 0)
            context.getDimensionPixelSize2(R.dimen.pipi_dp_12).toFloat() else context.getDimensionPixelSize2(R.dimen.pipi_dp_178).toFloat()
        // The icon follows avatarBean, while the tracked vipType follows eventHelper.bean.
        findViewById<AddWidgetButton>(R.id.btnDownload).setIcon(if (avatarBean.execVipFeatures == 1) R.mipmap.ic_avatar_vip_tag else R.mipmap.ic_avatar_ad_tag)
        findViewById<AddWidgetButton>(R.id.btnDownload).setBackgroundResource(
            if (AppStateManager.isLoggedIn()) {
                if (AppEnvironment.getChannel() == StringDecoder.decode("HAQEAAMBAA==")) {
                    R.mipmap.bg_dialog_avatar_fragment_btn_download
                } else {
                    R.drawable.bg_common_button_c35_nature
                }
            } else {
                R.drawable.bg_common_button_c35
            }
        )
    }

    override fun onShow() {
        super.onShow()
        EventTracker.trackEvent(
            StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildParams(
                StringDecoder.decode("yJCB1bG50LKr3K6J"),
                StringDecoder.decode("yYy+2I+L0ISN04ej"),
                action = StringDecoder.decode("y6+o1be/"),
                objectId = eventHelper.objectId,
                execId = eventHelper.bean?.execId ?: "",
                vipType = StringDecoder.decode(if (eventHelper.bean?.execVipFeatures == 1) "e31l" else "yLG42IaP0IGL0by+"),
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_avatar_download
    }

}
