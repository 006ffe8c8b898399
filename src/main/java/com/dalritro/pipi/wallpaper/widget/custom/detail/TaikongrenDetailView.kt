/*
 * Stacks two layouts and writes the remaining-days count, suffixed with 天, into tvLeftDay once at
 * construction. findCachedView keeps its own private id-to-view map.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

class TaikongrenDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    private val taikongrenViewCache = mutableMapOf<Int, View>()

    override fun inflateContent() {
        addLayout(R.layout.view_super_widget_taikongren_46_1)
        addLayout(R.layout.layout_super_widget_taikongren_46_1)
        // tvLeftDay must exist in one of the two layouts or this line throws. A count of 120 is
        // shown as 120天, and it is not updated afterwards.
        findViewById<TextView>(R.id.tvLeftDay).text = "${MyAppWidgetHelper.getRemainingDaysOfYear()}天"
    }

    override fun clearViewCache() {
        taikongrenViewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = taikongrenViewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) taikongrenViewCache[id] = view
        }
        return view
    }
}
