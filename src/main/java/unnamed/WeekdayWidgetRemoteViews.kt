package unnamed

import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews

/**
 * 功能描述 周一至周日
 */
class WeekdayWidgetRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {
    override val refreshInterval: Int
        get() = unitMinute


    override fun getMaxImageCount(): Int = 4
    override fun getSpanCount(): Int = 2
    override fun createRemoteViews() =
        RemoteViews(context.packageName, R.layout.layout_widget_katongdae_42_1)

    override fun updateViews() {
        val logoPendingIntent: PendingIntent = createPendingIntent(getSpanCount(), getMaxImageCount())
        remoteViews.setOnClickPendingIntent(R.id.imgSet, logoPendingIntent)
    }

    override fun refreshDateViews() {
        val weekProgressData: WeekProgressData = WeekProgressData
        weekProgressData.refresh()
        remoteViews.setTextViewText(R.id.years, weekProgressData.yearText())
        remoteViews.setTextViewText(
            R.id.month,
            weekProgressData.monthText() + "." + weekProgressData.dayText()
        )
        remoteViews.setTextViewText(
            R.id.hms,
            weekProgressData.hourText() + ":" + weekProgressData.minuteText() + ":" + weekProgressData.secondText()
        )
        colorWeekdays()
    }

    private fun colorWeekdays() {
        remoteViews.setTextColor(R.id.monday, Color.parseColor(StringDecoder.decode("")))
        remoteViews.setTextColor(R.id.tuesday, Color.parseColor(StringDecoder.decode("")))
        remoteViews.setTextColor(R.id.wednesday, Color.parseColor(StringDecoder.decode("")))
        remoteViews.setTextColor(R.id.thursday, Color.parseColor(StringDecoder.decode("")))
        remoteViews.setTextColor(R.id.friday, Color.parseColor(StringDecoder.decode("")))
        remoteViews.setTextColor(R.id.saturday, Color.parseColor(StringDecoder.decode("")))
        remoteViews.setTextColor(R.id.sunday, Color.parseColor(StringDecoder.decode("")))
        // 1 is Sunday, 2..7 are Monday..Saturday
        when (WeekProgressData.weekdayIndex()) {
            1 -> remoteViews.setTextColor(
                R.id.sunday,
                Color.parseColor(StringDecoder.decode(""))
            )
            2 -> remoteViews.setTextColor(
                R.id.monday,
                Color.parseColor(StringDecoder.decode(""))
            )
            3 -> remoteViews.setTextColor(
                R.id.tuesday,
                Color.parseColor(StringDecoder.decode(""))
            )
            4 -> remoteViews.setTextColor(
                R.id.wednesday,
                Color.parseColor(StringDecoder.decode(""))
            )
            5 -> remoteViews.setTextColor(
                R.id.thursday,
                Color.parseColor(StringDecoder.decode(""))
            )
            6 -> remoteViews.setTextColor(
                R.id.friday,
                Color.parseColor(StringDecoder.decode(""))
            )
            7 -> remoteViews.setTextColor(
                R.id.saturday,
                Color.parseColor(StringDecoder.decode(""))
            )
            else -> {}
        }
    }
}
