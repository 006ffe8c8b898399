package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.TimeUtils
import com.lorvidor.xgzmbz.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.StringDecoder

class AppWidget5 : AppWidgetProvider() {

    companion object {

        @JvmField
        val WIDGET_ACTION = StringDecoder.decode(
            ""
        )

        private fun setRootClick(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.bindClickIntent(
                context,
                5,
                StringDecoder.decode(""),
                10005,
                views,
                R.id.rootView
            )
        }

        fun refresh(context: Context) {
            val rm = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget5)
            val day = Date()
            val timeStr = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(day)
            val dateStr = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(day)
            val weekStr = TimeUtils.getChineseWeek(day)
            rm.setTextViewText(R.id.tvTime, timeStr)
            rm.setTextViewText(R.id.tvDate, "$dateStr $weekStr ${MyAppWidgetHelper.getLunarDateText()}")

            val levelPercent = MyAppWidgetHelper.getBatteryPercent()
            rm.setTextViewText(R.id.tvChargeNum, "${levelPercent}%")
            rm.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbCharge, 100, levelPercent, false)

            rm.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvStorageNum, MyAppWidgetHelper.getAvailableStorageSize().toString())
            rm.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbStorage, 100, MyAppWidgetHelper.getStorageUsagePercent(), false)

            setRootClick(context, rm)
            val manager =  AppWidgetManager.getInstance(context)
            manager.updateAppWidget(ComponentName(context, AppWidget5::class.java), rm)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    /**
     * 小部件被创建或更新时，刷新小部件内容
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            refresh(context)
        }
    }

    /**
     * 当第一个小部件被创建时，此函数只被调用一次。
     */
    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(5)
    }

    /**
     * 小部件删除后
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {

        }
    }

    /**
     * 在最后一个实例被删除时，你可以使用这种方法清理任何需要被清理的工作。
     */
    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.removeWidgetId(5)
    }
}
