package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose scrollable tabs may be narrower than the Material minimum, so short category
 * names sit close together.
 */
class MinAbleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        try {
            // Reflection on a private TabLayout field; if the lookup or set throws, tabs keep the
            // Material minimum width.
            TabLayout::class.java.getDeclaredField("scrollableTabMinWidth").apply {
                isAccessible = true
                // This runs after the TabLayout constructor, so it overrides the value read from
                // the style.
                setInt(this@MinAbleTabLayout, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
