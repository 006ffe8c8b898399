/*
 * Binds weather results into two widget layouts, a small one with current conditions and a medium
 * one with current conditions plus four daily forecast rows, and applies user-chosen text and
 * background styling. bindWeatherData picks the layout from widgetInfo.code and hands each
 * forecast row to bindDailyItem. The textViews list is shared state: collectTextViews fills it and
 * updateTextColor only recolors what it holds, so collection must run first. The background
 * methods look up ivBg again on every call and do nothing when the layout lacks it.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WeatherQueryDailyWeather
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.StringDecoder
import unnamed.WeatherIconMapper
import unnamed.WidgetInfo
import unnamed.LauncherUtils
import unnamed.ImageAlphaHelper
import unnamed.BackgroundColorHelper
import unnamed.TextColorHelper
import java.util.Calendar

/**
 * XPanel_Simple_Weather_22、XPanel_Simple_Weather_42 共享的逻辑
 */
class XPanelSimpleWeatherLogic {
    /**
     * XPanel_Simple_Weather_42 中一行天气数据绑定
     */
    private fun bindDailyItem(
        weatherList: List<WeatherQueryDailyWeather>,
        ivIcon: ImageView,
        tvCondition: TextView,
        tvTemp: TextView,
        tvWeek: TextView,
        index: Int
    ) {
        // Indexing throws when index is past the list; the only caller passes 0 to 3, and only
        // after checking that the list holds at least four entries.
        val w = weatherList[index]
        // Missing codes become empty strings so the mapper calls never receive null; pickText gets
        // the description as its fallback text.
        val skycon = w.skycon ?: ""
        val descFallback = w.skyconDes ?: ""

        // 图标 & 描述
        ivIcon.setImageResource(WeatherIconMapper.resolveIconId(skycon))
        tvCondition.text = WeatherIconMapper.pickText(skycon, descFallback)

        // 温度
        val minTemp = w.temperatureMin ?: 0
        val maxTemp = w.temperatureMax ?: 0
        // Null temperatures print as 0, minimum first: min 18 with a null max gives "18/0°".
        tvTemp.text = "$minTemp/$maxTemp°"

        // 星期：从第 3 天开始显示
        if (index >= 2) {
            // Moves the calendar forward by index days from today, rolling across week boundaries;
            // index 2 on a Friday lands on Sunday. Rows 0 and 1 skip this and keep the layout's
            // own weekday text.
            val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_WEEK, index) }
            // Calendar.DAY_OF_WEEK always yields one of the seven constants, so the else branch
            // only completes the when expression.
            val weekDay = when (c.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> StringDecoder.decode("yKWd1qWT")
                Calendar.MONDAY -> StringDecoder.decode("yKWd1Iq2")
                Calendar.TUESDAY -> StringDecoder.decode("yKWd1Ii6")
                Calendar.WEDNESDAY -> StringDecoder.decode("yKWd1Iq/")
                Calendar.THURSDAY -> StringDecoder.decode("yKWd1amt")
                Calendar.FRIDAY -> StringDecoder.decode("yKWd1Iii")
                Calendar.SATURDAY -> StringDecoder.decode("yKWd1beb")
                else -> ""
            }
            tvWeek.text = weekDay
        }
    }

    /**
     * Clears and refills the cached list with the TextViews that LauncherUtils finds under view,
     * so a repeat call replaces the previous layout's views rather than appending duplicates.
     */
    fun collectTextViews(view: View) {
        textViews.clear()
        val list = mutableListOf<TextView>()
        LauncherUtils.collectTextViews(view, list)
        textViews.addAll(list)
    }

    /**
     * Holds view references from the last collectTextViews call; while it is empty,
     * updateTextColor does nothing.
     */
    private val textViews = mutableListOf<TextView>()

    fun updateTextColor(
        choose: ColorBean,
        widgetInfo: WidgetInfo
    ) {
        textViews.forEach {
            // The trailing lambda sets white on the current view; when it runs is up to
            // TextColorHelper.
            TextColorHelper.applyTextColor(
                it,
                choose
            ) {
                it.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * A null result leaves every view untouched, and codes other than the two handled sizes bind
     * nothing.
     */
    fun bindWeatherData(view: View, widgetInfo: WidgetInfo, weather: WeatherFetcher.WeatherResult?) {
        if (weather == null) {
            return
        }
        when (widgetInfo.code) {
            WidgetType.XPanel_Simple_Weather_22.code -> {
                //小尺寸
                val tvLocation: TextView = view.findViewById(R.id.tvLocation)
                val ivTemperature: ImageView = view.findViewById(R.id.ivTemperature)
                val tvTemperature: TextView = view.findViewById(com.lorvidor.xgzmbz.R.id.tvTemperature)
                val tvMaxMinTemperature: TextView = view.findViewById(R.id.tvMaxMinTemperature)
                val tvApparentTemperature: TextView = view.findViewById(R.id.tvApparentTemperature)
                val tvApparent: TextView = view.findViewById(R.id.tvApparent)

                // The location label shows the city when it equals the district and the district
                // otherwise, so a city-level location is not shown twice.
                val location = weather.locationBean
                val weatherQuery = weather.weatherQuery

                // === 绑定 ===
                tvLocation.text = if (location.city == location.district) location.city
                else location.district

                // When curWeather is null, the icon and text resolve from empty strings and the
                // temperature fields show 0.
                val skycon = weatherQuery.curWeather?.skycon ?: ""
                val skyconDes = weatherQuery.curWeather?.skyconDes ?: ""
                ivTemperature.setImageResource(WeatherIconMapper.resolveIconId(skycon))
                tvTemperature.text = WeatherIconMapper.pickText(skycon, skyconDes)
                tvMaxMinTemperature.text =
                    "${weatherQuery.curWeather?.temperatureMin ?: 0}/${weatherQuery.curWeather?.temperatureMax ?: 0}°"

                // The small layout shows the comfort description next to the apparent temperature,
                // while the medium layout uses a comfort icon instead.
                tvApparentTemperature.text = "${weatherQuery.curWeather?.apparentTemperature ?: 0}°"
                tvApparent.text = weatherQuery.curWeather?.comfortDes ?: ""
            }

            WidgetType.XPanel_Simple_Weather_42.code -> {
                //中尺寸
                val tvLocation: TextView = view.findViewById(R.id.tvLocation)
                val tvApparentTemperature: TextView = view.findViewById(R.id.tvApparentTemperature)
                val ivApparent: ImageView = view.findViewById(R.id.ivApparent)

                val location = weather.locationBean
                val weatherQuery = weather.weatherQuery

                // === 绑定 ===
                tvLocation.text = if (location.city == location.district) location.city
                else location.district

                tvApparentTemperature.text = "${weatherQuery.curWeather?.apparentTemperature ?: 0}°"
                // A missing comfort level falls back to a decoded default before the icon is
                // resolved.
                val apparent = weatherQuery.curWeather?.comfortLevel ?: StringDecoder.decode("GBoF")
                ivApparent.setImageResource(WeatherIconMapper.getComfortIcon(apparent))

                val dailyWeather = weatherQuery.dailyWeather ?: emptyList()
                // With fewer than four daily entries the method stops after location and apparent
                // temperature, so all four forecast rows keep their previous content and
                // bindDailyItem never reads past the list.
                if (dailyWeather.size < 4) return
                val ivTemperature: ImageView = view.findViewById(R.id.ivTemperature)
                val tvTemperature: TextView = view.findViewById(com.lorvidor.xgzmbz.R.id.tvTemperature)
                val tvDay: TextView = view.findViewById(R.id.tvDay)
                val tvMaxMinTemperature: TextView = view.findViewById(R.id.tvMaxMinTemperature)
                // Each row passes its description view as the condition slot and its day view as
                // the weekday slot; the order must match bindDailyItem's parameters.
                bindDailyItem(dailyWeather, ivTemperature, tvTemperature, tvMaxMinTemperature, tvDay, 0)

                val ivTemperature2: ImageView = view.findViewById(R.id.ivTemperature2)
                val tvTemperature2: TextView = view.findViewById(com.lorvidor.xgzmbz.R.id.tvTemperature2)
                val tvDay2: TextView = view.findViewById(R.id.tvDay2)
                val tvMaxMinTemperature2: TextView = view.findViewById(R.id.tvMaxMinTemperature2)
                bindDailyItem(dailyWeather, ivTemperature2, tvTemperature2, tvMaxMinTemperature2, tvDay2, 1)
                val ivTemperature3: ImageView = view.findViewById(R.id.ivTemperature3)
                val tvTemperature3: TextView = view.findViewById(R.id.tvTemperature3)
                val tvDay3: TextView = view.findViewById(R.id.tvDay3)
                val tvMaxMinTemperature3: TextView = view.findViewById(R.id.tvMaxMinTemperature3)
                // Rows 2 and 3 are the only ones that receive computed weekday names.
                bindDailyItem(dailyWeather, ivTemperature3, tvTemperature3, tvMaxMinTemperature3, tvDay3, 2)
                val ivTemperature4: ImageView = view.findViewById(R.id.ivTemperature4)
                val tvTemperature4: TextView = view.findViewById(R.id.tvTemperature4)
                val tvDay4: TextView = view.findViewById(R.id.tvDay4)
                val tvMaxMinTemperature4: TextView = view.findViewById(R.id.tvMaxMinTemperature4)
                bindDailyItem(dailyWeather, ivTemperature4, tvTemperature4, tvMaxMinTemperature4, tvDay4, 3)
            }
        }
    }

    fun updateBackground(view: View, alpha: Int) {
        val ivBg = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
        // A layout without ivBg skips the alpha change instead of failing.
        ivBg?.let {
            ImageAlphaHelper.setImageAlpha(it, alpha)
        }
    }

    fun updateBackgroundColor(
        view: View,
        choose: BackgroundColorChoose,
        widgetInfo: WidgetInfo
    ) {
        val context = view.context
        // Returns early when the layout has no ivBg.
        val ivBg = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackgroundColor(
            context,
            ivBg,
            choose
        ) {
            // The fallback lambda paints a fixed decoded color; Color.parseColor throws
            // IllegalArgumentException if that string is not a valid color.
            ivBg.setBackgroundColor(Color.parseColor(StringDecoder.decode("DlJTAnAEcAsB")))
        }
    }
}
