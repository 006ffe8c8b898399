/*
 * Binds each WallPaperBean to a head-list item by hiding the item's type label and loading the
 * bean's resized image into its preview view through ImageLoader2.
 */
package com.dalritro.pipi.wallpaper.recommend.day.interact

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.item_magic_head_list.view.*
import unnamed.AnimationFactory
import unnamed.ImageLoader2

class DayRecommendHeadAdapter :
    BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_magic_head_list),
    AnimationFactory {
    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        // The label is hidden on every bind, so a recycled view never shows it.
        holder.itemView.magictypeLabel.visibility = View.GONE
        ImageLoader2.with(context).load(bean.reSizeImg)
            .into(holder.itemView.magicHeadPreviewImage)
    }
}
