/*
 * Drives the edit-screen preview for the simple weather panel widget. The config holds customArea
 * (location and daily count), background color, alpha and text color. Each style update writes its
 * value into that config and restyles the preview through XPanelSimpleWeatherLogic. refreshPreview
 * collects the text views before any styling, then requests weather for the stored location, and
 * updateLocation requests it again after a place change. serializeConfig turns the config into
 * JSON, and saveConfig reports an event whose type depends on the location source.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelSimpleWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelSimpleWeatherLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker
import unnamed.LazyFactory
import unnamed.StringDecoder
import unnamed.WidgetInfo

class XPanelSimpleWeatherEditProvider(info: WidgetInfo) : BaseEditProvider(info) {

    // 优先解析已保存的配置，解析不到时按组件信息生成默认配置
    private val configLazy = LazyFactory.create {
        widgetInfo.parseConfig(XPanelSimpleWeatherConfig::class.java)
            ?: XPanelSimpleWeatherConfig.forWidgetCode(widgetInfo.code)
    }
    /**
     * The update methods below write into whatever this getter returns, and serializeConfig
     * serializes that same value.
     */
    private val config get() = configLazy.value
    private val logic = XPanelSimpleWeatherLogic()

    /**
     * Gson writes the current field values, so changes made by the update methods are included.
     */
    override fun serializeConfig(): String = GsonUtils.toJson(config)
    /**
     * This count is passed to fetchWeather, so it sets how many daily entries are requested.
     */
    val dailyNum: Int
        get() = config.customArea.dailyNum

    /**
     * The list order is the order of the edit panels, with customArea first.
     */
    override fun getEditConfigs(): List<EditConfig> = listOf(
        config.customArea,
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha),
        EditConfig.TextColor(config.textColor)
    )

    override fun getLayoutId(source: String): Int {
        // Only the 42 weather type code gets the 42 layout; any other source string, including
        // empty, falls back to the 22 layout.
        return if (source == WidgetType.XPanel_Simple_Weather_42.code) {
            R.layout.layout_widget_simple_weather_42_1_preview
        } else {
            R.layout.layout_widget_simple_weather_22_1_preview
        }
    }

    override fun refreshPreview(context: Context) {
        // 先收集视图，再按当前配置依次应用样式
        logic.collectTextViews(getPreviewView())
        // These calls go through the overrides below, so each one also calls super and stores the
        // same value back into config.
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
        updateTextColor(config.textColor)
        // Weather is requested last, after the styles are applied to the collected views.
        requestWeather()
    }

    /** The config panel picked a place: the preview shows its weather. */
    override fun updateLocation(location: LocationBean) {
        // Storing the place in config means saveConfig later reports this location's city and
        // source.
        config.customArea.locationBean = location
        requestWeather()
    }

    private fun requestWeather() {
        // The callback gets a Result, and getOrNull turns a failed fetch into null before it
        // reaches the binder.
        WeatherFetcher(getPreviewView().context).fetchWeather(config.customArea.locationBean, dailyNum) {
            updateWeather(it.getOrNull())
        }
    }

    fun updateWeather(weatherResult: WeatherFetcher.WeatherResult?) {
        // A null weatherResult is passed straight to the binder.
        logic.bindWeatherData(getPreviewView(), widgetInfo, weatherResult)
    }

    override fun saveConfig() {
        super.saveConfig()
        // 按定位来源区分上报类型
        val type = when (
            config.customArea.locationBean.source
        ) {
            1 -> StringDecoder.decode("yJqv1I+7")
            2 -> StringDecoder.decode("yreY2aWe0Ke60ZW2")
            3 -> StringDecoder.decode("y6Sp14aU")
            else -> StringDecoder.decode("xI+t2JyS")
        }
        // The city comes from the saved location, and the unlock way and widget code come from
        // WidgetDetailAct.state, each sent as an empty string when that state is null.
        EventTracker.track(
            StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
            EventTracker.buildParams(
                StringDecoder.decode("xYKw14iR0oOw0JaC"),
                StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                StringDecoder.decode("yJCc1oKi0oOw0JaCGNSNq9CVrA=="),
                StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                config.customArea.locationBean.city,
                WidgetDetailAct.state?.unlockWay ?: "",
                widgetId = WidgetDetailAct.state?.currentWidgetCode ?: "",
                textSetting = type,
                configJson = widgetInfo.config
            )
        )
    }

    override fun updateTextColor(color: ColorBean) {
        // Each style override calls super first, then stores the value in config, then restyles
        // the preview.
        super.updateTextColor(color)
        config.textColor = color
        logic.updateTextColor(color, widgetInfo)
    }

    override fun updateBackgroundColor(colorChoose: BackgroundColorChoose) {
        super.updateBackgroundColor(colorChoose)
        config.backgroundColor = colorChoose
        logic.updateBackgroundColor(getPreviewView(), colorChoose, widgetInfo)
    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        config.alpha = alpha
        // Alpha is applied through logic.updateBackground on the preview view.
        logic.updateBackground(getPreviewView(), alpha)
    }
}
