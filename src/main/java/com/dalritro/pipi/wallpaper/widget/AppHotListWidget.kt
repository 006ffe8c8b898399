package com.dalritro.pipi.wallpaper.widget

import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.StringDecoder

/**
 * 实现功能：热点组件
 */
class AppHotListWidget : BaseAppWidget() {

    override fun getWidgetBean(widgetId: Int): WidgetBean {
        return WidgetBean(widgetId).apply { code = StringDecoder.instance("") }
    }
}
