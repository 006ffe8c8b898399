package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The date and time the widgets and the ad timer show, read once per [refresh]: the fields of now,
 * the days of month of the current week (Sunday first) and the progress through the month.
 */
object WeekProgressData {

    /**
     * All the fields below read this one snapshot, so they agree with each other until refresh().
     */
    private var calendar: Calendar = Calendar.getInstance()

    fun refresh() {
        calendar = Calendar.getInstance()
    }

    /**
     * Locale.US keeps plain digits whatever the device language.
     */
    private fun two(value: Int) = String.format(Locale.US, "%02d", value)

    val year: String get() = calendar.get(Calendar.YEAR).toString()
    /**
     * Calendar.MONTH counts from 0; +1 gives 01 to 12.
     */
    val month: String get() = two(calendar.get(Calendar.MONTH) + 1)
    val day: String get() = two(calendar.get(Calendar.DAY_OF_MONTH))
    val hour: String get() = two(calendar.get(Calendar.HOUR_OF_DAY))
    val minute: String get() = two(calendar.get(Calendar.MINUTE))

    /** Today's weekday name in the device's language. */
    val weekText: String get() = SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.time)

    fun yearText() = year
    fun monthText() = month
    fun dayText() = day
    fun dayOfMonthText() = day
    fun hourText() = hour
    fun minuteText() = minute
    fun secondText() = two(calendar.get(Calendar.SECOND))

    /** Calendar.SUNDAY (1) to Calendar.SATURDAY (7). */
    fun dayOfWeek(): Int = calendar.get(Calendar.DAY_OF_WEEK)
    fun weekdayIndex(): Int = dayOfWeek()
    fun todayOfWeek(): Int = dayOfWeek()
    fun weekOfTheYear(): Int = calendar.get(Calendar.WEEK_OF_YEAR)

    /** Today's day of month, as the entries of [weekDays] print it. */
    fun getTodayText(): String = calendar.get(Calendar.DAY_OF_MONTH).toString()
    fun getCurrentDay(): String = getTodayText()

    /** Days in the current month. */
    fun getTotalDays(): Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

    /** Days of month of the current week, Sunday first. */
    @get:JvmName("weekDays")
    val weekDays: List<Int>
        get() {
            // A clone, so stepping through the week leaves the shared snapshot alone.
            val c = calendar.clone() as Calendar
            // Steps back to Sunday. A Wednesday (4) adds 1 - 4 = -3 days.
            c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK))
            return List(7) { i ->
                if (i > 0) c.add(Calendar.DAY_OF_MONTH, 1)
                c.get(Calendar.DAY_OF_MONTH)
            }
        }

    fun getWeekDays(): List<Int> = weekDays
}
