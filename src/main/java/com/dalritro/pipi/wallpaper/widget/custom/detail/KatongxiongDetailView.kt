/*
 * Builds a detail view from one added layout and writes the remaining days of the year into its
 * day text view.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

class KatongxiongDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {
    override fun inflateContent() {

        addLayout(R.layout.view_super_widget_cartoonbear_46_1)
        // Only one layout is added, so the day text view must be in that layout.
        findViewById<TextView>(R.id.tvLeftDay).apply {
            text = MyAppWidgetHelper.getRemainingDaysOfYear().toString()
        }
    }
}
