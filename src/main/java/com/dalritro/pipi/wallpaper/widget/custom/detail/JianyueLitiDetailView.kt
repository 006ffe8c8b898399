/*
 * Builds a detail view that adds two layouts and shows the remaining days of the year as digits in
 * the day text view.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

class JianyueLitiDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {
    override fun inflateContent() {

        addLayout(R.layout.view_super_widget_weiniwu_46_1)
        addLayout(R.layout.layout_super_widget_weiniwu_46_1)
        // The lookup comes after both addLayout calls, so the day text view must exist in one of
        // those layouts.
        findViewById<TextView>(R.id.tvLeftDay).apply {
            text = MyAppWidgetHelper.getRemainingDaysOfYear().toString()
        }
    }
}
