/*
 * Fetches the search page's guess words from the search/guess path and passes the parsed bean, or
 * null, to the attached SearchCallback.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.expand.ui
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean
import org.json.JSONObject

/** Loads the search page's "guess what you want" words for its [SearchCallback]. */
class SearchPresenter {

    /**
     * Stays null until attach is called, so results that arrive before then are dropped.
     */
    private var callback: SearchCallback? = null

    fun attach(callback: SearchCallback) {
        this.callback = callback
    }

    fun loadGuessData() {
        // Both outcomes hand their result to the page through ui.
        AnalyticsReporter().request(JSONObject(), "search/guess", object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                // Any parsing exception becomes null, so the page gets the same null it gets on a
                // failed request.
                val bean = try {
                    GsonUtils.fromJson(json?.optString(BaseEventAction.KEY_DATA), SearchGuessParentBean::class.java)
                } catch (e: Exception) {
                    null
                }
                ui { callback?.onGuessResult(bean) }
            }

            override fun onFailure(json: JSONObject?) {
                ui { callback?.onGuessResult(null) }
            }
        })
    }
}
