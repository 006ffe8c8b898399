/*
 * Draws one index dot per assorted wallpaper item, using one circle drawable for the item at
 * selectedPosition and another for every other item. selectedPosition starts at 0, and
 * setSelectedPosition only stores the new value, so items need to be rebound before the change
 * shows.
 */
package com.dalritro.pipi.wallpaper.assorted.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean

class IndexAdapter : BaseQuickAdapter<AssortedWallpaperBean, BaseViewHolder>(R.layout.item_assorted_wallpaper_index) {
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, bean: AssortedWallpaperBean) {
        val imgIndex = holder.itemView.findViewById<ImageView>(R.id.imgIndex)

        // The choice depends only on layoutPosition. Example: with selectedPosition 2, the row at
        // position 2 gets bg_ff000000_circle and rows 0, 1 and 3 get bg_4d000000_circle.
        if (selectedPosition == holder.layoutPosition) {
            imgIndex.setImageResource(R.drawable.bg_ff000000_circle)
        } else {
            imgIndex.setImageResource(R.drawable.bg_4d000000_circle)
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
