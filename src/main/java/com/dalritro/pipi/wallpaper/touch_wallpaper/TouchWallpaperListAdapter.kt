/*
 * Binds each TouchWallpaperBean into one grid item, setting the wallpaper name and loading its
 * preview image into the item's ImageView.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

import unnamed.AnimationFactory
import unnamed.ImageLoader2

class TouchWallpaperListAdapter : BaseQuickAdapter<TouchWallpaperBean, BaseViewHolder>(
    R.layout.item_touch_wallpaper_list_adapter
), AnimationFactory {

    override fun convert(holder: BaseViewHolder, bean: TouchWallpaperBean) {
        holder.itemView.findViewById<TextView>(R.id.tvWallpaperName).text = bean.wallpaperName

        val imgContent = holder.itemView.findViewById<ImageView>(R.id.imgPreView)
        // The placeholder is set before the asynchronous load, so a recycled holder does not keep
        // showing the previous item's image while the new one loads.
        imgContent.setImageResource(R.drawable.bg_99f5da3e_c15)
        ImageLoader2.with(context).load(bean.previewImage).into(imgContent)
    }
}
