package unnamed

import org.json.JSONObject

/** Loads the VIP page's running banner lines from the app's API. */
class EventHelperLoader {
    fun load(callback: AdCallbacks.AdRequestCallback) {
        // The body is an empty JSON object; only the path picks what comes back.
        AnalyticsReporter().request(JSONObject(), PATH_VIP_BANNER, callback)
    }

    companion object {
        const val PATH_VIP_BANNER = "vip/banner"
    }
}
