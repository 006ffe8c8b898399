package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

/**
 * 天气查询结果
 */
@Keep
data class WeatherQueryDto(
    /** 实时天气数据 */
    val curWeather: WeatherQueryCurWeather? = null,

    /** 每天天气数据 */
    val dailyWeather: List<WeatherQueryDailyWeather>? = emptyList()
) {
    override fun toString(): String {
        return StringDecoder.decode("") + curWeather +
                StringDecoder.decode("") + dailyWeather + ")"
    }
}
