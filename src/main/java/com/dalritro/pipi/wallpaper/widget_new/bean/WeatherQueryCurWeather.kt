package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

/**
 * 实时天气数据
 */
@Keep
data class WeatherQueryCurWeather(
    val temperature: Int? = 0, // 当前温度
    val apparentTemperature: Int? = 0, // 当前体感温度
    val skycon: String? = "", // 当前天气现象
    val skyconDes: String? = "", // 天气现象的描述
    val temperatureMax: Int? = 0, // 当日最高温度
    val temperatureMin: Int? = 0, // 当日最低温度
    val comfortLevel: String? = StringDecoder.decode(""), // 当前体感等级
    val comfortDes: String? = "" // 体感信息描述
) {
    override fun toString(): String {
        return StringDecoder.decode("") + temperature +
                StringDecoder.decode("") + apparentTemperature +
                StringDecoder.decode("") + skycon +
                StringDecoder.decode("") + skyconDes +
                StringDecoder.decode("") + temperatureMax +
                StringDecoder.decode("") + temperatureMin +
                StringDecoder.decode("") + comfortLevel +
                StringDecoder.decode("") + comfortDes + ")"
    }
}
