package unnamed

/**
 * What an [AdLoader2] request reports: loaded, failed to load, shown, failed to show, clicked,
 * closed, and rewarded (a reward ad played to its end). Each is empty here; a caller overrides what
 * it needs.
 */
open class AdListener {
    open fun onAdLoaded(loader: AdLoader2) {}

    open fun onAdFailed(loader: AdLoader2) {}

    open fun onAdShown(loader: AdLoader2) {}

    open fun onAdShowFailed(loader: AdLoader2) {}

    open fun onAdClicked(loader: AdLoader2) {}

    open fun onAdClosed(loader: AdLoader2) {}

    open fun onAdRewarded(loader: AdLoader2) {}
}
