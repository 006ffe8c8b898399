package unnamed

/**
 * Figures a super widget's detail preview shows: the month's progress as the widget itself draws
 * it (CaihuiWidgetProvider), today's day of the month out of the month's days.
 */
class WidgetHelper {

    fun getProgressValue(): Int {
        // Refreshing first makes this today's value and not an older snapshot.
        WeekProgressData.refresh()
        return WeekProgressData.getCurrentDay().toInt()
    }

    /**
     * The bound for getProgressValue's day of month.
     */
    fun getProgressMax(): Int {
        WeekProgressData.refresh()
        return WeekProgressData.getTotalDays()
    }
}
