package unnamed

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today's step count for the step widgets. StepService feeds it the step counter sensor's total
 * since boot; steps are the growth of that total since the first reading of the day (a total that
 * drops means the device restarted and the sensor began again from zero).
 */
object StepCounter {
    /**
     * The step total and the day's count are kept in preferences, so they survive a restart of the
     * app or the device.
     */
    private const val PREFS = "widget_step_counter"
    private const val KEY_DAY = "day"
    private const val KEY_LAST_TOTAL = "last_total"
    private const val KEY_STEPS = "steps"

    @Volatile
    private var steps = 0

    fun getStepCount(): Int = steps

    /** Records the sensor's total steps since boot and returns today's count. */
    fun update(context: Context, totalSinceBoot: Int): Int {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Locale.US keeps the digits ASCII, so the stored day compares equal from one call to the
        // next.
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // The first reading of a new day counts 0 and only sets the baseline for later readings.
        steps = if (prefs.getString(KEY_DAY, null) != today) {
            0
        } else {
            val lastTotal = prefs.getInt(KEY_LAST_TOTAL, totalSinceBoot)
            // A lower total means a restart, so the whole new total counts. Example: last 8000,
            // now 8200 gives 200; after a restart, a total of 150 gives 150.
            val delta = if (totalSinceBoot < lastTotal) totalSinceBoot else totalSinceBoot - lastTotal
            prefs.getInt(KEY_STEPS, 0) + delta
        }
        prefs.edit().putString(KEY_DAY, today).putInt(KEY_LAST_TOTAL, totalSinceBoot).putInt(KEY_STEPS, steps).apply()
        return steps
    }
}
