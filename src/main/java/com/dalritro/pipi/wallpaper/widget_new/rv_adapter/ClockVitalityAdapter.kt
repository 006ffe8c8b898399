/*
 * Builds and pushes the home-screen views for a clock widget. It reads the widget's saved clock
 * config and also builds a default config from the widget code to fill in disabled or failed
 * values. It then picks one of two layouts by code and sets the text colours, the weekday image
 * and the time format. The background is drawn into an off-screen ImageView and captured to a
 * bitmap. The click intent is attached, and updateAppWidget runs last so every setter before it is
 * part of what is sent.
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

class ClockVitalityAdapter(appWidgetId: Int, widgetInfo: WidgetInfo) : BaseWidgetController(appWidgetId, widgetInfo, false) {

    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        page: Page,
        widgetInfo: WidgetInfo
    ) {
        // 配置
        val config = widgetInfo.parseConfig(ClockCustomConfig::class.java) ?: ClockCustomConfig.fromWidgetCode(widgetInfo.code)
        // Built even when config is already the fallback, because the text colour and the
        // background image fall back to this object's fields.
        val defaultConfig = ClockCustomConfig.fromWidgetCode(widgetInfo.code)
        
        // 创建RemoteViews
        val layoutId = if (widgetInfo.code == WidgetType.Clock_Vitality_42.code) {
            R.layout.layout_widget_clock_vitality_42_1
        } else {
            R.layout.layout_widget_clock_vitality_22_1
        }

        val rv = createRemoteViews(context, layoutId)
        
        // 设置文本颜色
        val textColor = config.textColor.takeIf { !it.disable } ?: defaultConfig.textColor
        rv.setTextColor(R.id.textClock1, textColor.color)
        rv.setTextColor(R.id.textClock2, textColor.color)
        rv.setTextColor(R.id.textClock3, textColor.color)
        if (widgetInfo.code == WidgetType.Clock_Vitality_22.code) {
            // The textClock3 call above already sets this color for every type, so this repeats it
            // only for the 2x2 code.
            rv.setTextColor(R.id.textClock3, textColor.color)
        }
        
        // 设置当前星期
        val calendar = java.util.Calendar.getInstance()
        // Calendar DAY_OF_WEEK runs 1 to 7 and is appended to the decoded prefix to form a
        // resource name, so weekday 3 looks up prefix + "3".
        val weekDay = calendar.get(java.util.Calendar.DAY_OF_WEEK)
        val resId = context.resources.getIdentifier(
            StringDecoder.decode("RFlSb0VfUV9RQHJCXERTWlxMTWtOWFpTWWlCXVFfSVVMbw==") + weekDay,
            StringDecoder.decode("QF1FXVNG"),
            context.packageName
        )
        // getIdentifier returns 0 when no resource has that name; then the layout's own weekday
        // image stays.
        if (resId != 0) {
            rv.setImageViewResource(R.id.ivWeekDay, resId)
        }
        
        // 设置时间格式
        val formatDes = if (widgetInfo.code == WidgetType.Clock_Vitality_22.code) {
            StringDecoder.decode(if (config.is24HourFormat) "ZXw=" else "RVw=")
        } else {
            StringDecoder.decode(if (config.is24HourFormat) "ZXwPXV8=" else "RVwPXV8=")
        }
        // setCharSequence calls the named setter on textClock2 by reflection; both calls pass the
        // same formatDes, and textClock1 and textClock3 keep their layout formats.
        rv.setCharSequence(R.id.textClock2, StringDecoder.decode("XlFBdl1EWFlABR98WkVA"), formatDes)
        rv.setCharSequence(R.id.textClock2, StringDecoder.decode("XlFBdl1EWFlABhl8WkVA"), formatDes)
        
        // 设置背景图
        val layoutParams = LauncherUtils.instance.getWidgetLayoutParams(context, widgetInfo)
        // The ImageView is never shown; it only gives the background helper a view to draw into,
        // sized by the widget layout params.
        val imageView = AppCompatImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = layoutParams
        BackgroundColorHelper.applyBackgroundColor(
            context = context,
            imageView = imageView,
            backgroundColor = config.backgroundColor
        ) {
            imageView.setImageResource(defaultConfig.backgroundColor.resId)
        }

        // Alpha is applied while capturing, so the transparency is part of the bitmap and not set
        // on the remote view.
        val bitmap = LauncherUtils.instance.captureView(imageView, layoutParams.width,
          layoutParams.height, alpha = config.alpha)
        rv.setImageViewBitmap(com.lorvidor.xgzmbz.R.id.ivBg, bitmap)
        
        // 设置点击事件
        val pendingIntent = createPendingIntent(context, widgetId)
        rv.setOnClickPendingIntent(com.lorvidor.xgzmbz.R.id.rootView, pendingIntent)
        appWidgetManager.updateAppWidget(widgetId, rv)
    }
}
