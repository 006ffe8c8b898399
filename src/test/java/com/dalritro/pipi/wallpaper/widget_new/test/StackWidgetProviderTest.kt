package com.dalritro.pipi.wallpaper.widget_new.test

import android.appwidget.AppWidgetManager
import android.widget.StackView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
        // a launcher applies the provider's views in its host view, where alone a remote adapter is set
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        // getViewFor gives the host view, which holds the applied remote views.
        val view = widgets.getViewFor(widgets.createWidget(StackWidgetProvider::class.java, R.layout.test_widget_layout))
        // the launcher's adapter: Robolectric builds the service from the intent the provider set on the widget
        val stack = view.findViewById<StackView>(R.id.stack_view)
        assertEquals(10, stack.adapter.count)
        // Item 3 is expected to read "3!". A change to the service's item text breaks this.
        assertEquals("3!", (stack.adapter.getView(3, null, stack) as TextView).text.toString())
    }
}
