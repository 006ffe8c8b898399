/*
 * Holds the editable state of a memorial-day widget: caption text, date setting, background, text
 * colour and opacity. It also builds preset instances per widget code. createByWidgetCode matches
 * the code against a fixed set of WidgetType codes and overrides only some constructor defaults.
 * The two rabbit presets take their timestamp from getSaturdayMillis, so that value depends on
 * when they are created.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import java.util.Calendar
import unnamed.StringDecoder

/**
 * Only backgroundColor, textColor and alpha can be reassigned after construction; every preset in
 * createByWidgetCode leaves textColor black and alpha at 100.
 */
@Keep
class MemorialDayConfig(
    val text: EditConfig.CustomText = EditConfig.CustomText(
        StringDecoder.decode("yY6+1ImA0Ki504qE"),
        StringDecoder.decode("y7yk1Ima0KSc0JW03YWF"),
        10
    ),
    val memorialSetting: EditConfig.MemorialDaySetting = EditConfig.MemorialDaySetting(
        0,
        1684565598000L
    ),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.ofColor(
        StringDecoder.decode(
            "DnJzdnRwcw=="
        )
    ),
    var textColor: ColorBean = ColorBean.fromColor(Color.BLACK),
    var alpha: Int = 100,
) {
    companion object {
        /**
         * 本周六的时间戳；当天为周日时取前一天
         */
        private fun getSaturdayMillis(): Long {
            // The instance starts at the current moment and only date fields change below, so the
            // result keeps the present time of day.
            val calendar = Calendar.getInstance()
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                // On a Sunday the result is the previous day; Calendar is lenient by default, so a
                // DATE of 0 rolls back into the previous month.
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1)
            } else {
                // Setting DAY_OF_WEEK stays within the current week, so a Wednesday moves to that
                // week's Monday, and adding 5 gives Saturday.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 5)
            }
            return calendar.timeInMillis
        }

        fun createByWidgetCode(widgetCode: String): MemorialDayConfig {
            val widget: MemorialDayConfig
            // Both rabbit presets share the caption and a MemorialDaySetting with first argument 3
            // anchored to this week's Saturday; they differ only in background image.
            if (widgetCode == WidgetType.Memorial_Cute_Rabbit_22.code) {
                val millis = getSaturdayMillis()
                widget = MemorialDayConfig(
                    text = EditConfig.CustomText(
                        StringDecoder.decode("yY6+1ImA0Ki504qE"),
                        StringDecoder.decode("xYOo15SN0Kmc0rGf"),
                        10
                    ),
                    memorialSetting = EditConfig.MemorialDaySetting(3, millis),
                    backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.img_widget_memorial_day_cuterabbit_22_1)
                )
            } else if (widgetCode == WidgetType.Memorial_Cute_Rabbit_42.code) {
                val millis = getSaturdayMillis()
                widget = MemorialDayConfig(
                    text = EditConfig.CustomText(
                        StringDecoder.decode("yY6+1ImA0Ki504qE"),
                        StringDecoder.decode("xYOo15SN0Kmc0rGf"),
                        10
                    ),
                    memorialSetting = EditConfig.MemorialDaySetting(3, millis),
                    backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.img_widget_memorial_day_cuterabbit_42_1)
                )
            } else if (widgetCode == WidgetType.Memorial_Love_22.code) {
                // The love presets keep the default caption and memorial setting, replacing only
                // the background.
                widget = MemorialDayConfig(
                    backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.img_widget_memorial_love_22_1)
                )
            } else if (widgetCode == WidgetType.Memorial_Love_42.code) {
                widget = MemorialDayConfig(
                    backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.img_widget_memorial_love_42_1)
                )
            } else if (widgetCode == WidgetType.Memorial_Birthday_42.code) {
                // The birthday preset changes only the second caption string and the background,
                // keeping the default memorial setting.
                widget = MemorialDayConfig(
                    text = EditConfig.CustomText(
                        StringDecoder.decode("yY6+1ImA0Ki504qE"),
                        StringDecoder.decode("xYOo15SN0qyr0rqR"),
                        10
                    ),
                    backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.img_widget_memorial_birthday_42_1)
                )
            } else {
                // Any other code, including an empty one, gets every constructor default.
                widget = MemorialDayConfig()
            }
            return widget

        }
    }
}
