package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * 类描述：小组件返回数据
 */
@Keep
data class WidgetInfoDto(
    val categoryCode: String? = "",
    val widgetList: ArrayList<WidgetInfoBean>? = arrayListOf(),
) {
    override fun toString(): String {
        return StringDecoder.decode("") + categoryCode +
                StringDecoder.decode("") + widgetList + ")"
    }
}
