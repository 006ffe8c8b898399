package com.dalritro.pipi.wallpaper.home.act.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Behaviour of the content under a collapsing header (the view with id [headerId]): it sits right
 * below the header as the header moves, and is as tall as the layout less [topOffset], the part of
 * the header that stays when it is collapsed.
 */
class ContentBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    var headerId = 0
    var topOffset = 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        dependency.id == headerId

    override fun onMeasureChild(
        parent: CoordinatorLayout, child: View, parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ): Boolean {
        // A 2000 px layout with topOffset 200 makes the content 1800 px tall. The height is kept
        // at 0 or more.
        val height = View.MeasureSpec.getSize(parentHeightMeasureSpec) - topOffset
        child.measure(
            parentWidthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(height.coerceAtLeast(0), View.MeasureSpec.EXACTLY)
        )
        // true: this measure replaces the layout's default one.
        return true
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Keeps the content's top at the header's bottom. A 600 px header moved up 400 puts it at
        // 200.
        child.translationY = dependency.height + dependency.translationY
        return true
    }
}
