/*
 * Every callback is passed to NewAppWidgetManager unchanged, so this class holds no state or logic
 * of its own, and the ids of deleted instances go to removeWidgets.
 */
package com.dalritro.pipi.wallpaper.widget_new.receiver

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager

/**
 * Home-screen widgets of size 1x2 (res/xml/app_widget_12_info.xml); NewAppWidgetManager binds
 * each instance to its saved WidgetInfo.
 */
class AppWidget12Provider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        NewAppWidgetManager.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onEnabled(context: Context) {
        NewAppWidgetManager.onEnabled(context)
    }

    override fun onDisabled(context: Context) {
        NewAppWidgetManager.onDisabled(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        NewAppWidgetManager.removeWidgets(context, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super routes the standard widget broadcasts to the overrides above. Such an intent
        // therefore reaches NewAppWidgetManager twice: once through that override and again here,
        // where every intent is passed on.
        super.onReceive(context, intent)
        NewAppWidgetManager.onReceive(context, intent)
    }
}
