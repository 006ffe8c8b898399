package com.dalritro.pipi.wallpaper.widget_new.utils.airpods

/**
 * Styles of the AirPods pop-up: widgetCode is the code of its widget in the widget list, resName
 * the folder of its animation.
 */
enum class AirpodsStyleEnum(val widgetCode: String, val resName: String) {
    Xiao("Airpods_Xiao", "xiao"),
    Taikongren("Airpods_Taikongren", "taikongren")
}
