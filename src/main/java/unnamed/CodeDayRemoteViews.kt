/*
 * Fills a two-span widget with the current day text from WeekProgressData, text colors taken from
 * the widget bean and a tappable cover image. The base class calls refreshDateViews on each date
 * refresh interval, and updateViews to apply the colors, the cover and its click intent.
 */
package unnamed

import android.content.Context
import android.widget.RemoteViews
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews

/**
 * Widget showing the day text and a cover image.
 */
class CodeDayRemoteViews(context: Context, widget: WidgetBean) : BaseRemoteViews(context, widget) {

    override fun refreshInterval() = BaseRemoteViews.dateRefreshInterval()
    override fun spanCount() = 2
    override fun maxImageCount() = 2
    override fun createRemoteViews() = RemoteViews(context.packageName, R.layout.layout_rv_code_2211)
    override fun refreshDateViews() {
        val weekProgressData = WeekProgressData
        // refresh() runs before dayText so the text shows the current date rather than the value
        // from the last refresh.
        weekProgressData.refresh()
        remoteViews.setTextViewText(R.id.day, weekProgressData.dayText())
    }

    override fun updateViews() {
        setTextColor2(R.id.day, widgetBean.textColor)
        setTextColor2(R.id.tv1, widgetBean.textColor)
        setTextColor2(R.id.tv2, widgetBean.textColor)
        loadCover(widgetBean.coverUrl, R.id.imgSet)
        val pendingIntent = createPendingIntent(spanCount(), maxImageCount())
        remoteViews.setOnClickPendingIntent(R.id.imgSet, pendingIntent)
    }
}
