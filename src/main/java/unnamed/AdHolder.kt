package unnamed

import android.view.ViewGroup

/**
 * Holds the full-screen and interstitial ads that are showing, by ad id, so that a second one is
 * not shown over them; and wraps a view as the [AdTracker] an ad is drawn into.
 */
object AdHolder {
    /**
     * Every access locks on this map. A put with an id already present replaces that entry.
     */
    private val showing = LinkedHashMap<String, AdLoader2>()

    /** Whether a full-screen or interstitial ad is showing now. */
    @JvmStatic
    fun isShowing(): Boolean = synchronized(showing) { showing.isNotEmpty() }

    @JvmStatic
    fun put(adId: String, loader: AdLoader2) {
        synchronized(showing) { showing[adId] = loader }
    }

    @JvmStatic
    fun remove(adId: String) {
        synchronized(showing) { showing.remove(adId) }
    }

    /** Starts clean at launch: no ad is showing yet. */
    @JvmStatic
    fun prepare() {
        synchronized(showing) { showing.clear() }
    }

    @JvmStatic
    fun wrap(container: ViewGroup): AdTracker = AdTracker().apply { setContainer(container) }

    /**
     * Same as wrap.
     */
    @JvmStatic
    fun of(container: ViewGroup): AdTracker = wrap(container)

    /**
     * Same as wrap.
     */
    @JvmStatic
    fun create(container: ViewGroup): AdTracker = wrap(container)
}
