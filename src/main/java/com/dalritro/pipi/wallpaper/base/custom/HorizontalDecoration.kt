/*
 * Centers the first and last items of a horizontal RecyclerView by giving the first item a left
 * margin and the last item a right margin, each equal to half the parent width minus half the item
 * width. getItemOffsets logs the position, then posts work to the item view. That work computes
 * the offset once through getCenterOffset, keeps it in cachedOffset and reuses it for every later
 * item.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder

class HorizontalDecoration : RecyclerView.ItemDecoration() {
    /**
     * Stays 0 until first computed; if getCenterOffset returns zero or less, the next call
     * computes it again.
     */
    private var cachedOffset = 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        Tag.infoTag(
            StringDecoder.instance("ZVtHWUhZW0xVWGlRVl9AV0FRW1oNGQsQVVNBcUBRQHtTVkFTQUsUFA0URV9BDBU=") +
                    position + StringDecoder.instance("DRRFUUBTW0x3XERYUQo=") + parent.childCount
        )

        val params = view.layoutParams as RecyclerView.LayoutParams
        //当前数据集合
        val itemCount = parent.adapter!!.itemCount
        // Runs later on the view's message queue, so the widths read in getCenterOffset come from
        // after this call returns.
        view.post {
            if (cachedOffset > 0) {
                //已经算过了，直接使用
                if (position == 0) {
                    params.setMargins(cachedOffset, 0, 0, 0)
                } else if (position == itemCount - 1) {
                    params.setMargins(0, 0, cachedOffset, 0)
                } else {
                    // Middle items must be reset to zero because a recycled view may still carry
                    // the first or last item's margin.
                    params.setMargins(0, 0, 0, 0)
                }
                view.layoutParams = params
                super@HorizontalDecoration.getItemOffsets(outRect, view, parent, state)
            } else {
                cachedOffset = getCenterOffset(parent, view)
                if (position == 0) {
                    params.setMargins(cachedOffset, 0, 0, 0)
                } else if (position == itemCount - 1) {
                    params.setMargins(0, 0, cachedOffset, 0)
                } else {
                    params.setMargins(0, 0, 0, 0)
                }
                view.layoutParams = params
                super@HorizontalDecoration.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    /**
     * 获取间隔
     */
    fun getCenterOffset(parent: RecyclerView, view: View): Int {
        // Falls back to measuredWidth while the parent has not been laid out yet.
        val width = if (parent.width != 0) parent.width else parent.measuredWidth
        val itemWidth = view.width
        // Each half is integer division, e.g. parent 1080 and item 300 give 540 - 150 = 390.
        return width / 2 - itemWidth / 2
    }
}
