/*
 * Builds a preview by adding two layouts through the inherited addLayout, then writing the
 * remaining-days count from MyAppWidgetHelper into tvLeftDay.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

/**
 * 羊羊羊 详情预览
 */
class YangyangyangDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    override fun inflateContent() {
        addLayout(R.layout.view_super_widget_yangyangyang_46_1)
        addLayout(R.layout.layout_super_widget_yangyangyang_46_1)
        // Runs only after both addLayout calls, so tvLeftDay is looked up once the added content
        // exists; the count is shown as plain digits.
        findViewById<TextView>(R.id.tvLeftDay).text = MyAppWidgetHelper.getRemainingDaysOfYear().toString()
    }
}
