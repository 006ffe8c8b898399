/*
 * Drives the edit preview for simple clock widgets. It keeps one ClockCustomConfig, parsed from
 * the stored widget info or built from the widget code. Each update method first stores the chosen
 * value in that config and then applies it to the preview view. refreshPreview collects the
 * preview's TextViews for later text-color changes, replays every stored setting through the
 * update methods, and for two of the codes writes today's month and day. serializeConfig returns
 * the same config as JSON, so the saved state is whatever the update calls last stored.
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

import java.util.Calendar

import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.DateFormatter
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.LazyFactory
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetInfo

class ClockSimpleEditProvider(appWidgetPo : WidgetInfo) : BaseEditProvider(appWidgetPo) {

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
     * Filled only by refreshPreview. Until then it is empty, so updateTextColor changes only the
     * config.
     */
    private val textViews = mutableListOf<TextView>()

    override fun serializeConfig(): String {
        return GsonUtils.toJson(_config)
    }

    override fun updateTimeFormat(is24HourFormat: Boolean) {
        super.updateTimeFormat(is24HourFormat)
        _config.is24HourFormat = is24HourFormat
        // The layout may have no textClock3. In that case only the stored format flag changes.
        val text_clock_3 = getPreviewView().findViewById<TextClock>(R.id.textClock3)
        if (text_clock_3 != null) {
            // The same pattern goes into both format slots, so the preview shows the chosen style
            // whatever the device's 24-hour setting is.
            val format = StringDecoder.decode(if (is24HourFormat) "ZXw=" else "RVw=")
            text_clock_3.format12Hour = format
            text_clock_3.format24Hour = format
        }
    }

    override fun updateTextColor(bean: ColorBean) {
        _config.textColor = bean
        for (textView in textViews) {
            // The lambda gives TextColorHelper the default config's text color as this view's
            // fallback.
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
        // Cleared before collecting so that views from an earlier refresh don't stay in the list.
        textViews.clear()
        LauncherUtils.collectTextViews(getPreviewView(), textViews)

        // The update methods write their argument back into the config, so replaying the stored
        // values leaves the config unchanged while restyling the views.
        updateBackgroundColor(_config.backgroundColor)
        updateTextColor(_config.textColor)
        updateAlpha(_config.alpha)
        updateTimeFormat(_config.is24HourFormat)

        // The date text is written only for Clock_Simple_22 and Clock_Simple_44. The
        // Clock_Simple_42 layout is left as inflated.
        if (getWidgetInfo().getCode() == WidgetType.Clock_Simple_22.code || getWidgetInfo().getCode() == WidgetType.Clock_Simple_44.code) {
            val text = getPreviewView().findViewById<TextView>(R.id.text2)
            // Calendar.MONTH counts from zero, so March returns 2 and the +1 turns it into 3
            // before formatNumber runs.
            val month = DateFormatter.formatNumber(Calendar.getInstance().get(Calendar.MONTH) + 1)
            val day = DateFormatter.formatNumber(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
            // Builds the label from the formatted month, a decoded separator, the formatted day
            // and a literal 日 suffix.
            text.text = month + StringDecoder.decode("y6i9EA==") + day + "日"
        }
    }

    override fun getLayoutId(周组件类型: String): Int {

        // Clock_Simple_22 has no branch of its own. It and any unknown code fall through to the 22
        // layout.
        return if (周组件类型 == WidgetType.Clock_Simple_42.code) {
            R.layout.layout_widget_clock_simple_42_1
        } else if (周组件类型 == WidgetType.Clock_Simple_44.code) {
            R.layout.layout_widget_clock_simple_44_1
        } else {
            R.layout.layout_widget_clock_simple_22_1
        }

    }

    override fun updateBackgroundColor(bean: BackgroundColorChoose) {
        _config.backgroundColor = bean
        val view = getPreviewView()
        val context = view.context
        // If the layout lacks ivBg, this returns early, but the new background is already stored
        // in the config and will be serialized.
        val imgBgView = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackgroundColor(context, imgBgView, bean) {
            imgBgView.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }
}
