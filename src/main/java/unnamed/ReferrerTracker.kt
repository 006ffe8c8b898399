package unnamed

import com.blankj.utilcode.util.SPUtils

/** Keeps where the app was opened from (the launch intent's referrer), for the statistics. */
object ReferrerTracker {
    private const val KEY_SOURCE = "referrer_source"

    fun setSource(source: String) {
        SPUtils.getInstance().put(KEY_SOURCE, source)
    }
}
