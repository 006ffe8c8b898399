package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.TimeUtils
import com.lorvidor.xgzmbz.R
import unnamed.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppWidget1 : AppWidgetProvider() {

    companion object {
        @JvmField
        val ACTION_UPDATE = StringDecoder.instance("")

        /**
         * 绑定点击事件
         * @param context Context
         * @param rv RemoteViews
         */
        private fun bindClickIntent(context: Context, rv: RemoteViews) {
            MyAppWidgetHelper.bindClickIntent(
                context,
                1,
                StringDecoder.instance(""),
                10001,
                rv,
                R.id.rootView
            )
        }

        /**
         * 更新小部件内容
         * @param context Context
         */
        fun refreshWidget(context: Context) {
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget1)
            val dateTime = Date()

            val timeStr: String = SimpleDateFormat(StringDecoder.instance(""), Locale.CHINA).format(dateTime)
            val dateStr: String =
                SimpleDateFormat(StringDecoder.instance(""), Locale.CHINA).format(dateTime)
            val weekStr = TimeUtils.getChineseWeek(dateTime)
            views.setTextViewText(R.id.tvTime, timeStr)
            views.setTextViewText(R.id.tvDate, "$dateStr $weekStr ${MyAppWidgetHelper.getLunarDateText()}")
            val batteryPercent = MyAppWidgetHelper.getBatteryPercent()
            views.setTextViewText(R.id.tvChargeNum, "$batteryPercent%")
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbCharge, 100, batteryPercent, false)

            views.setTextViewText(
                com.dalritro.pipi.wallpaper.R.id.tvStorageNum,
                MyAppWidgetHelper.getAvailableStorageSize().toString()
            )
            var storagePercent =
                MyAppWidgetHelper.getStorageUsagePercent()
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbStorage, 100, storagePercent, false)

            bindClickIntent(context, views)

            //更新对应的小部件
            val weatherComponentName = ComponentName(context, AppWidget1::class.java)
            AppWidgetManager.getInstance(context).updateAppWidget(weatherComponentName, views)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            refreshWidget(context)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
        }
    }

    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(1)
    }

    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.removeWidgetId(1)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }
}
