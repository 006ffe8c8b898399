/*
 * Drives the edit preview for Kulomi clock widgets. It keeps one ClockCustomConfig, parsed from
 * the stored widget info or built from the widget code. Each update method writes the chosen value
 * into that config and then restyles the preview view. refreshPreview collects the preview's
 * TextViews, which updateTextColor later walks, and then replays background, text color, alpha and
 * time format from the config, so the preview view must already exist. serializeConfig turns the
 * same config object into JSON, so whatever the update methods stored is what gets saved.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.LazyFactory
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetInfo

class ClockKulomiEditProvider(appWidgetPo : WidgetInfo) : BaseEditProvider(appWidgetPo) {

    /**
     * Uses the parsed config when there is one. A null parse result falls back to the defaults for
     * this widget's code.
     */
    private val configLazy = LazyFactory.lazy {
        getWidgetInfo().parseConfig(ClockCustomConfig::class.java) ?: ClockCustomConfig.fromWidgetCode(appWidgetPo.getCode())
    }

    // Default configuration for this widget type, used by the color fallbacks
    private val defaultConfig = ClockCustomConfig.fromWidgetCode(appWidgetPo.getCode())

    private val _config: ClockCustomConfig
        get() = configLazy.value

    /**
     * Filled only by refreshPreview. Until then it is empty, so an earlier updateTextColor records
     * the color but recolors nothing.
     */
    private val textViews = mutableListOf<TextView>()

    override fun serializeConfig(): String {
        return GsonUtils.toJson(_config)
    }

    override fun updateTimeFormat(is24HourFormat: Boolean) {
        super.updateTimeFormat(is24HourFormat)
        _config.is24HourFormat = is24HourFormat
        // The layout may have no textClock1. In that case only the config changes.
        val text_clock_1 = getPreviewView().findViewById<TextClock>(R.id.textClock1)
        if (text_clock_1 != null) {
            // The same pattern goes into both format slots, so the preview follows the chosen
            // setting whatever the device's own 24-hour preference is.
            val format = StringDecoder.decode(if (is24HourFormat) "ZXwPXV8=" else "RVwPXV8=")
            text_clock_1.format12Hour = format
            text_clock_1.format24Hour = format
        }
    }

    override fun updateTextColor(bean: ColorBean) {
        _config.textColor = bean
        for (textView in textViews) {
            // The lambda hands TextColorHelper the default config's text color as its fallback for
            // this view.
            TextColorHelper.applyTextColor(textView, bean) {
                textView.setTextColor(defaultConfig.textColor.color)
            }
        }
    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        _config.alpha = alpha
        getPreviewView().findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)?.let {
            ImageAlphaHelper.setImageAlpha(it, alpha)
        }
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(
            EditConfig.TimeFormat(_config.is24HourFormat),
            EditConfig.BackgroundColor(_config.backgroundColor),
            EditConfig.Alpha(_config.alpha),
            EditConfig.TextColor(_config.textColor),
        )

    override fun refreshPreview(context: Context) {
        // Cleared first so that repeated refreshes don't pile up views from earlier passes.
        textViews.clear()
        LauncherUtils.collectTextViews(getPreviewView(), textViews)

        // Replaying every setting through the update methods keeps the preview and the config in
        // step, because each method writes back the value it was given.
        updateBackgroundColor(_config.backgroundColor)
        updateTextColor(_config.textColor)
        updateAlpha(_config.alpha)
        updateTimeFormat(_config.is24HourFormat)

        // The extra clock text is set only for the Clock_Kulomi_42 code, whose layout is expected
        // to contain textClock3.
        if (getWidgetInfo().getCode() == WidgetType.Clock_Kulomi_42.code) {
            getPreviewView().findViewById<TextView>(R.id.textClock3).text = LauncherUtils.getClockText()
        }
    }

    override fun getLayoutId(周组件类型: String): Int {

        // Any code other than Clock_Kulomi_42, including an unknown one, gets the 22 layout.
        return if (周组件类型 == WidgetType.Clock_Kulomi_42.code) {
            R.layout.layout_widget_clock_kulomi_42_1
        } else {
            R.layout.layout_widget_clock_kulomi_22_1
        }
    }

    override fun updateBackgroundColor(bean: BackgroundColorChoose) {
        _config.backgroundColor = bean
        val view = getPreviewView()
        val context = view.context
        // If the layout has no ivBg, this returns without restyling, but the config has already
        // taken the new background.
        val imgBgView = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackgroundColor(context, imgBgView, bean) {
            imgBgView.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }
}
