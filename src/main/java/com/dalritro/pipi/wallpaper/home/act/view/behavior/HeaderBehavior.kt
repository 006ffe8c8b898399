package com.dalritro.pipi.wallpaper.home.act.view.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import unnamed.BehaviorOffsetCallbacks

/**
 * Behaviour of a collapsing header in a CoordinatorLayout: the list's scroll moves the header up by
 * at most [offset] px (a negative value) before the list scrolls, and back down once the list is at
 * its top. With [sticky], a header left part way settles to the nearer end when the scroll stops.
 */
class HeaderBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    interface OnStateChangeListener {
        fun onHeaderExpanded()
        fun onHeaderScrolled(showTitle: Boolean, newHeaderOffsetY: Int, headerHeight: Int)
        fun onHeaderCollapsed()
    }

    /** How far the header may move, in px; negative (up). */
    var offset = 0
    var sticky = false

    private var stateListener: OnStateChangeListener? = null
    private var offsetListener: BehaviorOffsetCallbacks.OffsetListener? = null
    private var parent: View? = null
    private var animator: ValueAnimator? = null

    fun setCallbacks(listener: OnStateChangeListener) {
        stateListener = listener
    }

    fun setOffsetCallbacks(listener: BehaviorOffsetCallbacks.OffsetListener) {
        offsetListener = listener
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int
    ): Boolean {
        // Kept for the offset listener, which gets the layout as its parent.
        parent = coordinatorLayout
        // Only vertical scrolls are taken. A new scroll stops any settling animation, so the two
        // do not both move the header.
        if (axes and ViewCompat.SCROLL_AXIS_VERTICAL == 0) return false
        animator?.cancel()
        return true
    }

    /**
     * Consumes only what the header moved, leaving the rest to the list. dy 50 with 30 px of range
     * left consumes 30 and leaves 20.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        // scrolling the list up: the header moves up first
        if (dy > 0) consumed[1] = moveBy(child, -dy)
    }

    /**
     * Adds to consumed rather than setting it, keeping what was already recorded there.
     */
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        // the list is at its top and is pulled further down: the header comes back
        if (dyUnconsumed < 0) consumed[1] += moveBy(child, -dyUnconsumed)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        if (!sticky) return
        val y = child.translationY.toInt()
        // Already fully open or closed: nothing to settle.
        if (y == 0 || y == offset) return
        // Goes to the nearer end. With offset -300, y -200 is past -150, so the header collapses.
        settle(child, if (y < offset / 2) offset else 0)
    }

    /** Moves the header by [dy] px within its range; returns the px used (positive for a move up). */
    private fun moveBy(child: View, dy: Int): Int {
        val old = child.translationY.toInt()
        // coerceIn needs offset ≤ 0; a positive offset makes it throw.
        val new = (old + dy).coerceIn(offset, 0)
        if (new == old) return 0
        setY(child, new)
        // With old -100, dy -50 and offset -120, new is -120 and 20 is returned.
        return old - new
    }

    private fun setY(child: View, y: Int) {
        val old = child.translationY
        child.translationY = y.toFloat()
        // Passes the range as a positive number and the change just made.
        offsetListener?.onOffsetChanged(parent, child, -offset.toFloat(), y - old)
        // Exactly 0 or offset reports expanded or collapsed. In between, showTitle is true while
        // the header has moved less than half its range.
        when (y) {
            0 -> stateListener?.onHeaderExpanded()
            offset -> stateListener?.onHeaderCollapsed()
            else -> stateListener?.onHeaderScrolled(y > offset / 2, y, child.height)
        }
    }

    private fun settle(child: View, to: Int) {
        // Kept so that a new nested scroll can cancel it.
        animator = ValueAnimator.ofInt(child.translationY.toInt(), to).apply {
            duration = 200
            addUpdateListener { setY(child, it.animatedValue as Int) }
            addListener(object : AnimatorListenerAdapter() {
                // onAnimationEnd also follows a cancel; this flag limits onEnd to runs that
                // finished.
                private var cancelled = false
                override fun onAnimationStart(animation: Animator) = offsetListener?.onStart() ?: Unit
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                    offsetListener?.onStop()
                }
                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) offsetListener?.onEnd()
                }
            })
            start()
        }
    }
}
