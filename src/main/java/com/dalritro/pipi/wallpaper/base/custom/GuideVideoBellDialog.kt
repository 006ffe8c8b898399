/*
 * Shows a full-screen guide popup that sends a tracking event when shown and offers two ways out:
 * the close button, or a tap on the image that opens HotSubjectWallpaperListAct. Both ways end in
 * dismiss(), and onDismiss tells them apart by the showAd4GuideDismiss flag. While the flag is
 * still true, a dismissal sends a dismiss event and notifies the CloseListener. The image handler
 * clears the flag before calling dismiss(), so opening the list skips both.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import kotlinx.android.synthetic.main.guide_look_video_bell.view.*
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * The callback is optional; when it is null, dismissal only sends the tracking event.
 */
class GuideVideoBellDialog(
    context: Context, var callback: CloseListener? = null
) : BaseFullScreenPopupView(context) {
    /**
     * Kept so the click handler can start the activity from the popup's own context.
     */
    var mContext = context

    // Cleared when the user opens the list from the guide, so dismissal is not reported and the callback is skipped
    var showAd4GuideDismiss = true

    override fun onCreate() {
        super.onCreate()

        closePop.setOnClickListener {
            dismiss()
        }

        // The order of steps matters: track the click, launch the list, clear the flag, then
        // dismiss, so that onDismiss sees false.
        imgVideoBell.setOnClickListener {
            EventTracker.apply {
                onEveNonCtEvent(
                    StringDecoder.decode("WlVZXEJXRV1G"),
                    createEvent(
                        pageType = StringDecoder.decode("yJe014iOBBYE"),
                        pageCode = StringDecoder.decode("xZOz2ZCn0IWd3b630Iyn05qE"),
                        pageSource = StringDecoder.decode("xZOz2ZCn0IWd3b630LWX07qb"),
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
     * Runs on each display of the popup, so every showing is counted once.
     */
    override fun onShow() {
        super.onShow()

        EventTracker.apply {
            onEveNonCtEvent(
                StringDecoder.decode("WlVZXEJXRV1G"),
                createEvent(
                    pageType = StringDecoder.decode("yJe014iOBBYE"),
                    pageCode = StringDecoder.decode("xZOz2ZCn0IWd3b630Iyn05qE"),
                    eventName = StringDecoder.decode("y6+o1be/")
                )
            )
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.guide_look_video_bell
    }

    /**
     * Reached from the close button, the image tap and any other dismissal, so the flag decides
     * what gets reported.
     */
    override fun onDismiss() {
        super.onDismiss()

        if (showAd4GuideDismiss) {
            EventTracker.apply {
                onEveNonCtEvent(
                    StringDecoder.decode("WlVZXEJXRV1G"),
                    createEvent(
                        pageType = StringDecoder.decode("yJe014iOBBYE"),
                        pageCode = StringDecoder.decode("xZOz2ZCn0IWd3b630Iyn05qE"),
                        pageSource = StringDecoder.decode("yLGG2aWb"),
                        eventName = StringDecoder.decode("yraM1bWN")
                    )
                )
            }

            // The safe call skips notification when no listener was supplied.
            callback?.close()
        }
    }

    /**
     * Implemented by the owner to continue its own flow once the guide is closed without opening
     * the list.
     */
    interface CloseListener {
        fun close()
    }
}
