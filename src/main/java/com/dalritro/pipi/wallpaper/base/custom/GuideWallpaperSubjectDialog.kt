/*
 * Shows a full-screen guide popup with a close button and an image that, when tapped, opens
 * HotSubjectWallpaperListAct. Showing the popup sends a tracking event. Both buttons end in
 * dismiss(), and onDismiss checks showAd4GuideDismiss to decide whether to report the dismissal
 * and call the CloseListener. The image handler clears that flag before dismissing, so only exits
 * that do not open the list produce the dismiss event and the callback.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import kotlinx.android.synthetic.main.guide_look_hot_subject.view.*
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * The listener may be null, in which case closing only records the tracking event.
 */
class GuideWallpaperSubjectDialog(
    context: Context, var callback: CloseListener? = null
) : BaseFullScreenPopupView(context) {
    /**
     * Holds the constructor context so the image click can start the list activity.
     */
    var mContext = context

    // Cleared when the user opens the list from the guide, so dismissal is not reported and the callback is skipped
    var showAd4GuideDismiss = true

    override fun onCreate() {
        super.onCreate()

        closePop.setOnClickListener {
            dismiss()
        }

        // Clearing the flag must come before dismiss(), otherwise onDismiss would also report a
        // plain close and call the listener after the list was opened.
        imgSubject.setOnClickListener {

            EventTracker.apply {
                onEveNonCtEvent(
                    StringDecoder.decode("WlVZXEJXRV1G"),
                    createEvent(
                        pageType = StringDecoder.decode("yJe014iOBBYE"),
                        pageCode = StringDecoder.decode("yJe014iO0YCn3Y+s0Iyn05qE"),
                        pageSource = StringDecoder.decode("yJe014iO0YCn3Y+s0LWX07qb"),
                        eventName = StringDecoder.decode("yraM1bWN")
                    )
                )
            }

            mContext.startActivity(Intent(mContext, HotSubjectWallpaperListAct::class.java))
            showAd4GuideDismiss = false

            dismiss()
        }
    }

    /**
     * Sends its event on every display, separate from the click and dismiss events.
     */
    override fun onShow() {
        super.onShow()

        EventTracker.apply {
            onEveNonCtEvent(
                StringDecoder.decode("WlVZXEJXRV1G"),
                createEvent(
                    pageType = StringDecoder.decode("yJe014iOBBYE"),
                    pageCode = StringDecoder.decode("yJe014iO0YCn3Y+s0Iyn05qE"),
                    eventName = StringDecoder.decode("y6+o1be/")
                )
            )
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.guide_look_hot_subject
    }

    /**
     * The close button, the image tap and any other dismissal all lead here.
     */
    override fun onDismiss() {
        super.onDismiss()

        if (showAd4GuideDismiss) {
            EventTracker.apply {
                onEveNonCtEvent(
                    StringDecoder.decode("WlVZXEJXRV1G"),
                    createEvent(
                        pageType = StringDecoder.decode("yJe014iOBBYE"),
                        pageCode = StringDecoder.decode("yJe014iO0YCn3Y+s0Iyn05qE"),
                        pageSource = StringDecoder.decode("yLGG2aWb"),
                        eventName = StringDecoder.decode("yraM1bWN")
                    )
                )
            }

            // Without a listener this call does nothing.
            callback?.close()
        }
    }

    /**
     * Lets the caller resume its flow after the guide is closed without going to the list.
     */
    interface CloseListener {
        fun close()
    }
}
