package unnamed

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today's step count for the step widgets. StepService feeds it the step counter sensor's total
 * since boot; the first total seen each day (or after a reboot) is kept as that day's baseline.
 */
object StepCounter {
    private const val PREFS = "widget_step_counter"
    private const val KEY_DAY = "day"
    private const val KEY_BASE = "base"
    private const val KEY_STEPS = "steps"

    @Volatile
    private var steps = 0

    fun getStepCount(): Int = steps

    /** Records the sensor's total steps since boot and returns today's count. */
    fun update(context: Context, totalSinceBoot: Int): Int {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        var base = prefs.getInt(KEY_BASE, -1)
        val savedSteps = prefs.getInt(KEY_STEPS, 0)
        if (prefs.getString(KEY_DAY, null) != today) {
            base = totalSinceBoot
            steps = 0
        } else if (base < 0 || totalSinceBoot < base) {
            // rebooted today: the sensor restarted from zero, keep the steps counted before
            base = totalSinceBoot - savedSteps
        }
        steps = totalSinceBoot - base
        prefs.edit().putString(KEY_DAY, today).putInt(KEY_BASE, base).putInt(KEY_STEPS, steps).apply()
        return steps
    }
}
