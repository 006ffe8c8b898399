/*
 * Fills a SuperWidgetDetailView with two stacked layouts at construction and hands itself to
 * QuasiObjectLayoutBinder. It keeps a private id-to-view map for findCachedView in place of the
 * base cache.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalritro.pipi.wallpaper.R
import unnamed.QuasiObjectLayoutBinder

class QuasiObjectDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    private val quasiObjectViewCache = mutableMapOf<Int, View>()

    override fun inflateContent() {
        val binder = QuasiObjectLayoutBinder()
        addLayout(R.layout.layout_super_widget_quaiobject_46_1)
        // Added second, so this layout sits on top of the first in the FrameLayout's drawing
        // order.
        addLayout(R.layout.view_super_widget_quaiobject_46_1)
        binder.bindLayout(this)
    }

    override fun clearViewCache() {
        quasiObjectViewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = quasiObjectViewCache[id]
        if (view == null) {
            view = findViewById(id)
            // Only views that are found get stored, so an id absent from both layouts is searched
            // again on every call.
            if (view != null) quasiObjectViewCache[id] = view
        }
        return view
    }
}
