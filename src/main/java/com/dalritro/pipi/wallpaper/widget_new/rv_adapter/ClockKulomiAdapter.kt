/*
 * Renders a clock widget in one of two sizes from its saved custom config, once per call to
 * onBindWidget. It has no event subscription, so colours and time format change only when a bind
 * runs again. The config falls back to defaults from the widget code, the time format comes from
 * is24HourFormat, and the background is drawn into a bitmap with the config's alpha before the
 * views go to the passed AppWidgetManager.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig

import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetController
import unnamed.LauncherUtils
import unnamed.Page
import unnamed.StringDecoder
import unnamed.WidgetInfo

class ClockKulomiAdapter(id: Int, data: WidgetInfo) : BaseWidgetController(id, data, false) {
    override fun onBindWidget(context: Context, appWidgetManager: AppWidgetManager, page: Page, data: WidgetInfo) {
        var config = data.parseConfig(ClockCustomConfig::class.java)
        if (config == null) {
            config = ClockCustomConfig.fromWidgetCode(data.code)
        }
        // Kept apart from config so a disabled text colour and the background fallback use this
        // code's defaults even when a saved config exists.
        val defaultConfig = ClockCustomConfig.fromWidgetCode(data.code)
        // Clock_Kulomi_42 gets the larger layout; every other code gets the smaller one.
        val layoutRes = if (data.code == WidgetType.Clock_Kulomi_42.code) {
            R.layout.layout_widget_clock_kulomi_42_1
        } else {
            R.layout.layout_widget_clock_kulomi_22_1
        }
        val rv = createRemoteViews(context, layoutRes)
        val textColor = if (config.textColor.disable) defaultConfig.textColor.color else config.textColor.color
        rv.setTextColor(R.id.textClock1, textColor)
        rv.setTextColor(R.id.text1, textColor)
        rv.setTextColor(R.id.text2, textColor)
        // Only the 42 code colours these three extra views.
        if (data.code == WidgetType.Clock_Kulomi_42.code) {
            rv.setTextColor(R.id.textClock2, textColor)
            rv.setTextColor(R.id.textClock3, textColor)
            rv.setTextColor(R.id.text3, textColor)
        }
        // The format is chosen from is24HourFormat; both calls below write the same format to
        // textClock1 under two different property names, so the chosen pattern does not depend on
        // which of them the view reads.
        val format = StringDecoder.decode(if (config.is24HourFormat) "ZXwPXV8=" else "RVwPXV8=")
        rv.setCharSequence(R.id.textClock1, StringDecoder.decode("XlFBdl1EWFlABR98WkVA"), format)
        rv.setCharSequence(R.id.textClock1, StringDecoder.decode("XlFBdl1EWFlABhl8WkVA"), format)
        val params = LauncherUtils.getWidgetLayoutParams(context, data)
        val iv = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = params
        }
        BackgroundColorHelper.applyBackgroundColor(context, iv, config.backgroundColor) {
            iv.setImageResource(defaultConfig.backgroundColor.resId)
        }
        rv.setImageViewBitmap(com.lorvidor.xgzmbz.R.id.ivBg, LauncherUtils.createBitmap(iv, params.width, params.height, alpha = config.alpha))
        rv.setOnClickPendingIntent(com.lorvidor.xgzmbz.R.id.rootView, createPendingIntent(context, widgetId))
        // Uses the manager passed in by the caller.
        appWidgetManager.updateAppWidget(widgetId, rv)
    }
}
