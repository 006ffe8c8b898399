/*
 * Drives the editing preview for the regular calendar widget. The saved config, or a default built
 * from the widget code, is loaded lazily; each update method writes the chosen value into that
 * config and then repaints the preview. refreshPreview first collects the preview's text views,
 * then re-applies background, text color and alpha, and fills the weekday and lunar date.
 * serializeConfig turns the edited config into JSON, and getLayoutId picks the preview layout from
 * the widget code.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CalendarCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.TextColorHelper
import unnamed.WidgetInfo

/**
 * Calendar_Regular 的编辑 Provider。
 * 通过 refreshPreview(context) 刷新 previewView 中的内容。
 */
class CalendarRegularEditProvider(appWidgetPo: WidgetInfo) : BaseEditProvider(appWidgetPo) {
    /**
     * Built from the widget code and never edited, so it keeps the original background resource
     * and text color for the fallback lambdas below.
     */
    private val defaultConfig: CalendarCustomConfig =
        CalendarCustomConfig.fromWidgetCode(appWidgetPo.code)
    /**
     * All edits change this one object, and serializeConfig writes it out, so every change in the
     * editor ends up in the saved JSON.
     */
    private val config: CalendarCustomConfig by lazy {
        widgetInfo.parseConfig(CalendarCustomConfig::class.java)
            ?: CalendarCustomConfig.fromWidgetCode(appWidgetPo.code)
    }
    /**
     * Stays empty until refreshPreview fills it, so a call to updateTextColor before the first
     * refresh only stores the color.
     */
    private val textViews = mutableListOf<TextView>()

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        val context = previewView.context
        // If the layout has no ivBg view, the method returns here, but the new choice is already
        // stored in config.
        val imgBgView = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackgroundColor(context, imgBgView, choose) {
            // The helper gets this lambda, which sets the unedited default background resource.
            imgBgView.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }

    override fun updateTextColor(bean: ColorBean) {
        config.textColor = bean
        textViews.forEach {
            TextColorHelper.applyTextColor(it, bean) {
                it.setTextColor(defaultConfig.textColor.color)
            }
        }
    }

    override fun updateAlpha(i: Int) {
        super.updateAlpha(i)
        config.alpha = i
        val ivBg = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg) ?: return
        ImageAlphaHelper.setImageAlpha(ivBg, i)
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun refreshPreview(context: Context) {
        // Clearing first keeps views from being added twice when the preview is refreshed more
        // than once.
        textViews.clear()
        LauncherUtils.collectTextViews(previewView, textViews)
        // 应用背景和文字颜色
        updateBackgroundColor(config.backgroundColor)
        updateTextColor(config.textColor)
        updateAlpha(config.alpha)
        // 填充农历日期和星期
        val chineseWeekday = LauncherUtils.getChineseWeekday()
        previewView.findViewById<TextView>(R.id.textClock2).text = chineseWeekday
        previewView.findViewById<TextView>(R.id.textClock4).text = MyAppWidgetHelper.getLunarDateText()
    }

    override fun getLayoutId(s: String): Int {
        return when (widgetInfo.code) {
            // Any code that is not Regular_1 uses the cute-clouds layout, and the argument s is
            // ignored.
            WidgetType.Calendar_Regular_1.code -> R.layout.layout_widget_non_mainstream_red_22
            WidgetType.Calendar_Regular_2.code -> R.layout.layout_widget_cute_clouds_22
            else -> R.layout.layout_widget_cute_clouds_22
        }
    }
}
