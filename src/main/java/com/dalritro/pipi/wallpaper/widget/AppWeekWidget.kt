package com.dalritro.pipi.wallpaper.widget

import android.content.Context
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 实现功能：周历
 */
class AppWeekWidget : BaseAppWidget() {

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        EventTracker.trackEvent(
            StringDecoder.instance(""),
            EventTracker.buildEvent(
                StringDecoder.instance(""),
                StringDecoder.instance(""),
                null,
                StringDecoder.instance(""),
                StringDecoder.instance("")
            )
        )
    }

    override fun getWidgetBean(widgetId: Int): WidgetBean {
        return WidgetBean(widgetId).apply {
            code = StringDecoder.instance("")
        }
    }
}
