/*
 * Binds AppInfoBean items to rows of item_app_icon_list_lock_view and loads each item's icon into
 * the imgIcon view through ImageLoader2.
 */
package com.dalritro.pipi.wallpaper.lock.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import unnamed.ImageLoader2

class AppIconAdapter : BaseQuickAdapter<AppInfoBean,
        BaseViewHolder>(R.layout.item_app_icon_list_lock_view) {
    override fun convert(holder: BaseViewHolder, item: AppInfoBean) {
        val icon = item.icon
        // A null icon skips loading. A recycled row can then keep the image from its previous
        // item.
        icon?.let {
            val imgIcon = holder.itemView.findViewById<ImageView>(R.id.imgIcon)
            ImageLoader2.with(context).load(it).into(imgIcon)
        }
    }
}
