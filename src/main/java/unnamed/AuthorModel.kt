package unnamed

import org.json.JSONObject

/** The author page's request through the app's API client: how many wallpapers of each kind an author has. */
class AuthorModel {
    /**
     * Each call makes a new AnalyticsReporter and posts params to author/count, and the answer
     * reaches callback.
     */
    fun requestAuthorCount(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        AnalyticsReporter().request(params, PATH_AUTHOR_COUNT, callback)

    companion object {
        const val PATH_AUTHOR_COUNT = "author/count"
    }
}
