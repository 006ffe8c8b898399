package unnamed

/** The detail page should show an interstitial ad; [type] chooses its position. */
class AdConfigEvent(val type: Int = 0)
