/*
 * Handles the callbacks of one rewarded ad shown from the wallpaper detail list. Load and click
 * events are reported with a label for the adapter's wallpaper type, the current DetailPresenter
 * category and app info from the adapter's activity. A failed load or a close syncs user state,
 * and the reward detail opens only when onAdRewarded has run before onAdClosed.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AppStateManager
import unnamed.AdLoader2
import unnamed.AdListener
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.AppInfoProvider

internal class DetailAdRewardListener(
    private val adapter: BaseDetailAdapter,
    private val holder: BaseViewHolder,
    private val bean: WallPaperBean
) : AdListener() {

    /**
     * Set only in onAdRewarded and never cleared; it stays false when the ad fails or is closed
     * before its reward.
     */
    private var rewarded = false

    override fun onAdLoaded(adLoader: AdLoader2) {
        // A missing category is reported as an empty name rather than being left out.
        EventTracker.report(
            StringDecoder.decodeString("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decodeString("yJe014iOBBYE"), StringDecoder.decodeString("y4u11biH3Z+y3Y+l"), StringDecoder.decodeString("yLGG2aWb"),
                StringDecoder.decodeString("yraM1bWN"), StringDecoder.decodeString("xZqL14+Y"), when (adapter.wallpaperType) {
                    // Only types 0 and 1 have a label; any other type is sent as an empty content
                    // type.
                    0 -> StringDecoder.decodeString("yL6d1rK3")
                    1 -> StringDecoder.decodeString("xKms1rK3")
                    else -> ""
                }, categoryName = DetailPresenter.category?.name ?: "", info = AppInfoProvider.of(adapter.activity).info
            )
        )
    }

    override fun onAdFailed(adLoader: AdLoader2) {
        // A failed load syncs state but opens nothing, because only onAdClosed can open the
        // detail.
        AppStateManager.syncUserState()
    }

    override fun onAdClosed(adLoader: AdLoader2) {
        // The sync comes first so the opened detail reflects any state the ad changed.
        AppStateManager.syncUserState()
        // For example, rewarded then closed opens the detail, while closed without a reward only
        // syncs state.
        if (rewarded) BaseDetailAdapter.openRewardDetail(adapter,holder,bean)
    }

    override fun onAdRewarded(adLoader: AdLoader2) {
        rewarded = true
    }

    override fun onAdClicked(adLoader: AdLoader2) {
        // Here the click label and content fields are passed by name, so parameters left out keep
        // their defaults.
        EventTracker.report(
            StringDecoder.decodeString("WlVZXEJXRV1G"), EventTracker.buildEvent(
                StringDecoder.decodeString("yJe014iOBBYE"), StringDecoder.decodeString("y4u11biH3Z+y3Y+l"), clickCount = StringDecoder.decodeString("y6+o1be/"),
                contentName = StringDecoder.decodeString("xZqL14+Y"), contentType = when (adapter.wallpaperType) {
                    0 -> StringDecoder.decodeString("yL6d1rK3")
                    1 -> StringDecoder.decodeString("xKms1rK3")
                    else -> ""
                }, categoryName = DetailPresenter.category?.name ?: "", info = AppInfoProvider.of(adapter.activity).info
            )
        )
        // on click, an extra ad is shown for the first wallpaper type when enabled
        if (AdManager.isSpecialChannelPromotion() && adapter.wallpaperType == 0) {
            // The loader is set to show once loaded, then started on the current top
            // activity rather than the adapter's.
            val interactionAdLoader = AdLoader2.AdRequestBuilder(AdTag.AD_22020)
                .setShowOnLoad()
                .build()
            interactionAdLoader.showAd(ActivityUtils.getTopActivity())
        }
    }

}
