package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.StringDecoder

/**
 * 时钟的个性化配置
 */
@Keep
open class ClockCustomConfig(
    var textColor: ColorBean = ColorBean.fromColor(Color.BLACK),           //文字的颜色
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.ofColor(StringDecoder.decode("")),     //背景颜色
    var alpha: Int = 100,                     //透明度 0=全透明  100=彻底不透明
    var is24HourFormat: Boolean = true,   //是否为24小时格式
) {

    companion object {
        fun fromWidgetCode(widgetCode: String): ClockCustomConfig {
            return when (widgetCode) {
                WidgetType.Clock_Kulomi_22.code -> {
                    ClockCustomConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_kulomi_clock_22_1),
                        alpha = 100,
                        )
                }

                WidgetType.Clock_Kulomi_42.code -> {
                    ClockCustomConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_kulomi_clock_42_1),
                        alpha = 100,
                        )
                }

                WidgetType.Clock_Simple_22.code,
                WidgetType.Clock_Simple_42.code,
                WidgetType.Clock_Simple_44.code,
                -> {
                    ClockCustomConfig(
                        textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                        backgroundColor = BackgroundColorChoose.ofResId(
                            if (widgetCode == WidgetType.Clock_Simple_42.code){
                                R.mipmap.bg_widget_simple_clock_42_1
                            }else if (widgetCode == WidgetType.Clock_Simple_44.code){
                                R.mipmap.bg_widget_simple_clock_44_1
                            }
                            else{
                                R.mipmap.bg_widget_simple_clock_22_1
                            }
                        ),
                        alpha = 100
                    )
                }

                WidgetType.Clock_Vitality_22.code,
                WidgetType.Clock_Vitality_42.code,
                -> {
                    ClockCustomConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.ofResId(
                            if (widgetCode == WidgetType.Clock_Vitality_42.code){
                                R.mipmap.bg_widget_vitality_clock_42_1
                            }
                            else{
                                R.mipmap.bg_widget_vitality_clock_22_1
                            }
                        ),
                        alpha = 100
                    )
                }

                else -> {
                    ClockCustomConfig(
                        textColor = ColorBean.fromColor(Color.BLACK),
                        backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),
                        alpha = 100
                    )
                }
            }
        }
    }
}
