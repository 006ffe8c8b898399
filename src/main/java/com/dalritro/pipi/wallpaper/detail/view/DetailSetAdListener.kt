package com.dalritro.pipi.wallpaper.detail.view

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AppStateManager
import unnamed.AdLoader2
import unnamed.AdListener
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * Ad listener for the set-as-charge flow; the charge detail opens once the ad is closed after its
 * reward.
 */
internal class DetailSetAdListener(
    private val adapter: BaseDetailAdapter,
    private val holder: BaseViewHolder,
    private val bean: WallPaperBean
) : AdListener() {

    private var rewarded = false

    override fun onAdLoaded(adLoader: AdLoader2) {
        EventTracker.report(
            StringDecoder.decodeString("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decodeString("yJe014iOBBYE"), StringDecoder.decodeString("y4u11biH3Z+y3Y+l"), StringDecoder.decodeString("yLGG2aWb"),
                StringDecoder.decodeString("yraM1bWN"), StringDecoder.decodeString("yLGw16aD0LKc07mP"), when (adapter.wallpaperType) {
                    // Wallpaper type 0 and 1 get their own labels; any other type is reported with
                    // an empty string.
                    0 -> StringDecoder.decodeString("yL6d1rK3")
                    1 -> StringDecoder.decodeString("xKms1rK3")
                    else -> ""
                }
            )
        )
    }

    override fun onAdFailed(adLoader: AdLoader2) {
        // A failed ad only resyncs user state and never opens the charge detail.
        AppStateManager.syncUserState()
    }

    override fun onAdClosed(adLoader: AdLoader2) {
        // User state is synced before the detail opens, so the detail sees the state left by the
        // ad.
        AppStateManager.syncUserState()
        if (rewarded) BaseDetailAdapter.openChargeDetail(adapter,holder,bean)
    }

    override fun onAdRewarded(adLoader: AdLoader2) {
        rewarded = true
    }

    /**
     * Click events pass the click field by name and leave the third positional field at its
     * default.
     */
    override fun onAdClicked(adLoader: AdLoader2) {
        // the third event field is left at its default
        EventTracker.report(
            StringDecoder.decodeString("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decodeString("yJe014iOBBYE"), StringDecoder.decodeString("y4u11biH3Z+y3Y+l"), clickCount = StringDecoder.decodeString("y6+o1be/"),
                contentName = StringDecoder.decodeString("yLGw16aD0LKc07mP"), contentType = when (adapter.wallpaperType) {
                    0 -> StringDecoder.decodeString("yL6d1rK3")
                    1 -> StringDecoder.decodeString("xKms1rK3")
                    else -> ""
                }
            )
        )
    }
}
