package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.view.LayoutInflater
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.MemorialDayConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The memorial-day widget counts the days to (or since) its day, moving a repeating day to its next occurrence. */
@RunWith(RobolectricTestRunner::class)
class MemorialDayViewLogicTest {

    /**
     * Now, moved by amount of field and then by days.
     */
    private fun shift(field: Int, amount: Int, days: Int = 0): Long =
        Calendar.getInstance().apply { add(field, amount); add(Calendar.DAY_OF_MONTH, days) }.timeInMillis

    /** Draws a memorial day of the given cycle and time; returns the remaining days and the shown count. */
    private fun draw(cycle: Int, time: Long): Pair<Int, String> {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.view_widget_memorial_day_custom_22_1, null)
        val logic = MemorialDayViewLogic()
        // Cycles as these tests use them: 0 once, 1 yearly, 2 monthly, 3 weekly.
        logic.updateContent(view, context, MemorialDayConfig(memorialSetting = EditConfig.MemorialDaySetting(cycle, time)))
        return logic.getRemainingDays() to view.findViewById<TextView>(R.id.tvDays).text.toString()
    }

    @Test
    fun oneTimeDayCountsDownBeforeAndUpAfter() {
        assertEquals(3 to "3", draw(0, shift(Calendar.DAY_OF_MONTH, 3)))
        // Past days give negative remaining days, while the shown count is the absolute value.
        assertEquals(-5 to "5", draw(0, shift(Calendar.DAY_OF_MONTH, -5)))
    }

    @Test
    fun repeatingDayCountsToItsNextOccurrence() {
        // every week: a day 10 days ago comes again in 4 days
        assertEquals(4 to "4", draw(3, shift(Calendar.DAY_OF_MONTH, -10)))
        // every year: two years ago plus 3 days comes again in 3 days
        assertEquals(3 to "3", draw(1, shift(Calendar.YEAR, -2, days = 3)))
        // a repeating day that is today stays today
        assertEquals(0 to "0", draw(3, shift(Calendar.WEEK_OF_YEAR, -2)))
    }

    @Test
    fun monthlyDayOnThe31stComesAgainOnThisMonthsLastDay() {
        // every month from 31 January last year: short months do not move later months to the 28th
        val start = Calendar.getInstance().apply {
            // One year back, on 31 January.
            add(Calendar.YEAR, -1)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 31)
        }
        val today = Calendar.getInstance()
        // On the 12th of a 30-day month: 30 - 12 = 18. On the last day of the month it is 0.
        val left = today.getActualMaximum(Calendar.DAY_OF_MONTH) - today.get(Calendar.DAY_OF_MONTH)
        assertEquals(left to left.toString(), draw(2, start.timeInMillis))
    }
}
