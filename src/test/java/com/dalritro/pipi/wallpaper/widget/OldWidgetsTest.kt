/*
 * Places the clock and week widgets with Robolectric's AppWidgetManager shadow and reads the views
 * it inflates. ProviderUpdates forwards an update addressed to a provider to each widget id of
 * that provider, so updates the providers send that way reach the placed widget. Both tests
 * compare against today's weekday and date, taken with the same utilcode helpers, and SPUtils is
 * cleared before and after each test.
 */
package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Environment
import android.widget.RemoteViews
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowStatFs
import java.util.Date

/** The first home-screen widgets draw when the launcher places them (Robolectric's AppWidgetManager). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OldWidgetsTest.ProviderUpdates::class])
class OldWidgetsTest {

    /** A launcher hands an update sent for a provider to each of its widgets; Robolectric's drops it. */
    @Implements(AppWidgetManager::class)
    class ProviderUpdates : ShadowAppWidgetManager() {
        @Implementation
        protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) =
            updateAppWidget(getAppWidgetIds(provider), views)
    }

    private val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
    /**
     * Read once per test instance, when the class is built.
     */
    private val weekday = TimeUtils.getChineseWeek(Date())

    /** A fresh install, left fresh: SPUtils keeps its store across tests, where screens put other types under the hidden key. */
    @Before
    @After
    fun freshPreferences() = SPUtils.getInstance().clear()

    @Test
    fun placedClockWidgetShowsTodaysWeekdayAndFreeStorage() {
        // 500 free and available blocks at Robolectric's 4096-byte block size make 2,048,000
        // bytes, which shows as 2.05 MB (2.048 in units of 1,000,000, rounded to two places).
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 500)
        // createWidget places a widget of the provider, which draws it into the layout; getViewFor
        // returns that inflated view.
        val view = widgets.getViewFor(widgets.createWidget(AppWidget1::class.java, R.layout.app_widget1))
        assertTrue(view.findViewById<TextView>(R.id.tvDate).text.contains(weekday))
        assertEquals("2.05 MB", view.findViewById<TextView>(R.id.tvStorageNum).text.toString())
    }

    @Test
    fun placedWeekWidgetShowsTodaysWeekdayAndDate() {
        val view = widgets.getViewFor(widgets.createWidget(AppWeekWidget::class.java, R.layout.layout_rv_week_widget))
        assertEquals(weekday, view.findViewById<TextView>(R.id.tvWeekDay).text.toString())
        // The second field shows the date as year.month.day, with a four-digit year and a
        // two-digit month and day.
        assertEquals(TimeUtils.date2String(Date(), "yyyy.MM.dd"), view.findViewById<TextView>(R.id.tvWeekDayEn).text.toString())
    }
}
