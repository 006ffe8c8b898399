/*
 * Draws one numbered progress step per list item. Steps count as done from completedCount, not
 * from the item values, and every step after the first shows a connector line.
 */
package com.dalritro.pipi.wallpaper.act.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class NewPeopleVipSetAdapter : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.item_layout_new_people_vip_set_list) {

    /**
     * Number of leading steps drawn as completed; rows read it only when bound, so set it before
     * the list refreshes.
     */
    var completedCount: Int = 0

    override fun convert(holder: BaseViewHolder, item: Int) {
        convertItem(holder, item)
    }

    /**
     * 按位置与已完成数量设置进度圆点和连线
     *
     * @param holder 列表项的 ViewHolder
     * @param item 列表中的元素
     */
    fun convertItem(holder: BaseViewHolder, item: Int) {
        // The step index comes from the 0-based layout position, not from the item.
        val viewPosition = holder.layoutPosition
        val tvProgress = holder.itemView.findViewById<TextView>(R.id.tvProgress)
        val vLineView = holder.itemView.findViewById<View>(R.id.vLine)
        vLineView.visibility = if (viewPosition == 0) View.GONE else View.VISIBLE
        // Example: with completedCount 2, positions 0 and 1 get the completed circle and no
        // number, and position 2 shows 3 on the uncompleted circle. A count of 0 leaves every step
        // uncompleted.
        if (viewPosition + 1 > completedCount) {
            tvProgress.setBackgroundResource(R.mipmap.new_status_circle_uncompleted)
            tvProgress.text = "${viewPosition + 1}"
            vLineView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            tvProgress.setBackgroundResource(R.mipmap.new_status_circle_completed)
            tvProgress.text = ""
            vLineView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }
    }
}
