package com.dalritro.pipi.wallpaper.author

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ImageLoader2
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.StringDecoder

class AuthorAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_make_history_adapter_list), LoadMoreModule {

    private fun pickBackgroundColor(index: Int): Int {
        return when (index % 4) {
            0 -> Color.parseColor(StringDecoder.resolve(""))
            1 -> Color.parseColor(StringDecoder.resolve(""))
            2 -> Color.parseColor(StringDecoder.resolve(""))
            3 -> Color.parseColor(StringDecoder.resolve(""))
            else -> Color.parseColor(StringDecoder.resolve(""))
        }
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<ImageView>(R.id.makeHistoryPreviewImage)
            .setBackgroundColor(pickBackgroundColor(holder.layoutPosition))
        ImageLoader2.with(context)
            .load(item.reSizeImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.makeHistoryPreviewImage))
    }
}
