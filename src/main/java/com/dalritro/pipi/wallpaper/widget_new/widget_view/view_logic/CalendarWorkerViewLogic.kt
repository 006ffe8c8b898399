package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import java.util.Calendar
import unnamed.LauncherUtils
import unnamed.TextColorHelper
import unnamed.WidgetInfo

/**
 * Draws the worker calendar: the 2x2 shows today's date, weekday and whether it is a workday
 * (Monday to Friday) or a day off; the 4x2 shows this week, Monday to Sunday, with today in bold.
 */
class CalendarWorkerViewLogic {

    private val textViews = mutableListOf<TextView>()

    /** Collects the preview's text views anew; updateTextColor recolours these. */
    fun collectTextViews(view: View) {
        textViews.clear()
        LauncherUtils.collectTextViews(view, textViews)
    }

    fun applyTodayLayout(context: Context, view: View) {
        val today = Calendar.getInstance()
        val dayOfWeek = today.get(Calendar.DAY_OF_WEEK)
        view.findViewById<TextView>(R.id.tvDay)?.text = today.get(Calendar.DAY_OF_MONTH).toString()
        view.findViewById<TextView>(R.id.tvWeekDay)?.text =
            context.resources.getStringArray(R.array.widget_calendar_week_days)[dayOfWeek - 1]
        view.findViewById<TextView>(R.id.tvTitle)?.setText(
            if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) R.string.widget_worker_calendar_day_off
            else R.string.widget_worker_calendar_workday
        )
    }

    fun bindWeekView(context: Context, view: View) {
        val day = Calendar.getInstance()
        val today = day.get(Calendar.DAY_OF_YEAR)
        // back to this week's Monday
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7))
        // Seven views, Monday first.
        val dayIds = intArrayOf(R.id.tvWeekDay1, R.id.tvWeekDay2, R.id.tvWeekDay3, R.id.tvWeekDay4,
            R.id.tvWeekDay5, R.id.tvWeekDay6, R.id.tvWeekDay7)
        for (id in dayIds) {
            view.findViewById<TextView>(id)?.apply {
                text = day.get(Calendar.DAY_OF_MONTH).toString()
                // Only today is bold; the other days are reset to normal, which clears yesterday's
                // bold.
                setTypeface(null, if (day.get(Calendar.DAY_OF_YEAR) == today) Typeface.BOLD else Typeface.NORMAL)
            }
            // Calendar.add carries over into the next month and year, so a week spanning month
            // ends still counts up correctly.
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    /** The chosen colour; the widget's own (defaultColor) for the "default" choice. */
    fun updateTextColor(view: View, widgetInfo: WidgetInfo, color: ColorBean, defaultColor: ColorBean) {
        // Colours only the views gathered by the last collectTextViews; before any call, nothing
        // changes.
        for (textView in textViews) {
            TextColorHelper.applyTextColor(textView, color) { textView.setTextColor(defaultColor.color) }
        }
    }
}
