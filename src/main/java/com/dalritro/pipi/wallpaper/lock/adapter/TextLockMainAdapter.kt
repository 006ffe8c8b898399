/*
 * Shows wallpaper previews in a list. Each WallPaperBean is bound to one layout, and its
 * wallpaperImg is loaded into previewMinImage. LoadMoreModule adds the library's load-more support
 * to the adapter.
 */
package com.dalritro.pipi.wallpaper.lock.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ImageLoader2
import com.chad.library.adapter.base.module.LoadMoreModule

class TextLockMainAdapter :
    BaseMultiItemQuickAdapter<WallPaperBean, BaseViewHolder>(), LoadMoreModule {
    init {
        // Only item type 0 is registered, so every bean must report item type 0 to get this
        // layout.
        addItemType(0, R.layout.item_text_lock_main_list)
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        val previewImage = holder.itemView.findViewById<ImageView>(R.id.previewMinImage)
        ImageLoader2.with(context).load(item.wallpaperImg).into(previewImage)
    }

}
