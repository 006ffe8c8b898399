/*
 * Binds AvatarBean items into card rows and loads each preview image into ivAvatar, with a
 * textGray placeholder. One style field sets the corner radius for all rows. setStyle stores the
 * value and rebinds every row, and getStyle reads it back.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import unnamed.AnimationFactory
import unnamed.ImageLoader2

class AvatarListAdapter : BaseQuickAdapter<AvatarBean, BaseViewHolder>(
    R.layout.item_list_avatar_personalized, null
), AnimationFactory {

    /**
     * A value of 0 selects the pipi_dp_12 radius, and any other value, for example 1, selects
     * pipi_dp_178.
     */
    private var style = 0

    fun setStyle(style: Int) {
        this.style = style
        // Rebinding is needed because rows that are already bound would keep their old radius
        // until they scroll back into view.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AvatarBean) {
        holder.itemView.findViewById<CardView>(R.id.cdAvatar)
            .radius = if (style == 0) context.getDimensionPixelSize2(R.dimen.pipi_dp_12).toFloat() else context.getDimensionPixelSize2(R.dimen.pipi_dp_178).toFloat()
        // A null preview image is passed on as a string through orEmpty.
        ImageLoader2.with(context)
            .asBitmap()
            .load(item.getPreviewImage().orEmpty())
            .placeholder(R.color.textGray)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivAvatar))
    }

    fun getStyle(): Int {
        return style
    }
}
