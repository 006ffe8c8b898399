/*
 * Shows a centered popup after a successful setup that logs an exposure event, loads an ad into
 * its container, and offers two buttons that close it. Both buttons close it through the
 * overridden dismiss, which calls closeListener after the popup's own dismissal.
 */
package com.dalritro.pipi.wallpaper.desktop.dialog

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UnitValue
import unnamed.ZeroArgFunction

/**
 * closeListener is required, unlike the three tracking strings, which default to empty.
 */
class DesktopIslandSettingSuccessfulDialog(
    var activity: Activity,
    private val activityEnter: String = "",
    private val orderId: String = "",
    private val objectState: String = "",
    val closeListener: ZeroArgFunction<UnitValue>
) : BaseCenterPopupView(activity) {

    private fun setClickListeners() {
        findViewById<ImageView>(R.id.imgSettingClose).setOnClickListener {
            trackEvent(StringDecoder.decode("yLGG2aWb"))
            dismiss()
        }

        findViewById<TextView>(R.id.tvSetCallSure).setOnClickListener {
            trackEvent(StringDecoder.decode("ypWb1Zys"))
            dismiss()
        }
    }

    private fun showAd() {
        // The tracker is attached to the flAd frame before it becomes the loader's container, so
        // the ad has a view to show in when load and show run.
        val adLoader = AdLoader2.AdRequestBuilder(AdTag.AD_33033).build()
        val adTracker = AdTracker()
        adTracker.attach(findViewById<FrameLayout>(R.id.flAd))
        adLoader.setContainer(adTracker).load().show(activity)
    }

    /**
     * objectState, activityEnter and orderId are passed by name as object_status, activity_pos and
     * segment_pos.
     */
    private fun trackEvent(
        id: String,
        component: String = StringDecoder.decode("yraM1bWN")
    ) {
        EventTracker.track(
            StringDecoder.decode("QV1bV21fRlRVWkk="), EventTracker.buildEvent(
                StringDecoder.decode("yrWA1bie0IqvBQME"),
                StringDecoder.decode("xZqL14+Y07Ck0aer0IyL0Z+v"),
                id,
                component,
                object_status = objectState,
                activity_pos = activityEnter,
                segment_pos = orderId
            )
        )
    }

    /**
     * Every close path goes through here, so closeListener runs exactly once per dismiss after the
     * popup's own teardown.
     */
    override fun dismiss() {
        super.dismiss()
        closeListener.invoke()
    }

    override fun onCreate() {
        // The creation event passes an empty id and its own component, unlike the click events,
        // which pass an id and use the default component.
        trackEvent("", StringDecoder.decode("y6+o1be/"))
        setClickListeners()
        // The ad is requested last, after the listeners are set, so the close buttons work while
        // the ad is still loading.
        showAd()
    }

    override fun getImplLayoutId() = R.layout.layout_dialog_island_setting_success


}
