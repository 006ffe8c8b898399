package com.dalritro.pipi.wallpaper.widget_new.test

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.StackView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stack widget, once placed, lists the items its service hands the launcher. */
@RunWith(RobolectricTestRunner::class)
class StackWidgetProviderTest {

    @Test
    fun placedStackWidgetListsTenItems() {
        val context = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val view = widgets.getViewFor(widgets.createWidget(StackWidgetProvider::class.java, R.layout.test_widget_layout))
        assertNotNull(view.findViewById<StackView>(R.id.stack_view))

        val intent = Intent(context, GirdWidgetService::class.java)
        val items = Robolectric.setupService(GirdWidgetService::class.java).onGetViewFactory(intent)
        items.onCreate()
        assertEquals(10, items.count)
        assertEquals("3!", (items.getViewAt(3).apply(context, null) as TextView).text.toString())
    }
}
