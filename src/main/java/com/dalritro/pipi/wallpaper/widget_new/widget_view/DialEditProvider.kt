/*
 * Drives the edit screen for the dial clock widgets, branching on the widget's code to pick a
 * preview layout, the edit controls and the redraw steps. All settings live in one config object,
 * built lazily on first use from the widget's stored config or a default. Each update method
 * writes the new value into that object and then has DialViewLogic redraw the matching part of the
 * preview. For the weather dials, requestWeather fetches weather for the saved place and hands the
 * result to onWeatherChanged. serializeConfig turns the same object back into JSON.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DialViewLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WidgetInfo

/**
 * The constructor argument goes to the base class, and configLazy also reads it directly to parse
 * the stored config.
 */
class DialEditProvider(appWidgetPo: WidgetInfo) : BaseEditProvider(appWidgetPo) {
    private val dialViewLogic = DialViewLogic()

    // Weather dials keep a ClockWeatherConfig, the others a plain ClockCustomConfig
    private val configLazy = lazy {
        val type = getWidgetInfo().getCode()
        when {
            // Example: a Vintage code whose stored config can't be parsed as ClockWeatherConfig
            // (parseConfig returns null) gets a fresh default ClockWeatherConfig.
            type == WidgetType.XPanel_Dial_Vintage.code || type == WidgetType.XPanel_Dial_Broken_Screen.code -> {
                appWidgetPo.parseConfig(ClockWeatherConfig::class.java) ?: ClockWeatherConfig()
            }

            else -> appWidgetPo.parseConfig(ClockCustomConfig::class.java) ?: run {
                val type = getWidgetInfo().getCode()
                ClockCustomConfig.fromWidgetCode(type)
            }
        }
    }
    /**
     * The delegate runs the lambda once, on first access, so every method shares and changes one
     * instance. Because the delegate is typed ClockCustomConfig, ClockWeatherConfig must be a
     * subtype, which is why the `as? ClockWeatherConfig` checks below can succeed.
     */
    private val config: ClockCustomConfig by configLazy

    /**
     * True for exactly three codes and false for every other code.
     */
    fun isSupportedType(code: String): Boolean {
        return when (code) {
            WidgetType.XPanel_Dial_Taikongren.code, WidgetType.XPanel_Dial_Macaron.code, WidgetType.Clock_Dial_Simple.code -> true

            else -> false
        }
    }

    /**
     * For Vintage, Broken Screen and Simple, the live config is serialized with Gson, so values
     * set by the update methods are kept. Every other code returns a fixed encoded string instead.
     */
    override fun serializeConfig(): String {
        return when (getWidgetInfo().getCode()) {
            WidgetType.XPanel_Dial_Vintage.code, WidgetType.XPanel_Dial_Broken_Screen.code, WidgetType.Clock_Dial_Simple.code -> {
                GsonUtils.toJson(config)
            }

            else -> StringDecoder.decode("Vkk=")
        }
    }

    /**
     * The value is stored in config before the redraw, so DialViewLogic receives the updated
     * object.
     */
    override fun updateTextColor(bean: ColorBean) {
        super.updateTextColor(bean)
        config.textColor = bean
        dialViewLogic.updateTextColor(getPreviewView(), getPreviewView().context, getWidgetInfo(), config)
    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        config.alpha = alpha
        dialViewLogic.updateAlpha(getPreviewView(), getPreviewView().context, getWidgetInfo(), config)
    }

    /**
     * Only a weather dial whose config really is a ClockWeatherConfig returns customArea.dailyNum;
     * every other case returns 1. This count is passed to the weather fetch.
     */
    fun getDailyNum(): Int {
        return when (getWidgetInfo().getCode()) {
            WidgetType.XPanel_Dial_Vintage.code, WidgetType.XPanel_Dial_Broken_Screen.code -> {
                when (val lazyConfig = config) {
                    is ClockWeatherConfig -> {
                        lazyConfig.customArea.dailyNum
                    }

                    else -> 1
                }
            }

            else -> 1
        }
    }

    /**
     * Simple gets three controls: text color, background and alpha. The weather dials put
     * customArea first, which the list type shows is itself an EditConfig. Any other code gets an
     * empty list and so has no edit controls.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return when (getWidgetInfo().getCode()) {
            WidgetType.Clock_Dial_Simple.code -> {
                listOf(EditConfig.TextColor(config.textColor), EditConfig.BackgroundColor(config.backgroundColor), EditConfig.Alpha(config.alpha))
            }
            WidgetType.XPanel_Dial_Vintage.code, WidgetType.XPanel_Dial_Broken_Screen.code -> {
                when (val lazyConfig = config) {
                    is ClockWeatherConfig -> {
                        listOf(lazyConfig.customArea, EditConfig.BackgroundColor(config.backgroundColor), EditConfig.Alpha(config.alpha))
                    }

                    else -> listOf(EditConfig.BackgroundColor(config.backgroundColor), EditConfig.Alpha(config.alpha))
                }
            }

            else -> listOf()
        }
    }

    override fun refreshPreview(context: Context) {
        // The dial content is redrawn for every code before any per-code styling.
        dialViewLogic.updateDialContent(getPreviewView(), context, getWidgetInfo())
        when (getWidgetInfo().getCode()) {
            WidgetType.Clock_Dial_Simple.code -> {
                dialViewLogic.updateTextColor(getPreviewView(), context, getWidgetInfo(), config)
                dialViewLogic.updateBackground(getPreviewView(), context, getWidgetInfo(), config)
                dialViewLogic.updateAlpha(getPreviewView(), context, getWidgetInfo(), config)
            }
            WidgetType.XPanel_Dial_Vintage.code, WidgetType.XPanel_Dial_Broken_Screen.code -> {
                dialViewLogic.updateBackground(getPreviewView(), context, getWidgetInfo(), config)
                dialViewLogic.updateAlpha(getPreviewView(), context, getWidgetInfo(), config)
                // Only the weather dials ask for weather; its result reaches the preview later,
                // through onWeatherChanged.
                requestWeather()
            }
        }
    }

    /**
     * Macaron has no branch of its own and, like any unknown code, falls through to the macaron
     * layout.
     */
    override fun getLayoutId(code: String): Int {
        return when (code) {
            WidgetType.XPanel_Dial_Taikongren.code -> R.layout.layout_widget_dial_taikongren_22_1_preview
            WidgetType.XPanel_Dial_Broken_Screen.code -> R.layout.layout_widget_xpanel_broken_screen_clock_22_1_preview
            WidgetType.XPanel_Dial_Vintage.code -> R.layout.layout_widget_xpanel_vintage_clock_44_1_preview
            WidgetType.Clock_Dial_Simple.code -> R.layout.layout_widget_dial_simple_22_1_preview
            else -> R.layout.layout_widget_dial_macaron_22_1_preview
        }
    }

