package unnamed

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.blankj.utilcode.util.Utils

/** Asks every home-screen widget of the app to redraw (an update broadcast to each of its providers). */
object WidgetRefresher {

    fun refresh() {
        val context = Utils.getApp()
        // With no AppWidgetManager there is nothing to refresh.
        val manager = AppWidgetManager.getInstance(context) ?: return
        // Only this app's providers, each sent its broadcast by explicit component.
        manager.installedProviders.filter { it.provider.packageName == context.packageName }.forEach { info ->
            val ids = manager.getAppWidgetIds(info.provider)
            // Providers with no placed widgets get no broadcast.
            if (ids.isNotEmpty()) {
                context.sendBroadcast(
                    Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(info.provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                )
            }
        }
    }
}
