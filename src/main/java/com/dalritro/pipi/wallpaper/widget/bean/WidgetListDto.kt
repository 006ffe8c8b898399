/*
 * Data holder that pairs a nullable list of widget categories with a nullable list of widget
 * infos; both lists default to empty.
 */
package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class WidgetListDto(
    val widgetCategoryList: List<WidgetCategoryDto>? = emptyList(),
    val widgetInfoList: List<WidgetInfoDto>? = emptyList()
) {
    override fun toString(): String {
        return StringDecoder.decode("el1RV1dCeVFHQGlAWhhFX1FfUUBuVUFVVVlHQXhdXkAI") + widgetCategoryList +
            StringDecoder.decode("ARRCWVZRUEx9WktbeVlBQgg=") + widgetInfoList + ")"
    }

}
