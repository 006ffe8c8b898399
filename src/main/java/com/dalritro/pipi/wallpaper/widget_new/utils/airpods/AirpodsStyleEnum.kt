package com.dalritro.pipi.wallpaper.widget_new.utils.airpods

import com.dalritro.pipi.wallpaper.R

/**
 * Styles of the AirPods pop-up: widgetCode is the code of its widget in the widget list, resName
 * the folder of its animation, resId its cover in the style list.
 */
enum class AirpodsStyleEnum(val widgetCode: String, val resName: String, val resId: Int) {
    /**
     * A non-empty widgetCode in AirpodsConfig is what makes AirpodsManager treat a pop-up as set.
     */
    Xiao("Airpods_Xiao", "xiao", R.mipmap.ic_airpods_style_xiao_case),
    Taikongren("Airpods_Taikongren", "taikongren", R.mipmap.ic_airpods_style_taikongren_case)
}
