/*
 * Binds widget preview images into a list. Each image is loaded as a bitmap, and its ImageView is
 * resized to a fixed width while keeping the source's aspect ratio. Each row keeps its pending
 * load target in itemView.tag, so a recycled row cancels its old load before starting a new one.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.ImageLoader2
import unnamed.WidgetItem

class ThemeDownloadWidgetAdapter :
    BaseQuickAdapter<WidgetItem, BaseViewHolder>(R.layout.item_theme_download_widget_list) {

    /**
     * Two-thirds of the screen width, computed once with the integer division done first: a 1080
     * px screen gives 1080 / 3 * 2 = 720.
     */
    val imgWidget by lazy { ScreenUtils.getScreenWidth()  / 3 * 2 }

    override fun convert(holder: BaseViewHolder, item: WidgetItem) {
        (holder.itemView.tag as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
        holder.itemView.tag = ImageLoader2.with(context)
            .asBitmap()
            .load(item.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val imageView = holder.itemView.findViewById<ImageView>(R.id.widgetImageView)
                    val srcW = resource.width
                    val srcH = resource.height
                    val targetW = imgWidget
                    // The height keeps the bitmap's ratio: a 1200x1600 bitmap at width 720 gives
                    // 720 * 1600 / 1200 = 960.
                    val targetH = targetW * srcH / srcW
                    //重新设置图片的宽高
                    val layoutParams = imageView.layoutParams
                    layoutParams.height = targetH
                    layoutParams.width = targetW
                    imageView.layoutParams = layoutParams
                    imageView.setImageBitmap(resource)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                    holder.itemView.findViewById<ImageView>(R.id.widgetImageView).setImageDrawable(placeholder)
                }
            })
    }
}
