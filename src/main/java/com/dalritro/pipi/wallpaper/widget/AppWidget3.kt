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

/**
 * Implementation of App Widget functionality.
 */
class AppWidget3 : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateWidget(context)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        MyAppWidgetHelper.addWidgetId(3)
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
        MyAppWidgetHelper.removeWidgetId(3)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach {
        }
    }

    companion object {
        @JvmField
        val WIDGET_TAG = StringDecoder.instance("")

        fun updateWidget(context: Context) {
            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget3)

            val now = Date()

            val timeStr = SimpleDateFormat(StringDecoder.instance(""), Locale.CHINA).format(now)
            val dateStr = SimpleDateFormat(StringDecoder.instance(""), Locale.CHINA).format(now)
            val weekStr = TimeUtils.getChineseWeek(now)

            /*时间日期*/
            views.setTextViewText(R.id.tvTime, timeStr)
            views.setTextViewText(R.id.tvDate, "$dateStr $weekStr ${MyAppWidgetHelper.getLunarDateText()}")

            //电量
            val batteryPercent = MyAppWidgetHelper.getBatteryPercent()
            views.setTextViewText(R.id.tvChargeNum, "$batteryPercent%")
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbCharge, 100, batteryPercent, false)


            //内存
            val storage = MyAppWidgetHelper.getAvailableStorageSize()
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvStorageNum, "$storage")
            val usedSpacePercent = MyAppWidgetHelper.getStorageUsagePercent()
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbStorage, 100, usedSpacePercent, false)



            setRootClickIntent(context, views)
            // Instruct the widget manager to update the widget
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(ComponentName(context, AppWidget3::class.java), views)
        }

        // 设置根布局的点击事件
        private fun setRootClickIntent(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.bindClickIntent(context, 3, StringDecoder.instance(""), 10003, views, R.id.rootView)
        }
    }
}
