package unnamed

import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What the week widget shows today: the day of the week and the date (no copywriting is served, so
 * the widget falls back to its default picture).
 */
object TimeWidgetsInfoHelper {

    fun getTimeWidgetsInfo(): TimeWidgetsInfo? {
        // One Date, so the weekday and the date always agree, even across midnight.
        val now = Date()
        return TimeWidgetsInfo().apply {
            week = TimeUtils.getChineseWeek(now)
            // Locale.US gives ASCII digits, with a four-digit year and two-digit month and day.
            ymd = SimpleDateFormat("yyyy.MM.dd", Locale.US).format(now)
        }
    }
}
