package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.StudentCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import java.util.Calendar
import unnamed.LauncherUtils
import unnamed.TextColorHelper
import unnamed.WidgetInfo

/**
 * Draws the student calendar: today's date and weekday, whether today is a school day (Monday to
 * Friday) or a day off, on the background of the student's gender.
 */
class CalendarStudentViewLogic {

    private val textViews = mutableListOf<TextView>()

    /** Collects the preview's text views anew; updateTextColor recolours these. */
    fun resetTextViews(view: View) {
        textViews.clear()
        LauncherUtils.collectTextViews(view, textViews)
    }

    fun setBackgroundForDay(context: Context, view: View, config: StudentCalendarConfig, widgetInfo: WidgetInfo) {
        // The background depends only on gender, not on the day.
        view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)?.setImageResource(
            if (config.isBoy()) R.drawable.bg_widget_student_calendar_boy else R.drawable.bg_widget_student_calendar_girl
        )
    }

    fun setTextsForDay(view: View, widgetInfo: WidgetInfo) {
        val today = Calendar.getInstance()
        val dayOfWeek = today.get(Calendar.DAY_OF_WEEK)
        val res = view.resources
        view.findViewById<TextView>(R.id.tvDay)?.text = today.get(Calendar.DAY_OF_MONTH).toString()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the week-day array must start with
        // Sunday.
        view.findViewById<TextView>(R.id.tvWeekDay)?.text = res.getStringArray(R.array.widget_calendar_week_days)[dayOfWeek - 1]
        // Only Saturday and Sunday count as days off; public holidays are not considered.
        view.findViewById<TextView>(R.id.tvTitle)?.setText(
            if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) R.string.widget_student_calendar_day_off
            else R.string.widget_student_calendar_school_day
        )
    }

    /** The chosen colour; the widget's own (defaultColor) for the "default" choice. */
    fun updateTextColor(view: View, bean: ColorBean, defaultColor: ColorBean) {
        // Only views gathered by the last resetTextViews are recoloured; before any call, nothing
        // changes.
        for (textView in textViews) {
            TextColorHelper.applyTextColor(textView, bean) { textView.setTextColor(defaultColor.color) }
        }
    }
}
