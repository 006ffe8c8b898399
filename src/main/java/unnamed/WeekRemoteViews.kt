/*
 * Fills a home-screen widget with the year, a month.day date, an hours:minutes:seconds clock and a
 * row of seven weekday labels in which the current day is highlighted. The base class drives it
 * through these overrides: refreshDateViews rewrites the time text and the weekday colors from the
 * shared WeekProgressData object after calling its refresh, and updateViews loads the cover image
 * and wires its click. It uses the clock refresh interval because the text includes seconds.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews
import java.util.Calendar

/**
 * Widget showing the date, the time and the current weekday.
 */
class WeekRemoteViews(context: Context, widget: WidgetBean) : BaseRemoteViews(context, widget) {

    override fun getRefreshInterval() = BaseRemoteViews.clockRefreshInterval()
    override fun getSpanCount() = 2
    /**
     * Passed together with the span count into createPendingIntent when the cover is tapped.
     */
    override fun getMaxImageCount() = 4
    override fun createRemoteViews() = RemoteViews(context.packageName, R.layout.layout_widget_katonglvgezi_42_1)
    override fun refreshDateViews() {
        // refresh() must run before the text getters below, so they read updated values rather
        // than those of the previous refresh.
        WeekProgressData.refresh()
        remoteViews.setTextViewText(R.id.years, WeekProgressData.yearText())
        // Joined month first with a dot; for example, monthText "3" and dayOfMonthText "14" give
        // "3.14".
        remoteViews.setTextViewText(R.id.month, "${WeekProgressData.monthText()}.${WeekProgressData.dayOfMonthText()}")
        // Colons join the three parts; for example, hourText "09", minuteText "05" and secondText
        // "07" give "09:05:07".
        remoteViews.setTextViewText(
            R.id.hms,
            "${WeekProgressData.hourText()}:${WeekProgressData.minuteText()}:${WeekProgressData.secondText()}"
        )
        // Called on every date refresh so the highlighted weekday follows a change of day.
        applyWeekColors()
    }

    override fun updateViews() {
        loadImageIntoView(widgetBean.coverUrl, R.id.imgSet)
        // Tapping the cover fires an intent built from span count 2 and max image count 4.
        val pendingIntent = createPendingIntent(getSpanCount(), getMaxImageCount())
        remoteViews.setOnClickPendingIntent(R.id.imgSet, pendingIntent)
    }

