package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean

/**
 * The controller of a home-screen widget drawn from its editor's preview: the widget's edit
 * provider (WidgetDetailFactory) draws the preview from the saved config, or a super widget's
 * detail view is drawn, which is shown as one picture; a tap opens the widget's detail screen. A
 * widget with neither, or with no saved widget behind it, shows the default widget.
 */
open class DefaultWidgetAdapter(widgetId: Int, widgetInfo: WidgetInfo) : BaseWidgetController(widgetId, widgetInfo, false) {

    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetUpdateContext: Page,
        data: WidgetInfo
    ) {
        // No code means no saved widget behind it: both preview routes are skipped for the default
        // layout.
        val provider = if (data.code.isNullOrEmpty()) null else WidgetDetailFactory.createEditProvider(data)
        provider?.attachContext(context)
        // The edit provider's view is preferred; the detail view is tried only when it gives none.
        val preview = provider?.createView()
            ?: if (data.code.isNullOrEmpty()) null else WidgetDetailFactory.createDetailView(context, WidgetInfoBean(data.code))
        val remoteViews = if (preview == null) {
            createRemoteViews(context, R.layout.layout_widget_default)
        } else {
            createRemoteViews(context, R.layout.layout_widget_preview).apply {
                // RemoteViews cannot host the app's own views, so the preview goes over as one
                // rounded bitmap.
                setImageViewBitmap(R.id.ivPreview, LauncherUtils.createRoundedViewBitmap(preview, data))
            }
        }
        // Set on either layout, so the default widget also opens the detail screen.
        remoteViews.setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, widgetId))
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }
}
