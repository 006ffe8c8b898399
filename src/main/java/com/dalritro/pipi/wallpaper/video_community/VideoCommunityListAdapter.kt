/*
 * Binds each VideoCommunityBean to a grid cell by loading its thumbnail into imgCover. It also
 * supplies per-position item keys through ListDataProvider.
 */
package com.dalritro.pipi.wallpaper.video_community

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.AnimationFactory
import unnamed.ImageLoader2
import unnamed.ListDataProvider

class VideoCommunityListAdapter : BaseQuickAdapter<VideoCommunityBean, BaseViewHolder>(R.layout.item_video_community_list), ListDataProvider, AnimationFactory {
    override fun convert(holder: BaseViewHolder, bean: VideoCommunityBean) {
        ImageLoader2.with(context)
            .load(bean.thumbUrl)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
    }

    /**
     * An out-of-range position and a bean without a videoId both give an empty key.
     */
    override fun getItemKey(position: Int): String {
        return if (position < data.size) data[position].videoId ?: "" else ""
    }

}
