package com.dalritro.pipi.wallpaper.widget_new.receiver

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager

import org.greenrobot.eventbus.EventBus

import unnamed.StringDecoder
import unnamed.WidgetAddedEvent
import unnamed.WidgetRemovedEvent

/**
 * Called back by the launcher when a widget asked for with NewAppWidgetManager.requestPinAppWidget
 * was placed: records the new app widget id against the saved WidgetInfo and draws it.
 */
class PinAppWidgetReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val widgetInfoId = intent.getIntExtra(EXTRA_WIDGET_INFO_ID, -1)
        // -1 marks a missing WidgetInfo id, so it can never be a real one. Without both ids,
        // nothing is recorded or drawn.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || widgetInfoId == -1) return
        // The record comes first because onUpdate binds each id to its saved WidgetInfo. Drawing
        // before the record exists would find none.
        NewAppWidgetManager.addWidgetRecord(widgetInfoId, appWidgetId)
        NewAppWidgetManager.onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(appWidgetId))
        EventBus.getDefault().post(WidgetAddedEvent(appWidgetId))
        EventBus.getDefault().post(WidgetRemovedEvent(intArrayOf(appWidgetId)))
    }

    companion object {
        /** Id of the saved WidgetInfo (NewAppWidgetManager.requestPinAppWidget puts it). */
        val EXTRA_WIDGET_INFO_ID = StringDecoder.decode("")
    }
}
