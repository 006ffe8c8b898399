package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

@Keep
data class WorkerCalendarConfig(
    /**
     * 字体颜色
     */
    var textColor: ColorBean
) {

    companion object {
        /**
         * 新建一个默认配置
         */
        fun createDefault(): WorkerCalendarConfig {
            return WorkerCalendarConfig(
                textColor = ColorBean(-16777216, true)
            )
        }
    }
}
