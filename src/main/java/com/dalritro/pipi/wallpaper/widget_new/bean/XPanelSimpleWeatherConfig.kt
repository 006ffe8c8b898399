package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.StringDecoder

@Keep
class XPanelSimpleWeatherConfig(
    var customArea: EditConfig.CustomAreaWeather = EditConfig.CustomAreaWeather(locationBean = LocationBean.createDefault()),
    /**
     * 字体颜色
     */
    textColor: ColorBean = ColorBean.fromColor(-1),
    /**
     * Widget背景色
     */
    backgroundColor: BackgroundColorChoose = BackgroundColorChoose.ofColor(StringDecoder.decode("")),
    /**
     * Widget透明度
     */
    alpha: Int = 100
) : XPanelConfig(textColor, backgroundColor, alpha){

    companion object {
        fun forWidgetCode(widgetCode: String): XPanelSimpleWeatherConfig {
            return if (widgetCode == WidgetType.XPanel_Simple_Weather_42.code) {
                XPanelSimpleWeatherConfig(
                    customArea = EditConfig.CustomAreaWeather(locationBean = LocationBean.createDefault(),dailyNum = 4)
                )
            } else {
                XPanelSimpleWeatherConfig()
            }
        }

    }

}
