package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * 类描述：小组件组合数据
 */
@Keep
data class WidgetDetailInfoDto(
    val widgetInfoList: List<WidgetInfoBean>? = emptyList(),
) {
    override fun toString(): String {
        return StringDecoder.decode("") + widgetInfoList + ")"
    }
}
