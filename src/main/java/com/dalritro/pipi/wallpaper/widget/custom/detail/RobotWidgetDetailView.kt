/*
 * Shows a single layout and writes the remaining-days count from MyAppWidgetHelper into tvLeftDay
 * once, at construction. findCachedView uses its own private map.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

class RobotWidgetDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    private val robotViewCache = mutableMapOf<Int, View>()

    override fun inflateContent() {
        addLayout(R.layout.view_super_widget_robot_46_1)
        // The layout must contain R.id.tvLeftDay, or setting text on the null result throws. The
        // number is shown bare, so 42 becomes "42".
        findViewById<TextView>(R.id.tvLeftDay).text = MyAppWidgetHelper.getRemainingDaysOfYear().toString()
    }

    override fun clearViewCache() {
        robotViewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = robotViewCache[id]
        if (view == null) {
            view = findViewById(id)
            // Misses are not stored, and stored views stay until clearViewCache empties this map.
            if (view != null) robotViewCache[id] = view
        }
        return view
    }
}
