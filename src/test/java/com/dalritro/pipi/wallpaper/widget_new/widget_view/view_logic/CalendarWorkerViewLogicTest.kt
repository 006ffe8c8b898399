/*
 * Inflates the worker calendar's 4x2 layout, binds its week view and compares the seven weekday
 * text views, in order, with the day-of-month numbers of consecutive days.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.view.LayoutInflater
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The worker calendar's 4x2 shows the days of this week, Monday to Sunday. */
@RunWith(RobolectricTestRunner::class)
class CalendarWorkerViewLogicTest {

    @Test
    fun weekRunsMondayToSunday() {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.view_widget_worker_calendar_42, null)
        CalendarWorkerViewLogic().bindWeekView(context, view)

        val day = Calendar.getInstance()
        // Walks back to the Monday on or before today; a Thursday the 14th goes back to Monday the
        // 11th, and a Sunday goes back six days, whatever the locale's first weekday.
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            day.add(Calendar.DAY_OF_MONTH, -1)
        }
        val ids = intArrayOf(R.id.tvWeekDay1, R.id.tvWeekDay2, R.id.tvWeekDay3, R.id.tvWeekDay4,
            R.id.tvWeekDay5, R.id.tvWeekDay6, R.id.tvWeekDay7)
        ids.forEach { id ->
            val tv = view.findViewById<TextView>(id)
            assertEquals(day.get(Calendar.DAY_OF_MONTH).toString(), tv.text.toString())
            // Advancing the Calendar carries over month ends, so 30 June is followed by 1 July
            // rather than 31.
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }
}
