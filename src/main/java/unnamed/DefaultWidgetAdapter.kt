package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.dalritro.pipi.wallpaper.R

/**
 * The controller of a home-screen widget whose type has no controller of its own, or that has no
 * saved widget behind it yet: it shows the default widget, which opens the widget's detail screen
 * when tapped.
 */
class DefaultWidgetAdapter(widgetId: Int, widgetInfo: WidgetInfo) : BaseWidgetController(widgetId, widgetInfo, false) {

    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetUpdateContext: Page,
        data: WidgetInfo
    ) {
        val remoteViews = createRemoteViews(context, R.layout.layout_widget_default)
        remoteViews.setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, widgetId))
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }
}