    /**
     * A null weatherResult, such as one produced by a failed fetch, is passed on unchanged.
     */
    fun onWeatherChanged(weatherResult: WeatherFetcher.WeatherResult?) {
        dialViewLogic.updateTemperature(getPreviewView(), getPreviewView().context, getWidgetInfo(), config, weatherResult)
    }

    /** The config panel picked a place: the weather dials keep it and show its weather. */
    override fun updateLocation(location: LocationBean) {
        (config as? ClockWeatherConfig)?.customArea?.locationBean = location
        // For a non-weather config the cast gives null, so the location is not stored.
        // requestWeather still runs but skips both the fetch and the event.
        requestWeather()
    }

    fun requestWeather() {
        // The weather of the saved place is fetched for the preview first; the block below records
        // a tracking event for the weather dials.
        val installType = getWidgetInfo().getCode()
        (config as? ClockWeatherConfig)?.let { weatherConfig ->
            WeatherFetcher(getPreviewView().context).fetchWeather(weatherConfig.customArea.locationBean, getDailyNum()) {
                // getOrNull turns a failed Result into null.
                onWeatherChanged(it.getOrNull())
            }
        }
        // The event is recorded only for the two weather dial codes and only when the config is a
        // ClockWeatherConfig.
        if (installType == WidgetType.XPanel_Dial_Vintage.code || installType == WidgetType.XPanel_Dial_Broken_Screen.code) {
            val widgetConfig = config
            if (widgetConfig is ClockWeatherConfig) {
                val cityCode = widgetConfig.customArea.locationBean
                val source = widgetConfig.customArea.locationBean.source
                // Sources 1, 2 and 3 each map to their own label; any other value, including 0,
                // maps to the fallback label.
                val positionType = when (source) {
                    1 -> StringDecoder.decode("yJqv1I+7")
                    2 -> StringDecoder.decode("yreY2aWe0Ke60ZW2")
                    3 -> StringDecoder.decode("y6Sp14aU")
                    else -> StringDecoder.decode("xI+t2JyS")
                }
                // The city comes from the saved place. The unlock way falls back to an empty
                // string when WidgetDetailAct.state is null. The tip text comes from the activity
                // behind weakAct, or is empty once that reference has been cleared.
                EventTracker.track(
                    StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
                    EventTracker.buildParams(
                        StringDecoder.decode("xYKw14iR0oOw0JaC"),
                        StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                        StringDecoder.decode("yJCc1oKi0oOw0JaCGNSNq9CVrA=="),
                        StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                        cityCode.city,
                        WidgetDetailAct.state?.unlockWay ?: "",
                        source = WidgetDetailAct.state?.weakAct?.get()?.run {
                            buildTipText()
                        } ?: "",
                        position = positionType,
                        widgetCode = getWidgetInfo().getCode()
                    )
                )
            }
        }
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        super.updateBackgroundColor(choose)
        // The choice is stored first so that updateBackground draws with it.
        config.backgroundColor = choose
        dialViewLogic.updateBackground(getPreviewView(), getPreviewView().context, getWidgetInfo(), config)
    }

    /**
     * Macaron, Vintage and Broken Screen restart the layout animation on flSecond, while
     * Taikongren restarts it on four containers. The safe calls skip any container missing from
     * the layout, and Simple and all other codes do nothing.
     */
    override fun onVisible() {
        when (getWidgetInfo().getCode()) {
            WidgetType.XPanel_Dial_Macaron.code, WidgetType.XPanel_Dial_Vintage.code, WidgetType.XPanel_Dial_Broken_Screen.code -> {
                val flSecond = getPreviewView().findViewById<FrameLayout>(R.id.flSecond)
                flSecond?.scheduleLayoutAnimation()
            }
            WidgetType.XPanel_Dial_Taikongren.code -> {
                val flSecond = getPreviewView().findViewById<FrameLayout>(R.id.flSecond)
                val flTranslate1 = getPreviewView().findViewById<FrameLayout>(R.id.flTranslate1)
                val flTranslate2 = getPreviewView().findViewById<FrameLayout>(R.id.flTranslate2)
                val flTranslateLight = getPreviewView().findViewById<FrameLayout>(R.id.flTranslateLight)
                flSecond?.scheduleLayoutAnimation()
                flTranslate1?.scheduleLayoutAnimation()
                flTranslate2?.scheduleLayoutAnimation()
                flTranslateLight?.scheduleLayoutAnimation()
            }
        }
    }
}
