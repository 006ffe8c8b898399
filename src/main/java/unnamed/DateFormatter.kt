package unnamed

import android.icu.util.ChineseCalendar
import java.util.Calendar
import java.util.Locale

/**
 * Dates for the widgets: two-digit numbers, and the Chinese lunar calendar (through the platform's
 * ChineseCalendar). A lunar year here is ChineseCalendar's extended year; months and days count
 * from 1.
 */
object DateFormatter {

    /**
     * Index 0 is month 1; months 11 and 12 take their customary names 冬 and 腊.
     */
    private val LUNAR_MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    /** A number of a date or time with at least two digits: 3 gives "03". */
    fun formatNumber(value: Int): String = String.format(Locale.US, "%02d", value)

    /** The lunar date of a solar date: [lunar year, month, day, 1 when the month is a leap month]. */
    fun solarToLunar(year: Int, month: Int, day: Int): IntArray {
        val solar = Calendar.getInstance()
        // clear() drops the time of day, so the instant is midnight starting that day in the
        // device's time zone.
        solar.clear()
        // Calendar months count from 0.
        solar.set(year, month - 1, day)
        val lunar = ChineseCalendar()
        // The lunar calendar is read at that same instant, also in the device's time zone.
        lunar.timeInMillis = solar.timeInMillis
        return intArrayOf(
            lunar.get(ChineseCalendar.EXTENDED_YEAR),
            lunar.get(ChineseCalendar.MONTH) + 1,
            lunar.get(ChineseCalendar.DAY_OF_MONTH),
            lunar.get(ChineseCalendar.IS_LEAP_MONTH)
        )
    }

    /** The number of days of a (not leap) lunar month. */
    fun getLunarMonthDays(lunarYear: Int, lunarMonth: Int): Int {
        val lunar = ChineseCalendar()
        lunar.clear()
        lunar.set(ChineseCalendar.EXTENDED_YEAR, lunarYear)
        lunar.set(ChineseCalendar.MONTH, lunarMonth - 1)
        // The leap flag is cleared so the ordinary month of that number is measured, not its leap
        // month.
        lunar.set(ChineseCalendar.IS_LEAP_MONTH, 0)
        lunar.set(ChineseCalendar.DAY_OF_MONTH, 1)
        // A lunar month has 29 or 30 days.
        return lunar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)
    }

    /** The name of a lunar month: 1 gives 正月, a leap 4 gives 闰四月. */
    fun getLunarMonthName(lunarMonth: Int, leap: Boolean): String =
        (if (leap) "闰" else "") + LUNAR_MONTHS[(lunarMonth - 1).coerceIn(0, 11)] + "月"

    /** The name of a lunar day: 1 gives 初一, 15 十五, 20 二十, 23 廿三, 30 三十. */
    fun getLunarDayName(lunarDay: Int): String = when {
        // Day 0 or below reads as day 1; days 1 to 10 take 初, so 10 gives 初十.
        lunarDay <= 10 -> "初" + DIGITS[(lunarDay - 1).coerceAtLeast(0)]
        // Days 11 to 19: 11 maps to DIGITS index 0, giving 十一.
        lunarDay < 20 -> "十" + DIGITS[lunarDay - 11]
        lunarDay == 20 -> "二十"
        // Days 21 to 29 use 廿; any day from 30 up, 31 included, gives 三十.
        lunarDay < 30 -> "廿" + DIGITS[lunarDay - 21]
        else -> "三十"
    }
}
