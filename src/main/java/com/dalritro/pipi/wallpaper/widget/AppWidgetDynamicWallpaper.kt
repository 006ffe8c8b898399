package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 动态壁纸桌面小部件
 */
class AppWidgetDynamicWallpaper: AppWidgetProvider() {


    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Tag.infoTag(StringDecoder.decode(""))
        for (appWidgetId in appWidgetIds) {
            Tag.infoTag(StringDecoder.decode("") + appWidgetId)
            Widget4DynamicWallpaperManager.addWidget(context, appWidgetId)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Tag.infoTag(StringDecoder.decode(""))
        super.onReceive(context, intent)
        // 处理其他广播事件
    }

    override fun onEnabled(context: Context) {
        Tag.infoTag(StringDecoder.decode(""))
        // Widget 第一次添加到桌面时调用
    }

    override fun onDisabled(context: Context) {
        Tag.infoTag(StringDecoder.decode(""))

    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Tag.infoTag(StringDecoder.decode(""))
        var widgetName = ""
        // 当 Widget 被删除时调用
        for (appWidgetId in appWidgetIds) {
            widgetName = Widget4DynamicWallpaperManager.getWidgetName(appWidgetId)
            Widget4DynamicWallpaperManager.removeWidget(appWidgetId)
        }
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildEventParams(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            actionType = StringDecoder.decode(""),
            obj1 = widgetName,
        ))
    }
}
