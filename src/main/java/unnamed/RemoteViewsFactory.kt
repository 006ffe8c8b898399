package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.widget.AppWeekWidget
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.DynamicWallpaperRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.WeekRemoteViews

/**
 * The remote views that draw one of the first home-screen widgets: the week widget (its code as
 * AppWeekWidget gives it) draws the week, every other one the dynamic wallpaper.
 */
object RemoteViewsFactory {

    fun create(context: Context, bean: WidgetBean): BaseRemoteViews =
        if (bean.code == AppWeekWidget().getWidgetBean(bean.appWidgetId).code) {
            WeekRemoteViews(context, bean)
        } else {
            DynamicWallpaperRemoteViews(context, bean)
        }
}
