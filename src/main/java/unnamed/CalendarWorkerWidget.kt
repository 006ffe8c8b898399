package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WorkerCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarWorkerViewLogic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 2×2 或 4×2 日历上班
 */
class CalendarWorkerWidget(
    widgetId: Int,
    widgetData: WidgetInfo
) : BaseWidgetController(widgetId, widgetData) {

    private var contentView: View? = null

    private val viewLogic = CalendarWorkerViewLogic()

    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        page: Page,
        widgetData: WidgetInfo
    ) {
        if (widgetData.getCode() == WidgetType.Calendar_Worker_42.code) {
            //日历上班 4x2
            updateCalendarWidget42(context, appWidgetManager, widgetData)
        } else {
            //日历上班 2x2
            updateCalendarWidget22(context, appWidgetManager, widgetData)
        }



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        if (event.getChanges().contains(StringDecoder.decode(""))) {
            val context = contentView?.context ?: return
            val appWidgetManager = AppWidgetManager.getInstance(context)
            if (widgetData.getCode() == WidgetType.Calendar_Worker_42.code) {
                //日历上班 4x2
                updateCalendarWidget42(context, appWidgetManager, widgetData)
            } else {
                //日历上班 2x2
                updateCalendarWidget22(context, appWidgetManager, widgetData)
            }
        }
    }

    /**
     * 日历上班 4x2
     */
    private fun updateCalendarWidget42(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetInfo: WidgetInfo
    ) {

        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.view_widget_worker_calendar_42, null)

        viewLogic.collectTextViews(contentView)

        val calendarConfig = widgetData.parseConfig(WorkerCalendarConfig::class.java) ?: WorkerCalendarConfig.createDefault()

        viewLogic.bindWeekView(context, contentView)

        //更新文字颜色
        viewLogic.updateTextColor(
            contentView,
            widgetData,
            calendarConfig.textColor,
            WorkerCalendarConfig.createDefault().textColor
        )


        this.contentView = contentView

        val remoteViews = createRemoteViews(context, R.layout.layout_widget_worker_calendar_42)

        val size = LauncherUtils.instance.getWidgetSize(context, widgetInfo)

        val viewBitmap = LauncherUtils.instance.captureViewBitmap(
            contentView,
            size[0],
            size[1],
        )


        remoteViews.setImageViewBitmap(R.id.ivBg, viewBitmap)

        remoteViews.setOnClickPendingIntent(
            R.id.rootView,
            createPendingIntent(context, widgetId)
        )

        appWidgetManager.updateAppWidget(widgetId, remoteViews)

    }


    /**
     * 日历上班 2x2
     */
    private fun updateCalendarWidget22(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetInfo: WidgetInfo
    ) {


        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.view_widget_worker_calendar_22, null)

        viewLogic.collectTextViews(contentView)


        val todayConfig = widgetData.parseConfig(WorkerCalendarConfig::class.java) ?: WorkerCalendarConfig.createDefault()


        viewLogic.applyTodayLayout(context, contentView)

        //更新文字颜色
        viewLogic.updateTextColor(
            contentView,
            widgetData,
            todayConfig.textColor,
            WorkerCalendarConfig.createDefault().textColor
        )


        this.contentView = contentView

        val remoteViews = createRemoteViews(context, R.layout.layout_widget_worker_calendar_22)

        val size = LauncherUtils.instance.getWidgetSize(context, widgetInfo)
        val viewBitmap = LauncherUtils.instance.captureViewBitmap(
            contentView,
            size[0],
            size[1],
        )

        val rgbColor = toArgbColor(todayConfig.textColor)
        remoteViews.setTextColor(R.id.textClock1, rgbColor)
        remoteViews.setTextColor(R.id.textClock2, rgbColor)

        remoteViews.setImageViewBitmap(R.id.ivBg, viewBitmap)
        remoteViews.setOnClickPendingIntent(
            R.id.rootView,
            createPendingIntent(context, widgetId)
        )
        appWidgetManager.updateAppWidget(widgetId, remoteViews)


    }

    private fun toArgbColor(color: ColorBean): Int {
        return if (color.disable) Color.BLACK else color.color
    }

}
