/*
 * Builds and pushes the RemoteViews for a calendar widget that shows the weekday and lunar date
 * over a rendered background image. onBindWidget stores the context and calls refresh, and an
 * EventBus handler on the main thread reruns refresh when a device status event lists one
 * particular change. Each refresh reads the saved custom config, falls back to defaults from the
 * widget code, colours four text views, turns the background into a bitmap and hands the result to
 * AppWidgetManager.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CalendarCustomConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetController
import unnamed.DeviceStatusEvent
import unnamed.LauncherUtils
import unnamed.Page
import unnamed.StringDecoder
import unnamed.WidgetInfo

class CalendarRegularAdapter(id: Int, data: WidgetInfo) : BaseWidgetController(id, data, false) {
    /**
     * Set only in onBindWidget; while it is null, refresh returns without drawing, so events that
     * arrive before the first bind change nothing.
     */
    private var widgetContext: Context? = null

    private fun refresh() {
        val data = widgetData
        val context = widgetContext ?: return
        var config = data.parseConfig(CalendarCustomConfig::class.java)
        // A null parse result means no usable saved config, so the defaults for this widget code
        // are used in its place.
        if (config == null) {
            config = CalendarCustomConfig.fromWidgetCode(data.code)
        }
        // Built even when a saved config exists, so a disabled text colour and the background
        // fallback can still use this code's defaults.
        val defaultConfig = CalendarCustomConfig.fromWidgetCode(data.code)
        // Only Calendar_Regular_1 gets the first layout; any other code, including an unknown one,
        // gets the second.
        val layoutRes = if (data.code == WidgetType.Calendar_Regular_1.code) {
            R.layout.layout_widget_non_mainstream_red_22
        } else {
            R.layout.layout_widget_cute_clouds_22
        }
        val rv = createRemoteViews(context, layoutRes)
        rv.setTextViewText(R.id.textClock2, LauncherUtils.getChineseWeekday())
        rv.setTextViewText(R.id.textClock4, MyAppWidgetHelper.getLunarDateText())
        // A text colour flagged disabled is replaced by the default colour for this widget code.
        val textColor = if (config.textColor.disable) defaultConfig.textColor.color else config.textColor.color
        rv.setTextColor(R.id.textClock1, textColor)
        rv.setTextColor(R.id.textClock2, textColor)
        rv.setTextColor(R.id.textClock3, textColor)
        rv.setTextColor(R.id.textClock4, textColor)
        val params = LauncherUtils.getWidgetLayoutParams(context, data)
        // An off-screen view sized with the widget's layout params, so the bitmap made from it
        // matches the widget's area.
        val iv = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = params
        }
        // When the lambda runs is up to applyBackgroundColor; it puts this code's default
        // background resource on the view.
        BackgroundColorHelper.applyBackgroundColor(context, iv, config.backgroundColor) {
            iv.setImageResource(defaultConfig.backgroundColor.resId)
        }
        rv.setImageViewBitmap(com.lorvidor.xgzmbz.R.id.ivBg, LauncherUtils.createBitmap(iv, params.width, params.height, alpha = config.alpha))
        rv.setOnClickPendingIntent(com.lorvidor.xgzmbz.R.id.rootView, createPendingIntent(context, widgetId))
        // Gets the manager itself because refresh can also run from the event handler, which has
        // no manager parameter.
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, rv)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        // Events without this decoded key in their change list are ignored.
        if (event.getChanges().contains(StringDecoder.decode("aXVhdW11fXl6c2g="))) {
            refresh()
        }
    }

    override fun onBindWidget(context: Context, appWidgetManager: AppWidgetManager, page: Page, data: WidgetInfo) {
        widgetContext = context
        refresh()
    }
}
