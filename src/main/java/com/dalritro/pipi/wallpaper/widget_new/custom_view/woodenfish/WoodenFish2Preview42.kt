/*
 * Subclass of WoodenFishPreview that supplies the 42 preview layout and keeps its own id-to-View
 * cache, filled lazily by findCachedView and emptied by clearViewCache.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalritro.pipi.wallpaper.R
import java.util.LinkedHashMap

/**
 * 木鱼预览视图（42 尺寸布局）
 */
class WoodenFish2Preview42 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1
) : WoodenFishPreview(context, attrs, defStyle) {

    override val layoutRes: Int get() {
        return R.layout.layout_widget_woodenfish2_preview_42_1
    }

    // 使用独立的缓存 Map
    override val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // 获取缓存 View 的辅助函数，找不到的 View 不写入缓存
    override fun findCachedView(viewId: Int): View? {
        val cached = viewCache[viewId]
        // A hit returns the stored View and skips findViewById; a miss falls through to a fresh
        // lookup.
        if (cached != null) return cached
        val view = findViewById<View>(viewId) ?: return null
        viewCache[viewId] = view
        return view
    }

    // 清理缓存
    override fun clearViewCache() {
        // Emptying the map makes the next findCachedView call for every id search the view tree
        // again.
        viewCache.clear()
    }
}
