/*
 * Binds each PetBean to an item_pet_list row by loading its preview image and showing its
 * wallpaperName. Implementing LoadMoreModule gives the adapter the loadMoreModule that PetFragment
 * uses for paging.
 */
package com.dalritro.pipi.wallpaper.pet

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.ImageLoader2
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 宠物
 */
class PetListAdapter :
    BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_pet_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PetBean) {
        var imgPreView = holder.itemView.findViewById<ImageView>(R.id.imgPreView)
        ImageLoader2.with(context).load(item.previewImage).into(imgPreView)
        var tvName = holder.itemView.findViewById<TextView>(R.id.tvName)
        tvName.text = item.wallpaperName
    }
}
