package unnamed

import com.blankj.utilcode.util.SPUtils
import org.json.JSONObject

/** Counts the shows of the ringtone (KuYin) page on this device and reports each with its count. */
object PageStatistics {
    private const val KEY_SHOW_COUNT = "ku_yin_page_show_count"

    fun reportShow() {
        val count = SPUtils.getInstance().getInt(KEY_SHOW_COUNT, 0) + 1
        SPUtils.getInstance().put(KEY_SHOW_COUNT, count)
        EventTracker.track("ku_yin_page_show", JSONObject().put("count", count))
    }
}
