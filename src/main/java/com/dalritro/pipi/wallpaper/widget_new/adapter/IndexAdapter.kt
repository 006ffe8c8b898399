/*
 * Draws a row of page-indicator dots, one for each index, with the dot at selectedIndex in black
 * and the rest in gray. The constructor is private, so callers go through create. It fills data
 * with the indices, gives the RecyclerView a horizontal LinearLayoutManager and attaches the
 * adapter before calling setList. changeSelectedIndex then rebinds every dot.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

class IndexAdapter private constructor() : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_widget_detail_index_adapter) {

    var selectedIndex = 0

    override fun convert(holder: BaseViewHolder, item: Int) {
        val imgIndex = holder.itemView.findViewById<ImageView>(R.id.imgIndex)
        // 根据 holder 的位置更新指示器
        imgIndex.setImageResource(
            if (selectedIndex == holder.layoutPosition) 
                R.drawable.bg_circle_black
            else 
                R.drawable.bg_circle_gray
        )
    }

    fun changeSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    companion object {
        fun create(context: Context, rvIndex: RecyclerView, count: Int): IndexAdapter {
            val data = ArrayList<Int>()
            // A count of 3 gives the data [0, 1, 2], and a count of zero or less gives no dots.
            for (i in 0 until count) {
                data.add(i)
            }
            rvIndex.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = IndexAdapter()
            rvIndex.adapter = adapter
            adapter.setList(data)
            return adapter
        }
    }

}
