/*
 * Full-screen popup that reports an exposure event as soon as it is created and then wires two
 * image buttons. The exchange button records a click, calls DialogHelper2.openExchange and
 * dismisses the popup; the close button records a click and only dismisses. Both click events
 * reuse the exposure event's name and first two parameters. View lookups go through a per-instance
 * cache keyed by resource id.
 */
package com.dalritro.pipi.wallpaper.mission.integral

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.DialogHelper2
import unnamed.EventTracker
import unnamed.StringDecoder

class MoveIntegralDialog(var mContext: Activity) : BaseFullScreenPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        reportExposure()
        bindClickListeners()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_move_integral
    }
    private fun reportExposure() {
        EventTracker.track(
            StringDecoder.decode("QFtXWV5TakhbXUNA"), EventTracker.buildParams(
                StringDecoder.decode("ypOO1bie0p+b0aWy04SJ07+QBRod"),
                StringDecoder.decode("ypOa1bqw04yP0aec0IyL0Z+v"),
                actionType = StringDecoder.decode("y6+o1be/")
            )
        )
    }

    /**
     * The layout must hold both ids as ImageViews, since a null or different view makes the cast
     * throw.
     */
    private fun bindClickListeners() {
        (findCachedView(R.id.exchange) as ImageView).setOnClickListener { onExchangeClick(it) }
        (findCachedView(R.id.close) as ImageView).setOnClickListener { onCloseClick(it) }
    }

    private fun onExchangeClick(view: View) {
        trackClick(StringDecoder.decode("yLqO1ben07WW"))
        // The application context is passed, not the activity held in mContext.
        DialogHelper2.openExchange(mContext.applicationContext)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        trackClick(StringDecoder.decode("yLGG2aWb"))
        dismiss()
    }

    /**
     * Uses the same event name and first two parameters as reportExposure and adds the
     * button-specific click name plus a fixed fourth argument.
     */
    private fun trackClick(clickName: String) {
        EventTracker.track(
            StringDecoder.decode("QFtXWV5TakhbXUNA"), EventTracker.buildParams(
                StringDecoder.decode("ypOO1bie0p+b0aWy04SJ07+QBRod"),
                StringDecoder.decode("ypOa1bqw04yP0aec0IyL0Z+v"),
                clickName,
                StringDecoder.decode("yraM1bWN")
            )
        )
    }

    /**
     * Maps resource id to a view found once, so later lookups of that id skip findViewById.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * After this, each findCachedView call falls back to findViewById and repopulates the map.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only hits are cached, so an id that is absent is searched again on every call and returns
     * null each time.
     */
    fun findCachedView(resId: Int): View? {
        val cached = viewCache[resId]
        if (cached != null) return cached
        val existingView = findViewById<View>(resId)
        if (existingView != null) {
            viewCache[resId] = existingView
            return existingView
        }
        return null
    }

}
