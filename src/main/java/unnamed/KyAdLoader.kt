/*
 * One request per call: the builder gets the ad tag and a listener, and each ad callback maps to
 * one AdStateEnum value.
 */
package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum
import com.dalritro.pipi.wallpaper.base.ad.AdTag

/** Shows the main screen's interstitial ad and reports each state it reaches to the listener. */
object KyAdLoader {
    fun showAd(activity: Activity, listener: AdStateListener) {
        // setShowOnLoad makes the ad show as soon as it loads, so a single showAd call covers
        // loading and display.
        AdLoader2.AdRequestBuilder(AdTag.AD_22016).setShowOnLoad().setListener(object : AdListener() {
            override fun onAdLoaded(loader: AdLoader2) = listener.onStateChanged(AdStateEnum.LOADED)

            override fun onAdFailed(loader: AdLoader2) = listener.onStateChanged(AdStateEnum.LOAD_FAILED)

            override fun onAdShown(loader: AdLoader2) = listener.onStateChanged(AdStateEnum.SHOWED)

            override fun onAdShowFailed(loader: AdLoader2) = listener.onStateChanged(AdStateEnum.SHOW_FAILED)

            // A rewarded callback is reported as FINISH.
            override fun onAdRewarded(loader: AdLoader2) = listener.onStateChanged(AdStateEnum.FINISH)

            override fun onAdClosed(loader: AdLoader2) = listener.onStateChanged(AdStateEnum.CLOSE)
        }).build().showAd(activity)
    }
}
