/*
 * Builds a detail view that adds two layouts and writes the remaining days of the year, as plain
 * digits, into the day text view.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

class ColorfulDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {
    override fun inflateContent() {

        addLayout(R.layout.view_super_widget_colorful_46_1)
        addLayout(R.layout.layout_super_widget_colorful_46_1)
        // The lookup comes after both addLayout calls, so the day text view must come from one of
        // those layouts.
        findViewById<TextView>(R.id.tvLeftDay).apply {
            text = MyAppWidgetHelper.getRemainingDaysOfYear().toString()
        }
    }
}