    /**
     * Sets all seven weekday views to one default text color and one default int value, then
     * changes the text color and a drawable-backed int for the current day only. The reset has to
     * come first: otherwise a day highlighted on an earlier refresh of this remoteViews would keep
     * its highlight after the day changes.
     */
    private fun applyWeekColors() {
        // StringDecoder decodes the color strings and method names at runtime; setInt makes
        // RemoteViews call the named method on the view, passing the parsed color or the resource
        // id.
        remoteViews.setTextColor(R.id.monday, Color.parseColor(StringDecoder.decode("DnJzAgAEBwoG")))
        remoteViews.setInt(R.id.monday, StringDecoder.decode("XlFBclNVXl9GW1haUXNdWlpK"), Color.parseColor(StringDecoder.decode("DnJzdQdwBnwD")))
        remoteViews.setTextColor(R.id.tuesday, Color.parseColor(StringDecoder.decode("DnJzAgAEBwoG")))
        remoteViews.setInt(R.id.tuesday, StringDecoder.decode("XlFBclNVXl9GW1haUXNdWlpK"), Color.parseColor(StringDecoder.decode("DnJzdQdwBnwD")))
        remoteViews.setTextColor(R.id.wednesday, Color.parseColor(StringDecoder.decode("DnJzAgAEBwoG")))
        remoteViews.setInt(R.id.wednesday, StringDecoder.decode("XlFBclNVXl9GW1haUXNdWlpK"), Color.parseColor(StringDecoder.decode("DnJzdQdwBnwD")))
        remoteViews.setTextColor(R.id.thursday, Color.parseColor(StringDecoder.decode("DnJzAgAEBwoG")))
        remoteViews.setInt(R.id.thursday, StringDecoder.decode("XlFBclNVXl9GW1haUXNdWlpK"), Color.parseColor(StringDecoder.decode("DnJzdQdwBnwD")))
        remoteViews.setTextColor(R.id.friday, Color.parseColor(StringDecoder.decode("DnJzAgAEBwoG")))
        remoteViews.setInt(R.id.friday, StringDecoder.decode("XlFBclNVXl9GW1haUXNdWlpK"), Color.parseColor(StringDecoder.decode("DnJzdQdwBnwD")))
        remoteViews.setTextColor(R.id.saturday, Color.parseColor(StringDecoder.decode("DnJzAgAEBwoG")))
        remoteViews.setInt(R.id.saturday, StringDecoder.decode("XlFBclNVXl9GW1haUXNdWlpK"), Color.parseColor(StringDecoder.decode("DnJzdQdwBnwD")))
        remoteViews.setTextColor(R.id.sunday, Color.parseColor(StringDecoder.decode("DnJzAgAEBwoG")))
        remoteViews.setInt(R.id.sunday, StringDecoder.decode("XlFBclNVXl9GW1haUXNdWlpK"), Color.parseColor(StringDecoder.decode("DnJzdQdwBnwD")))
        // dayOfWeek is matched against the Calendar constants SUNDAY through SATURDAY; a value
        // outside them matches no branch and leaves every day with its default look.
        when (WeekProgressData.dayOfWeek()) {
            Calendar.SUNDAY -> {
                remoteViews.setTextColor(R.id.sunday, Color.parseColor(StringDecoder.decode("DnJzdnRwc35y")))
                remoteViews.setInt(R.id.sunday, StringDecoder.decode("XlFBclNVXl9GW1haUWJXRVpNRldI"), R.drawable.bg_ff222222_c7)
            }
            Calendar.MONDAY -> {
                remoteViews.setTextColor(R.id.monday, Color.parseColor(StringDecoder.decode("DnJzdnRwc35y")))
                remoteViews.setInt(R.id.monday, StringDecoder.decode("XlFBclNVXl9GW1haUWJXRVpNRldI"), R.drawable.bg_ff222222_c7)
            }
            Calendar.TUESDAY -> {
                remoteViews.setTextColor(R.id.tuesday, Color.parseColor(StringDecoder.decode("DnJzdnRwc35y")))
                remoteViews.setInt(R.id.tuesday, StringDecoder.decode("XlFBclNVXl9GW1haUWJXRVpNRldI"), R.drawable.bg_ff222222_c7)
            }
            Calendar.WEDNESDAY -> {
                remoteViews.setTextColor(R.id.wednesday, Color.parseColor(StringDecoder.decode("DnJzdnRwc35y")))
                remoteViews.setInt(R.id.wednesday, StringDecoder.decode("XlFBclNVXl9GW1haUWJXRVpNRldI"), R.drawable.bg_ff222222_c7)
            }
            Calendar.THURSDAY -> {
                remoteViews.setTextColor(R.id.thursday, Color.parseColor(StringDecoder.decode("DnJzdnRwc35y")))
                remoteViews.setInt(R.id.thursday, StringDecoder.decode("XlFBclNVXl9GW1haUWJXRVpNRldI"), R.drawable.bg_ff222222_c7)
            }
            Calendar.FRIDAY -> {
                remoteViews.setTextColor(R.id.friday, Color.parseColor(StringDecoder.decode("DnJzdnRwc35y")))
                remoteViews.setInt(R.id.friday, StringDecoder.decode("XlFBclNVXl9GW1haUWJXRVpNRldI"), R.drawable.bg_ff222222_c7)
            }
            Calendar.SATURDAY -> {
                remoteViews.setTextColor(R.id.saturday, Color.parseColor(StringDecoder.decode("DnJzdnRwc35y")))
                remoteViews.setInt(R.id.saturday, StringDecoder.decode("XlFBclNVXl9GW1haUWJXRVpNRldI"), R.drawable.bg_ff222222_c7)
            }
        }
    }
}
