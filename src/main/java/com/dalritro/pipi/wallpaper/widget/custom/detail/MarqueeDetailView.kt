/*
 * Fills a SuperWidgetDetailView with two stacked layouts during construction, then passes itself
 * to MarqueeLayoutBinder. View lookups go through a private id-to-view map that this class uses
 * instead of the base class cache.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalritro.pipi.wallpaper.R
import unnamed.MarqueeLayoutBinder

class MarqueeDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    private val marqueeViewCache = mutableMapOf<Int, View>()

    override fun inflateContent() {
        val binder = MarqueeLayoutBinder()
        addLayout(R.layout.view_super_widget_marquee_46_1)
        // Added second, so in the FrameLayout it is drawn above the first layout.
        addLayout(R.layout.layout_super_widget_marquee_46_1)
        // Runs after both addLayout calls, so both inflated layouts are already children of this
        // view.
        binder.bindLayout(this)
    }

    override fun clearViewCache() {
        marqueeViewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = marqueeViewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) marqueeViewCache[id] = view
        }
        return view
    }
}
