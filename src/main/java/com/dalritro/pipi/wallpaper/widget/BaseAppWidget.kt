package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.ImmersiveHelper

/**
 * 屏幕小部件
 */
abstract class BaseAppWidget: AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // 为每个 widget 更新状态
        for (appWidgetId in appWidgetIds) {
            ImmersiveHelper.updateWidget(context, getWidgetBean(appWidgetId))
        }
    }

    abstract fun getWidgetBean(appWidgetId: Int): WidgetBean

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // 处理其他广播事件
    }

    override fun onEnabled(context: Context) {
        // Widget 第一次添加到桌面时调用
        ImmersiveHelper.onEnabled(context)
    }

    override fun onDisabled(context: Context) {
        // Widget 从桌面删除时调用

    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // 当 Widget 被删除时调用
        for (appWidgetId in appWidgetIds) {
            // 可以清理资源
            ImmersiveHelper.removeWidget(context, appWidgetId)
        }
    }
}
