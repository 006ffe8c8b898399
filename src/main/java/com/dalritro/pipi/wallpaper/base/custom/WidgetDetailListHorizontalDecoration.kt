/*
 * Gives RecyclerView items horizontal margins so that the first and last items can sit centered on
 * screen, with a fixed gap between neighbours. Each edge margin is computed once, on first use,
 * from the WidgetInfo passed for that end.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder
import unnamed.WidgetInfo

class WidgetDetailListHorizontalDecoration(
    var context: Context,
    startPo: WidgetInfo,
    endPo: WidgetInfo,
) : RecyclerView.ItemDecoration() {
    /**
     * Computed on first use from the first item's info; endDistance does the same for the last
     * item.
     */
    private val startDistance by lazy {
        computeCenterOffset(startPo)
    }
    private val endDistance by lazy {
        computeCenterOffset(endPo)
    }
    private var spacing = ConvertUtils.dp2px(20f)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        //获取view 在adapter中的位置。
        val itemPosition = parent.getChildAdapterPosition(view)
        val lp = view.layoutParams as RecyclerView.LayoutParams
        val itemCount = parent.adapter!!.itemCount
        // A list with a single item matches this branch, so that item never receives endDistance.
        // The margins are written into the layout params rather than outRect, so outRect stays
        // empty.
        if (itemPosition == 0) {
            lp.setMargins(startDistance, 0, spacing, 0)
        } else if (itemPosition == itemCount - 1) {
            lp.setMargins(spacing, 0, endDistance, 0)
        } else {
            lp.setMargins(spacing, 0, spacing, 0)
        }
        view.layoutParams = lp
        super.getItemOffsets(outRect, view, parent, state)
    }

    /**
     * 返回中心偏移量
     * @param start WidgetInfo
     * @return Int
     */
    private fun computeCenterOffset(start: WidgetInfo): Int {
        val sizeType = start.category
        if (sizeType == StringDecoder.decode("QFFRWUdb")
            || sizeType == StringDecoder.decode("QVVHV1c=")
        ) {
            // Half the screen width minus half the item width centers the item. For example, a
            // 1080 px screen with pipi_dp_305 resolving to 800 px gives 540 - 400 = 140.
            return ScreenUtils.getScreenWidth() / 2 - context.resources.getDimensionPixelSize(
                R.dimen.pipi_dp_305
            ) / 2
        }
        // Any other category uses the pipi_dp_140 width in the same formula.
        return ScreenUtils.getScreenWidth() / 2 - context.resources.getDimensionPixelSize(
            R.dimen.pipi_dp_140
        ) / 2
    }
}
