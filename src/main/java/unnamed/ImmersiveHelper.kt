package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.BarUtils
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.widget.AddWidgetReceiver
import com.dalritro.pipi.wallpaper.widget.AddWidgetRequestCode
import com.dalritro.pipi.wallpaper.widget.AppHotListWidget
import com.dalritro.pipi.wallpaper.widget.AppIconWidget
import com.dalritro.pipi.wallpaper.widget.AppMoodWidget
import com.dalritro.pipi.wallpaper.widget.AppWeekWidget
import com.dalritro.pipi.wallpaper.widget.BaseAppWidget
import com.dalritro.pipi.wallpaper.widget.WidgetService
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews
import java.util.Collections

/**
 * The first home-screen widgets (week, icon, mood, hot list: BaseAppWidget): keeps the remote
 * views of each placed widget by app widget id, draws them, redraws those that refresh every
 * getRefreshInterval() ticks of WidgetService (one a second), pins new ones, and marks the app's
 * launches from a widget. Also lays an activity's content under a transparent status bar.
 */
object ImmersiveHelper {

    private const val EXTRA_FROM_WIDGET = "from_home_widget"

    /**
     * Iterating a synchronized map's views needs the map's own lock, and refreshWidgets takes that
     * lock.
     */
    private val widgets: MutableMap<Int, BaseRemoteViews> = Collections.synchronizedMap(HashMap())

    /**
     * The order matters: requestPinWidget picks the first provider whose bean code matches.
     */
    private val providers: List<Class<out BaseAppWidget>> =
        listOf(AppWeekWidget::class.java, AppIconWidget::class.java, AppMoodWidget::class.java, AppHotListWidget::class.java)

    fun setup(activity: Activity) {
        BarUtils.transparentStatusBar(activity)
    }

    /** Draws the widget [bean] describes and keeps it for later refreshes. */
    fun updateWidget(context: Context, bean: WidgetBean) {
        // The views are built on the application context, so they keep no activity.
        val views = RemoteViewsFactory.create(context.applicationContext, bean)
        // A later call for the same app widget id replaces the views kept for it.
        widgets[bean.appWidgetId] = views
        views.refreshAll()
    }

    /** Puts [bean] on the placed widget [appWidgetId]. */
    fun bindWidget(context: Context, appWidgetId: Int, bean: WidgetBean) {
        bean.appWidgetId = appWidgetId
        updateWidget(context, bean)
    }

    fun onEnabled(context: Context) {
        try {
            // On Android 8.0 and up, startService throws while the app is in the background. The
            // failure is only logged.
            context.startService(Intent(context, WidgetService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeWidget(context: Context, appWidgetId: Int) {
        widgets.remove(appWidgetId)
        // The service stops once the last kept widget is gone.
        if (widgets.isEmpty()) context.stopService(Intent(context, WidgetService::class.java))
    }

    /** One tick of WidgetService: redraws the widgets whose refresh interval has passed. */
    fun refreshWidgets(counter: Int) {
        // The widgets are copied under the lock, so refreshAll runs without holding it.
        val all = synchronized(widgets) { widgets.values.toList() }
        all.forEach {
            val interval = it.getRefreshInterval()
            // An interval of 0 or less never refreshes. With an interval of 5, tick 10 redraws and
            // tick 11 does not.
            if (it.isRefreshEnabled() && interval > 0 && counter % interval == 0) it.refreshAll()
        }
    }

    /** Asks the launcher to pin the widget [bean] describes; [callback] hears 200 once asked. */
    fun requestPinWidget(context: Context, bean: WidgetBean, callback: ResultCallback3<Int>?) {
        // Before Android 8.0 nothing happens, and the callback is not called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = AppWidgetManager.getInstance(context)
        if (!manager.isRequestPinAppWidgetSupported) return
        // A throwaway provider instance is made only to read its bean. A code that no provider
        // matches falls back to the week widget.
        val provider = providers.firstOrNull { it.newInstance().getWidgetBean(bean.appWidgetId).code == bean.code }
            ?: AppWeekWidget::class.java
        // Only the week widget uses WEEK; every other provider shares ICON.
        val requestCode = if (provider == AppWeekWidget::class.java) AddWidgetRequestCode.WEEK else AddWidgetRequestCode.ICON
        val success = Intent(context, AddWidgetReceiver::class.java)
            .putExtra(AddWidgetReceiver.EXTRA_REQUEST_CODE, requestCode.code)
        manager.requestPinAppWidget(
            ComponentName(context, provider),
            null,
            PendingIntent.getBroadcast(context, requestCode.code, success, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        // 200 means the launcher was asked, not that the user placed the widget.
        callback?.call(200)
    }

    /** Opens the app from a widget. */
    fun createLaunchIntent(context: Context): Intent =
        Intent(context, MyLauncherActivity::class.java)
            .putExtra(EXTRA_FROM_WIDGET, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * This is true only for intents built by createLaunchIntent. A null intent gives false.
     */
    fun isImmersiveIntent(intent: Intent?): Boolean = intent?.getBooleanExtra(EXTRA_FROM_WIDGET, false) == true
}
