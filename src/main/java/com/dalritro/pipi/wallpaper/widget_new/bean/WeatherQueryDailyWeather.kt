package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

/**
 * 每天天气数据
 */
@Keep
data class WeatherQueryDailyWeather(
    val date: String? = "",
    val skycon: String? = "", // 天气现象的Code值
    val skyconDes: String? = "", // 天气现象的描述
    val temperatureMax: Int? = 0, // 日最高温度
    val temperatureMin: Int? = 0 // 日最低温度
) {
    override fun toString(): String {
        return StringDecoder.decode("") + date +
                StringDecoder.decode("") + skycon +
                StringDecoder.decode("") + skyconDes +
                StringDecoder.decode("") + temperatureMax +
                StringDecoder.decode("") + temperatureMin + ")"
    }
}
