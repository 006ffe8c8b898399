package com.dalritro.pipi.wallpaper.widget_new.test

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import android.widget.Toast
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class StackWidgetProvider : AppWidgetProvider() {



    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }


    override fun onReceive(context: Context, intent: Intent) {
        val mgr = AppWidgetManager.getInstance(context)
        when (intent.action) {
            ACTION_ITEM_CLICK -> {
                val appWidgetId = intent.getIntExtra(
                    StringDecoder.decode(""),
                    AppWidgetManager.INVALID_APPWIDGET_ID)
                val viewIndex = intent.getIntExtra(EXTRA_ITEM_INDEX, 0)
                Toast.makeText(context, StringDecoder.decode("") + viewIndex, Toast.LENGTH_SHORT).show()
            }
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Update each of the widgets with the remote adapter
        for (i in appWidgetIds.indices) {
            // Here we setup the intent which points to the GirdWidgetService which will
            // provide the views for this collection.
            val intent = Intent(context, GirdWidgetService::class.java)
            intent.putExtra(StringDecoder.decode(""), appWidgetIds[i])
            // When intents are compared, the extras are ignored, so we need to embed the extras
            // into the data so that the extras will not be ignored.
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            val rv = RemoteViews(context.getPackageName(), R.layout.test_widget_layout)
            rv.setRemoteAdapter(appWidgetIds[i], R.id.stack_view, intent)
            // The empty view is displayed when the collection has no items. It should be a sibling
            // of the collection view.
            rv.setEmptyView(R.id.stack_view, R.id.empty_view)
            // Here we setup the a pending intent template. Individuals items of a collection
            // will fill in the intents based on the template specified here.
            val clickIntentTemplate = Intent(context, StackWidgetProvider::class.java)
            clickIntentTemplate.action = ACTION_ITEM_CLICK
            clickIntentTemplate.putExtra(StringDecoder.decode(""), appWidgetIds[i])
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            val clickPendingIntentTemplate = PendingIntent.getBroadcast(context, 0,
                clickIntentTemplate,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            rv.setPendingIntentTemplate(R.id.stack_view, clickPendingIntentTemplate)
            appWidgetManager.updateAppWidget(appWidgetIds[i], rv)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }


    companion object {
        /**
         * Action of the broadcast sent when an item is clicked.
         */
        @JvmField
        val ACTION_ITEM_CLICK = StringDecoder.decode("")

        /**
         * Extra for the view index on the item that was clicked.
         */
        @JvmField
        val EXTRA_ITEM_INDEX = StringDecoder.decode("")
    }

}
