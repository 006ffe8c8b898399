package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.StringDecoder

/**
 * 日历的个性化配置
 */
@Keep
data class CalendarCustomConfig(
    var textColor: ColorBean,           //文字的颜色
    var backgroundColor: BackgroundColorChoose,     //背景颜色
    var alpha: Int,                     //透明度 0=全透明  100=彻底不透明
) {


    companion object {
        fun fromWidgetCode(widgetCode: String): CalendarCustomConfig {
            return when (widgetCode) {
                WidgetType.Calendar_Regular_1.code -> {
                    CalendarCustomConfig(
                        textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                        backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_non_mainstream_red_22_1),
                        100
                    )
                }

                WidgetType.Calendar_Regular_2.code -> {
                    CalendarCustomConfig(
                        textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                        backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_cute_clouds_22_1),
                        100
                    )
                }

                else -> {
                    CalendarCustomConfig(
                        textColor = ColorBean.fromColor(Color.BLACK),
                        backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),
                        100
                    )
                }
            }
        }
    }

}
