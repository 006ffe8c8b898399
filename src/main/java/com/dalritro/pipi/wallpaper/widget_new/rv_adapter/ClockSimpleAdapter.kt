/*
 * Builds and pushes the RemoteViews for a simple clock widget in three sizes, optionally showing
 * the month and day. onBindWidget stores the context and calls refresh; an EventBus handler on the
 * main thread calls refresh again when a device status event lists one particular change. Each
 * refresh reads the saved custom config, falling back to defaults from the widget code, picks a
 * layout by code, colours the text, sets the time format on textClock3 from is24HourFormat,
 * renders the background into a bitmap with the config alpha and hands the views to
 * AppWidgetManager.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig

import java.util.Calendar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetController
import unnamed.DateFormatter
import unnamed.DeviceStatusEvent
import unnamed.LauncherUtils
import unnamed.Page
import unnamed.StringDecoder
import unnamed.WidgetInfo

class ClockSimpleAdapter(id: Int, data: WidgetInfo) : BaseWidgetController(id, data, false) {
    /**
     * Assigned only in onBindWidget; refresh returns early while it is null, so the event handler
     * can do nothing before the first bind.
     */
    private var widgetContext: Context? = null

    private fun refresh() {
        val data = widgetData
        val context = widgetContext ?: return
        // A null parse result falls back to the defaults for this widget code.
        var config = data.parseConfig(ClockCustomConfig::class.java)
        if (config == null) {
            config = ClockCustomConfig.fromWidgetCode(data.code)
        }
        // Kept separately so the disabled text colour and the background fallback lambda still use
        // this code's defaults when a saved config exists.
        val defaultConfig = ClockCustomConfig.fromWidgetCode(data.code)
        // Codes other than the 42 and 44 types, including unknown ones, get the 22 layout.
        val layoutRes = when (data.code) {
            WidgetType.Clock_Simple_42.code -> R.layout.layout_widget_clock_simple_42_1
            WidgetType.Clock_Simple_44.code -> R.layout.layout_widget_clock_simple_44_1
            else -> R.layout.layout_widget_clock_simple_22_1
        }
        val rv = createRemoteViews(context, layoutRes)
        val textColor = if (config.textColor.disable) defaultConfig.textColor.color else config.textColor.color
        rv.setTextColor(R.id.textClock1, textColor)
        rv.setTextColor(R.id.textClock2, textColor)
        rv.setTextColor(R.id.textClock3, textColor)
        rv.setTextColor(R.id.textClock4, textColor)
        // Every code except Clock_Simple_42 gets the date line in text2, coloured like the other
        // text.
        if (data.code != WidgetType.Clock_Simple_42.code) {
            rv.setTextColor(R.id.text2, textColor)
            // Calendar.MONTH is zero-based, so one is added: March gives 2 + 1 = 3.
            val month = DateFormatter.formatNumber(Calendar.getInstance().get(Calendar.MONTH) + 1)
            val day = DateFormatter.formatNumber(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
            // The text is the month, a decoded separator, the day, then the 日 suffix.
            rv.setTextViewText(R.id.text2, month + StringDecoder.decode("y6i9EA==") + day + "日")
        }
        // Both calls below write this same format to textClock3 under two different property
        // names, so the chosen pattern does not depend on which of them the view reads.
        val format = StringDecoder.decode(if (config.is24HourFormat) "ZXw=" else "RVw=")
        rv.setCharSequence(R.id.textClock3, StringDecoder.decode("XlFBdl1EWFlABR98WkVA"), format)
        rv.setCharSequence(R.id.textClock3, StringDecoder.decode("XlFBdl1EWFlABhl8WkVA"), format)
        val params = LauncherUtils.getWidgetLayoutParams(context, data)
        val iv = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = params
        }
        // applyBackgroundColor decides when the lambda runs; it sets this code's default
        // background resource on the off-screen view.
        BackgroundColorHelper.applyBackgroundColor(context, iv, config.backgroundColor) {
            iv.setImageResource(defaultConfig.backgroundColor.resId)
        }
        rv.setImageViewBitmap(com.lorvidor.xgzmbz.R.id.ivBg, LauncherUtils.createBitmap(iv, params.width, params.height, alpha = config.alpha))
        rv.setOnClickPendingIntent(com.lorvidor.xgzmbz.R.id.rootView, createPendingIntent(context, widgetId))
        // Gets the manager itself, since refresh also runs from the event handler, which has no
        // manager parameter.
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, rv)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        // Only events whose change list contains this decoded key cause a redraw.
        if (event.getChanges().contains(StringDecoder.decode("aXVhdW11fXl6c2g="))) {
            refresh()
        }
    }

    override fun onBindWidget(context: Context, appWidgetManager: AppWidgetManager, page: Page, data: WidgetInfo) {
        // The context must be stored before refresh, which returns at once without it.
        widgetContext = context
        refresh()
    }
}
