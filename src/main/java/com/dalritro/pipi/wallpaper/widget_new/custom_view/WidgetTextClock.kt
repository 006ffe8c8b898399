/*
 * Extends TextClock so the text holds the current time from construction onward, formatted with
 * the pattern that matches the system 12/24-hour setting and the clock's time zone.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.TextClock
import java.util.Calendar
import java.util.TimeZone

/**
 * 小部件文字时钟
 * 
 * 继承自Android系统的TextClock（文字时钟）
 * 初始化时即按系统时间格式（12/24小时制）显示当前时间
 */
open class WidgetTextClock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : TextClock(context, attrs, defStyle) {

    init {
        // 初始化时立即显示当前时间
        updateTime()
    }

    /**
     * 更新时间显示
     * 根据系统的12/24小时制设置选择时间格式，并按时区显示当前时间
     */
    private fun updateTime() {
        val use24HourFormat = is24HourModeEnabled()
        var format24Hour = getFormat24Hour()
        val format12Hour = getFormat12Hour()

        // With neither pattern set, the text is left unchanged.
        if (format24Hour == null && format12Hour == null) {
            return
        }

        // The preferred pattern falls back to the other one, e.g. in 24-hour mode with
        // format24Hour null, format12Hour is used.
        var newFormat = if (use24HourFormat) {
            if (format24Hour != null) format24Hour else format12Hour
        } else {
            if (format12Hour != null) format12Hour else format24Hour
        }

        // getTimeZone holds a zone id string; when it is null, the device's default zone is used.
        val c = if (getTimeZone() != null) {
            Calendar.getInstance(TimeZone.getTimeZone(getTimeZone()))
        } else {
            Calendar.getInstance()
        }

        c.timeInMillis = System.currentTimeMillis()
        text = DateFormat.format(newFormat, c)
    }
    
    /**
     * 视图缓存
     */
    open val viewCache = mutableMapOf<Int, View>()

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * getOrPut is inline, so the return inside it exits the whole function: a missing view yields
     * null and nothing is cached.
     */
    open fun findCachedViewById(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            findViewById<View>(viewId) ?: return null
        }
    }
}
