/*
 * Binds wallpaper beans to a multi-type list: each bean's item type picks one of the registered
 * row layouts, and convert fills only type-0 rows with the wallpaper name and a cover image loaded
 * through ImageLoader2.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ImageLoader2

/**
 * 热门显示页面列表
 */
class HotItemListAdapter : BaseMultiItemQuickAdapter<WallPaperBean, BaseViewHolder>() {
    init {
        // 0: 普通条目, 4: 更多条目
        addItemType(0, R.layout.item_hot_tag_item_list)
        // Type 4 rows show this layout unchanged, because convert has no branch for them.
        addItemType(4, R.layout.item_hot_tag_item_list_more)
    }

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        when(holder.itemViewType){
            0 -> {
                holder.itemView.apply {
                    findViewById<TextView>(R.id.tvName).text = bean.wallpaperName
                    // Loads the cover using the adapter's context rather than the row view's own
                    // context.
                    ImageLoader2.with(this@HotItemListAdapter.context)
                        .load(bean.wallpaperImg)
                        .into(findViewById<ImageView>(R.id.imgCover))
                }
            }

        }
    }
}
