package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The widgets' lunar dates: solar to lunar, the names of lunar months and days, a month's length. */
@RunWith(RobolectricTestRunner::class)
class DateFormatterTest {

    @Test
    fun lunarNewYearIsTheFirstDayOfTheFirstMonth() {
        // The result holds year, month and day at 0, 1 and 2. Solar months are 1-based.
        val lunar = DateFormatter.solarToLunar(2024, 2, 10)
        assertEquals(1, lunar[1])
        assertEquals(1, lunar[2])
        assertEquals("正月", DateFormatter.getLunarMonthName(lunar[1], false))
        assertEquals("初一", DateFormatter.getLunarDayName(lunar[2]))
        // The day before is the last day of the twelfth month of the year before.
        val eve = DateFormatter.solarToLunar(2024, 2, 9)
        assertEquals(12, eve[1])
        // eve[0] is the lunar year before, so the twelfth month's length (29 or 30) comes from
        // that year.
        assertEquals(DateFormatter.getLunarMonthDays(eve[0], 12), eve[2])
    }
}
