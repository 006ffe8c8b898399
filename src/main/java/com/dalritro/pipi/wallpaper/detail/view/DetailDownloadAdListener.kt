/*
 * Handles the callbacks of one rewarded ad in the download flow. Load and click events carry a
 * download content name and a wallpaper type label, but no category or app info. A failed load and
 * a close both sync user state, and the rewarded flag set by onAdRewarded decides on close whether
 * openDownloadDetail runs.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AppStateManager
import unnamed.AdLoader2
import unnamed.AdListener
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * Ad listener for the download flow; the download detail opens on close after the ad's reward.
 */
internal class DetailDownloadAdListener(
    private val adapter: BaseDetailAdapter,
    private val holder: BaseViewHolder,
    private val bean: WallPaperBean
) : AdListener() {

    /**
     * Never reset once true, so any later close on this listener would also open the detail.
     */
    private var rewarded = false

    /**
     * The load event is reported with its own content name for downloads.
     */
    override fun onAdLoaded(adLoader: AdLoader2) {
        EventTracker.report(
            StringDecoder.decodeString("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decodeString("yJe014iOBBYE"), StringDecoder.decodeString("y4u11biH3Z+y3Y+l"), StringDecoder.decodeString("yLGG2aWb"),
                StringDecoder.decodeString("yraM1bWN"), StringDecoder.decodeString("yYy+2I+L"), when (adapter.wallpaperType) {
                    // Types other than 0 and 1 fall to an empty string.
                    0 -> StringDecoder.decodeString("yL6d1rK3")
                    1 -> StringDecoder.decodeString("xKms1rK3")
                    else -> ""
                }
            )
        )
    }

    /**
     * Failure syncs state only; the download detail is not opened.
     */
    override fun onAdFailed(adLoader: AdLoader2) {
        AppStateManager.syncUserState()
    }

    override fun onAdClosed(adLoader: AdLoader2) {
        // State is synced before the download detail opens.
        AppStateManager.syncUserState()
        if (rewarded) BaseDetailAdapter.openDownloadDetail(adapter,holder,bean)
    }

    override fun onAdRewarded(adLoader: AdLoader2) {
        rewarded = true
    }

    override fun onAdClicked(adLoader: AdLoader2) {
        // Unlike the reward listener, a click here only reports the event and starts no further
        // ad.
        EventTracker.report(
            StringDecoder.decodeString("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decodeString("yJe014iOBBYE"), StringDecoder.decodeString("y4u11biH3Z+y3Y+l"), clickCount = StringDecoder.decodeString("y6+o1be/"),
                contentName = StringDecoder.decodeString("yYy+2I+L"), contentType = when (adapter.wallpaperType) {
                    0 -> StringDecoder.decodeString("yL6d1rK3")
                    1 -> StringDecoder.decodeString("xKms1rK3")
                    else -> ""
                }
            )
        )

    }
}
