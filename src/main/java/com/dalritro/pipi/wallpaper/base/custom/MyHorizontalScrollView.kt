/*
 * A HorizontalScrollView that tells its parent not to intercept any touch it dispatches, and
 * caches child lookups by id in viewCache until clearViewCache.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import androidx.annotation.IdRes

class MyHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Sent on every event, including DOWN, so ancestors cannot take over drags that start
        // here.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only found views are cached, and the cast to T is unchecked.
     */
    fun <T : View> findViewCached(@IdRes id: Int): T? {
        var view = viewCache[id]
        return if (view == null) {
            view = findViewById<T>(id) ?: return null
            viewCache[id] = view
            view as T?
        } else {
            view as T?
        }
    }
}
