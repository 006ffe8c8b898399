/*
 * Fills dial-style home-screen widget views with the date, device figures, weather and user
 * styling. Every public method branches on widgetInfo.code, looks up views by id inside the given
 * inflated view and writes to them. The class holds no state, so the methods can run in any order,
 * but each branch needs the ids it looks up to exist in the layout. Device figures come from
 * NewAppWidgetManager.getMonitorData() and StepCounter, weather comes in as a nullable
 * WeatherFetcher result, and colour and alpha come from ClockCustomConfig, with fallback lambdas
 * handed to the helpers.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleSectorProgressBar
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import java.util.Calendar
import java.util.TimeZone
import unnamed.BackgroundColorHelper
import unnamed.DateFormatter
import unnamed.ImageAlphaHelper
import unnamed.StepCounter
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WeatherIconMapper
import unnamed.WidgetInfo
import unnamed.LauncherUtils

/**
 * Has no fields, so one instance can serve any number of widgets.
 */
class DialViewLogic {

    /**
     * Writes live content for one widget. Any code other than the three named dials takes the else
     * branch, so that layout must contain pbBattery, tvBattery, pbStorage and tvStorage.
     */
    fun updateDialContent(view: View, context: Context, widgetInfo: WidgetInfo) {
        when (widgetInfo.code) {
            WidgetType.Clock_Dial_Simple.code -> {
                // Uses the device's default time zone, unlike the vintage branch, which sets an
                // explicit zone before reading the date.
                val calendar = Calendar.getInstance()
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

                // DAY_OF_WEEK only yields the seven constants below, so the else branch does not
                // occur in practice; it would leave the label blank.
                val weekText = when (dayOfWeek) {
                    Calendar.SUNDAY -> StringDecoder.decode("fmF7")
                    Calendar.MONDAY -> StringDecoder.decode("YHt7")
                    Calendar.TUESDAY -> StringDecoder.decode("eWFw")
                    Calendar.WEDNESDAY -> StringDecoder.decode("enFx")
                    Calendar.THURSDAY -> StringDecoder.decode("eXxg")
                    Calendar.FRIDAY -> StringDecoder.decode("a2Z8")
                    Calendar.SATURDAY -> StringDecoder.decode("fnVh")
                    else -> ""
                }
                view.findViewById<TextView>(R.id.tvWeekDay).text = weekText

                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // The day of month is shown unpadded, so the 5th appears as "5", not "05".
                view.findViewById<TextView>(R.id.tvDay).text = "${day}"
            }

            WidgetType.XPanel_Dial_Vintage.code, -> {
                val tvLunar = view.findViewById<TextView>(R.id.tvLunar)
                val tvBattery = view.findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvBattery)
                val tvStorage = view.findViewById<TextView>(R.id.tvStorage)
                val tvStep = view.findViewById<TextView>(R.id.tvStep)

                val monitorData = NewAppWidgetManager.getMonitorData()
                // The battery label is monitorData.type with a percent sign, e.g. 80 gives "80%".
                tvBattery.text = "${monitorData.type}%"
                tvStorage.text = "${monitorData.sdCardSpace.getUsedPercentInt()}%"

                val calendar = Calendar.getInstance()
                // The zone is set before any field is read, so the year, month and day passed to
                // the lunar conversion come from that zone rather than the device default.
                calendar.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("anlhGwoMBQg=")))
                // Calendar.MONTH counts from zero, so March (2) becomes 3 here. The returned
                // array's element at index 2 is used below as the lunar day.
                val dd = DateFormatter.solarToLunar(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)
                )

                // The lunar label is a decoded prefix followed by the name that DateFormatter
                // gives for the lunar day number.
                tvLunar.text =
                    StringDecoder.decode("yLKp1byw") + DateFormatter.getLunarDayName(dd[2])

                // The step count is shown as a bare number with no unit.
                tvStep.text = "${StepCounter.getStepCount()}"
            }

            WidgetType.XPanel_Dial_Broken_Screen.code, -> {
                val tvBattery = view.findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvBattery)
                val tvStorage = view.findViewById<TextView>(R.id.tvStorage)
                val tvStep = view.findViewById<TextView>(R.id.tvStep)
                val tvBrightness = view.findViewById<TextView>(R.id.tvBrightness)

                val pbMemory = view.findViewById<CircularProgressBar>(R.id.pbMemory)
                val tvMemory = view.findViewById<TextView>(R.id.tvMemory)

                val monitorData = NewAppWidgetManager.getMonitorData()
                tvBattery.text = "${monitorData.type}%"
                tvStorage.text = "${monitorData.sdCardSpace.getUsedPercentInt()}%"

                tvStep.text = "${StepCounter.getStepCount()}"
                // The brightness label is built from monitorData.index.
                tvBrightness.text = "${monitorData.index}%"
                // The ring is driven by dataSpace.getUsedPercent(), while the text below shows
                // dataSpace.getUsedPercentInt(), so the two can differ.
                pbMemory.progress = monitorData.dataSpace.getUsedPercent().toFloat()

                tvMemory.text = "${monitorData.dataSpace.getUsedPercentInt()}%"
            }

            else -> {
                // Default layout: two sector bars, each with a label built from spans.
                val pbBattery = view.findViewById<SimpleSectorProgressBar>(com.lorvidor.xgzmbz.R.id.pbBattery)
                val tvBattery = view.findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvBattery)
                val pbStorage = view.findViewById<SimpleSectorProgressBar>(R.id.pbStorage)
                val tvStorage = view.findViewById<TextView>(R.id.tvStorage)

                val monitorData = NewAppWidgetManager.getMonitorData()
                // The bar takes the same value as the label, e.g. 80 becomes 80f.
                pbBattery.progress = monitorData.type.toFloat()
                // The number is drawn at 10 sp and the decoded suffix at 8 sp. With the second
                // argument true, SpanUtils reads the size as sp.
                SpanUtils.with(tvBattery)
                    .append("${monitorData.type}")
                    .setFontSize(10, true)
                    .append(StringDecoder.decode("CA=="))
                    .setFontSize(8, true).create()

                // Read once so the bar and the label share one reading. The bar keeps the fraction
                // while toInt truncates the label, e.g. 63.7 fills the bar to 63.7 but shows "63".
                val sdProgress = monitorData.sdCardSpace.getUsedPercent().toFloat()
                pbStorage.progress = sdProgress
                SpanUtils.with(tvStorage)
                    .append("${sdProgress.toInt()}")
                    .setFontSize(10, true)
                    .append(StringDecoder.decode("CA=="))
                    .setFontSize(8, true).create()
            }
        }
    }

    /**
     * Only the three dial codes are handled. Other widgets keep whatever background they already
     * have.
     */
    fun updateBackground(
        view: View,
        context: Context,
        widgetInfo: WidgetInfo,
        clockCustomConfig: ClockCustomConfig
    ) {
        when (widgetInfo.code) {
            WidgetType.Clock_Dial_Simple.code,
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                val ivBg = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
                BackgroundColorHelper.applyBackgroundColor(
                    context = context,
                    imageView = ivBg,
                    backgroundColor = clockCustomConfig.backgroundColor,
                    fallback = {
                        if (widgetInfo.code == WidgetType.Clock_Dial_Simple.code) {
                            // The fallback runs when the configured background cannot be shown
                            // (none or a bad colour): the simple dial gets its own
                            // dial artwork, and the other two dials get a transparent image.
                            ivBg.setImageResource(R.mipmap.img_widget_dial_simple_22_1)
                        } else {
                            // A colour resource passed as an image draws a fully transparent
                            // background.
                            ivBg.setImageResource(R.color.transparent)
                        }
                    }
                )
            }
        }
    }

    /**
     * Only the broken-screen and vintage dials show weather, as text plus an icon.
     */
    fun updateTemperature(
        view: View,
        context: Context,
        widgetInfo: WidgetInfo,
        clockCustomConfig: ClockCustomConfig,
        weatherData: WeatherFetcher.WeatherResult?
    ) {
        when (widgetInfo.code) {
            WidgetType.XPanel_Dial_Broken_Screen.code, WidgetType.XPanel_Dial_Vintage.code -> {
                val tvTemperature = view.findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvTemperature)
                // Fallbacks work at two levels. A null result gives the decoded placeholder, while
                // a result with no current weather or temperature gives "0°".
                val temp = weatherData?.let {
                    "${it.weatherQuery.curWeather?.temperature ?: 0}" + "°"
                } ?: StringDecoder.decode("ABk=")
                tvTemperature.setText(temp)

                val ivTemperature = view.findViewById<ImageView>(R.id.ivTemperature)
                // An absent skycon is passed as an empty string, so WeatherIconMapper always
                // receives a non-null key.
                ivTemperature.setImageResource(
                    WeatherIconMapper.resolveIconId(
                        weatherData?.weatherQuery?.curWeather?.skycon ?: ""
                    )
                )
            }
        }
    }

    /**
     * The when expression yields a Boolean, and the alpha is applied to ivBg only for the three
     * dial codes.
     */
    fun updateAlpha(
        view: View,
        context: Context,
        widgetInfo: WidgetInfo,
        clockCustomConfig: ClockCustomConfig
    ) {
        when (widgetInfo.code) {
            WidgetType.Clock_Dial_Simple.code,
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code, -> true
            else -> false
        }.let { isTrue ->
            if (isTrue) {
                val ivBg = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
                ImageAlphaHelper.setImageAlpha(imageView = ivBg, alpha = clockCustomConfig.alpha)
            }
        }
    }

    /**
     * Only the simple clock dial takes a custom text colour. Every other code returns at once.
     */
    fun updateTextColor(
        view: View,
        context: Context,
        widgetInfo: WidgetInfo,
        clockCustomConfig: ClockCustomConfig
    ) {
        if (widgetInfo.code != WidgetType.Clock_Dial_Simple.code) {
            return
        }

        val tvList = mutableListOf<TextView>()
        // Fills tvList with the TextViews that LauncherUtils finds under the root view.
        LauncherUtils.collectTextViews(view, tvList)

        if (widgetInfo.code == WidgetType.Clock_Dial_Simple.code) {
            // Each collected TextView gets the configured colour. In the fallback, only the hour
            // markers and the date labels get fixed colours, and other TextViews keep their
            // current colour.
            tvList.forEach { tv ->
                TextColorHelper.applyTextColor(
                    tv,
                    clockCustomConfig.textColor,
                    fallback = {
                        when (tv.id) {
                            R.id.tv12, com.lorvidor.xgzmbz.R.id.tv3, R.id.tv6, R.id.tv9 -> {
                                // The four hour markers share one decoded colour string.
                                // Color.parseColor throws IllegalArgumentException if it cannot
                                // parse the string.
                                tv.setTextColor(Color.parseColor(StringDecoder.decode("DgECBQQDdw==")))
                            }

                            // The day and weekday labels share a second decoded colour, separate
                            // from the hour markers.
                            R.id.tvDay, R.id.tvWeekDay -> {
                                tv.setTextColor(Color.parseColor(StringDecoder.decode("DgxxCHEPBA==")))
                            }
                        }
                    }
                )
            }
        }
    }
}
