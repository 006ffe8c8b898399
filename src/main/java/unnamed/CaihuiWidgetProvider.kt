package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.lorvidor.xgzmbz.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 采荟超级小组件
 * [view_super_widget_caihui_46_1.xml]
 */
class CaihuiWidgetProvider (widgetId: Int, data: WidgetInfo) : BaseWidgetController(widgetId, data) {

    private var context: Context? = null

    private fun refreshWidget() {
        context?.let {
            val itemView = LayoutInflater.from(it).inflate(R.layout.view_super_widget_caihui_46_1, null)
            // view_super_widget_caihui_46_1
            WeekProgressData.refresh()
            val currentDay = WeekProgressData.getCurrentDay()
            val totalDays = WeekProgressData.getTotalDays()
            val progress = (currentDay.toFloat() / totalDays * 100).toInt()
            val weekDays = WeekProgressData.weekDays
            var countDay=0
            for (weekDay in weekDays) {
                val day = countDay+1
                val tvDay = when (countDay) {
                    1 -> itemView.findViewById<TextView>(R.id.tvMonday)
                    2 -> itemView.findViewById<TextView>(R.id.tvTuesday)
                    3 -> itemView.findViewById<TextView>(R.id.tvWednesday)
                    4 -> itemView.findViewById<TextView>(R.id.tvThursday)
                    5 -> itemView.findViewById<TextView>(R.id.tvFirday)
                    6 -> itemView.findViewById<TextView>(R.id.tvSaturday)
                    else -> itemView.findViewById<TextView>(R.id.tvSunday)
                }
                tvDay.text =weekDay.toString()
                tvDay.setTextColor(Color.parseColor(StringDecoder.instance("")))
                if (weekDay.toString()==currentDay){
                    val dayResName = StringDecoder.instance("")+day
                    //动态获取的ID
                    val dayId = itemView.context.resources.getIdentifier(dayResName, StringDecoder.instance(""), itemView.context.packageName);
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(itemView as ConstraintLayout?)
                    // 控制箭头指向哪一天
                    constraintSet.connect(
                        R.id.ivArrow,ConstraintSet.START,
                        dayId,ConstraintSet.START)
                    constraintSet.connect(
                        R.id.ivArrow,ConstraintSet.END,
                        dayId,ConstraintSet.END)
                    constraintSet.connect(
                        R.id.ivArrow,ConstraintSet.TOP,
                        dayId,ConstraintSet.BOTTOM)
                    constraintSet.applyTo(itemView as ConstraintLayout?)
                    tvDay.setTextColor(Color.parseColor(StringDecoder.instance("")))
                }
                countDay=day
            }
            val progressBar: ProgressBar =itemView. findViewById(R.id.tvProgress)
            val progressText: TextView = itemView.findViewById(R.id.tvProgressText)
            progressText.text = StringDecoder.instance("")+"$progress%"
            progressBar.progress = progress
            val remoteViews = createRemoteViews(it, R.layout.layout_super_widget_caihui_46_1)
            val widgetSize = LauncherUtils.getWidgetSize(it, widgetData)
            remoteViews.setImageViewBitmap(R.id.ivBg, LauncherUtils.createViewBitmap(itemView, widgetSize[0], widgetSize[1]))
            remoteViews.setOnClickPendingIntent(R.id.rootView,
                PendingIntent.getActivity(it, widgetId + 1000, LauncherUtils.buildCaihuiIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            /// 更新
            AppWidgetManager.getInstance(it).updateAppWidget(widgetId, remoteViews)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        for (statusList in event.getChanges()) {
            if (statusList==StringDecoder.instance("")) {
                refreshWidget()
            }
        }
    }

    override fun onBindWidget(context: Context, appWidgetManager: AppWidgetManager, updateContext: Page, data: WidgetInfo) {
        this.context = context
        refreshWidget()
    }
}
