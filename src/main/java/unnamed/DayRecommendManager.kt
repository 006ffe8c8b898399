package unnamed

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import org.json.JSONObject

/**
 * Today's recommendation: available when the server has renewed it (a new day's set) and it has not
 * been shown yet. The launcher waits for the check through [setFinishCallback].
 */
object DayRecommendManager {

    interface FinishCallback {
        fun onFinish()
    }

    private var available = false

    fun isAvailable(): Boolean = available

    /** Checks the recommendation info, then calls [callback] whether the check succeeded or not. */
    fun setFinishCallback(callback: FinishCallback) {
        AnalyticsReporter().requestRecommendInfo(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                // A missing or malformed data field gives null instead of throwing, which counts
                // as not available.
                val info = runCatching {
                    GsonUtils.fromJson(json?.optString("data"), HomeDayRecommendInfo::class.java)
                }.getOrNull()
                // Only renew set to true makes it available; null or false do not.
                available = info?.renew == true
                // The launcher waits on this, so both paths must call it.
                callback.onFinish()
            }

            override fun onFailure(json: JSONObject?) {
                available = false
                callback.onFinish()
            }
        })
    }

    fun showDialog(activity: Activity) {
        // Cleared before showing, so it shows at most once until the next check.
        available = false
        DayRecommendActivity.startActivity(activity, true)
    }
}
