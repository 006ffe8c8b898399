/*
 * Renders a one-row week widget. It inflates an offscreen layout, fills the day labels from
 * WeekProgressData, moves an arrow under the label that matches today, and shows the days left in
 * the year. The finished view is drawn into a bitmap and pushed to the home-screen widget through
 * RemoteViews, together with a click intent. onBindWidget stores the Context and draws once. Later
 * redraws come from DeviceStatusEvent messages on the main thread, and these do nothing until a
 * Context has been stored.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 周日期小组件：显示本周各天，并用箭头标出今天
 */
class DayWeekWidgetProvider(widgetId: Int, widgetInfo: WidgetInfo) : BaseWidgetController(widgetId, widgetInfo) {

    /**
     * Set only in onBindWidget; while it is null, refreshWidgetView returns at once.
     */
    private var context: Context? = null

    private fun refreshWidgetView() {
        val ctx = context ?: return
        val previewView = LayoutInflater.from(ctx).inflate(R.layout.view_super_widget_taikongren_46_1, null)
        // Refreshed before reading, so the week list and today's text below come from the same
        // update.
        WeekProgressData.refresh()
        val today = WeekProgressData.getTodayText()
        var index = 0
        WeekProgressData.getWeekDays().forEach {
            val currentIndex = index + 1
            // Index 0 falls to tvSunday through the else branch, and 1 to 6 map to Monday through
            // Saturday, so a seven-day list starting with Sunday fills each label once.
            val textId = when (index) {
                1 -> R.id.tvMonday
                2 -> R.id.tvTuesday
                3 -> R.id.tvWednesday
                4 -> R.id.tvThursday
                5 -> R.id.tvFirday
                6 -> R.id.tvSaturday
                else -> R.id.tvSunday
            }
            val textView: TextView = previewView.findViewById(textId)
            textView.text = it.toString()
            // Today is matched by string equality, so the day item and getTodayText must be
            // formatted alike; with no match, the arrow stays where the layout puts it.
            if (it.toString() == today) {
                // Looks up a resource in this package whose name is a decoded prefix plus the
                // 1-based position (index 2 appends 3); that resource is the arrow's anchor.
                val left = previewView.context.resources.getIdentifier(
                    StringDecoder.decode("WUJiVVddcVlN") + currentIndex,
                    StringDecoder.decode("RFA="),
                    previewView.context.packageName
                )
                val constraintSet = ConstraintSet()
                // The inflated root must be a ConstraintLayout, or this cast throws.
                constraintSet.clone(previewView as ConstraintLayout)
                // 设置 ivArrow 的位置
                constraintSet.connect(R.id.ivArrow, ConstraintSet.START, left, ConstraintSet.START)
                // Tying both start and end to the anchor centres the arrow horizontally under it.
                constraintSet.connect(R.id.ivArrow, ConstraintSet.END, left, ConstraintSet.END)
                constraintSet.connect(R.id.ivArrow, ConstraintSet.TOP, left, ConstraintSet.BOTTOM) // 放在当天视图的下方
                // 应用更改
                constraintSet.applyTo(previewView)
            }
            index = currentIndex
        }
        previewView.findViewById<TextView>(R.id.tvLeftDay).text = "${MyAppWidgetHelper.getRemainingDaysOfYear()}天"

        val rv = createRemoteViews(ctx, R.layout.layout_super_widget_taikongren_46_1)
        // The bitmap is drawn at the widget's own size so that it fills ivBg.
        val (width, height) = LauncherUtils.getWidgetSize(ctx, widgetData)
        rv.setImageViewBitmap(R.id.ivBg, LauncherUtils.createViewBitmap(previewView, width, height))
        val clickIntent = LauncherUtils.buildClickIntent()
        // Request code widgetId + 1000 keeps each widget's PendingIntent apart; for example,
        // widget 5 uses 1005.
        val pendingIntent = PendingIntent.getActivity(ctx, widgetId + 1000, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        rv.setOnClickPendingIntent(R.id.rootView, pendingIntent)
        val mgr = AppWidgetManager.getInstance(ctx)
        mgr.updateAppWidget(widgetId, rv)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        // Only one decoded change name causes a redraw; all other names are ignored.
        event.getChanges().forEach {
            when (it) {
                StringDecoder.decode("aXVhdW11fXl6c2g=") -> {
                    refreshWidgetView()
                }
            }
        }
    }


    override fun onBindWidget(context: Context, mgr: AppWidgetManager, page: Page, widgetInfo: WidgetInfo) {
        this.context = context
        refreshWidgetView()
    }
}
