/*
 * Checks a step counter that turns the step sensor's running total into today's steps, kept in the
 * widget_step_counter preferences, which clear empties before each test.
 */
package unnamed

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepCounterTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun clear() {
        context.getSharedPreferences("widget_step_counter", Context.MODE_PRIVATE).edit().clear().commit()
    }

    @Test
    fun countsStepsSinceTheFirstTotalOfTheDay() {
        assertEquals(0, StepCounter.update(context, 5000))
        assertEquals(120, StepCounter.update(context, 5120))
        assertEquals(120, StepCounter.getStepCount())
    }

    @Test
    fun keepsTodaysStepsAcrossAReboot() {
        StepCounter.update(context, 5000)
        // After totals of 5000 and 5300 today has 300 steps; a total of 50 after the reboot adds
        // 50 to them, giving 350.
        StepCounter.update(context, 5300)
        // the sensor restarts from zero after a reboot
        assertEquals(350, StepCounter.update(context, 50))
    }
}
