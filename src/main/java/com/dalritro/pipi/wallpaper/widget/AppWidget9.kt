package com.dalritro.pipi.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.lorvidor.xgzmbz.R
import unnamed.StringDecoder

class AppWidget9: AppWidgetProvider() {

    companion object {
        @JvmField
        val actionUpdate: String = StringDecoder.decode("")

        fun updateWidget(context: Context) {
            // 在这里更新 widget 的内容
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget9)

            // 绑定点击事件
            bindClickIntent(context, views)

            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(ComponentName(context, AppWidget9::class.java), views)
        }

        private fun bindClickIntent(context: Context, views: RemoteViews) {
            val packageName = StringDecoder.decode("")
            val fullActivityName = StringDecoder.decode("")
            val extraKey = StringDecoder.decode("")
            val intent = Intent(StringDecoder.decode(""))
            intent.action = actionUpdate
            intent.component = ComponentName(packageName, fullActivityName)
            intent.putExtra(extraKey, true)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            val pendingIntent = PendingIntent.getActivity(context, 10009, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.rootView, pendingIntent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // 为每个 widget 更新状态
        for (appWidgetId in appWidgetIds) {
            updateWidget(context)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // 处理其他广播事件
    }

    override fun onEnabled(context: Context) {
        // Widget 第一次添加到桌面时调用
        MyAppWidgetHelper.addWidgetId(9)
    }

    override fun onDisabled(context: Context) {
        // Widget 从桌面删除时调用
        MyAppWidgetHelper.removeWidgetId(9)

    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // 当 Widget 被删除时调用
        for (appWidgetId in appWidgetIds) {
            // 可以清理资源
        }
    }
}
