package unnamed

/**
 * What an [AdLoader2] request reports: loaded, failed to load, shown, failed to show, clicked,
 * closed, and rewarded (a reward ad played to its end). Each is empty here; a caller overrides what
 * it needs. Some callers override the same event under another name (onAdReady, onAdImpression,
 * onAdClose, onAdReward, onAdError, onAdComplete): each main event hands on to that name.
 */
open class AdListener {
    /**
     * An override that skips super stops onAdReady. The same holds for each event that hands on.
     */
    open fun onAdLoaded(loader: AdLoader2) {
        onAdReady(loader)
    }

    open fun onAdFailed(loader: AdLoader2) {
        onAdError(loader)
    }

    open fun onAdShown(loader: AdLoader2) {
        onAdImpression(loader)
    }

    /**
     * Show failed, clicked, skipped and timeout have no second name.
     */
    open fun onAdShowFailed(loader: AdLoader2) {}

    open fun onAdClicked(loader: AdLoader2) {}

    open fun onAdClosed(loader: AdLoader2) {
        onAdClose(loader)
    }

    open fun onAdRewarded(loader: AdLoader2) {
        onAdReward(loader)
    }

    /** A video ad played to its end. */
    open fun onAdCompleted(loader: AdLoader2) {
        onAdComplete(loader)
    }

    /** The user skipped a video ad. */
    open fun onAdSkipped(loader: AdLoader2) {}

    /** The ad was not had in time. */
    open fun onAdTimeout(loader: AdLoader2) {}

    /**
     * The second names are called from the main events and do nothing themselves.
     */
    open fun onAdReady(loader: AdLoader2) {}

    open fun onAdError(loader: AdLoader2) {}

    open fun onAdImpression(loader: AdLoader2) {}

    open fun onAdClose(loader: AdLoader2) {}

    open fun onAdReward(loader: AdLoader2) {}

    open fun onAdComplete(loader: AdLoader2) {}
}
