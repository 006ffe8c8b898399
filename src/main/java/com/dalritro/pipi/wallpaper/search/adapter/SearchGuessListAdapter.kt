package com.dalritro.pipi.wallpaper.search.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessItem
import unnamed.StringDecoder

/**
 * @desc 热门搜索列表(猜你喜欢)
 */
class SearchGuessListAdapter :
    BaseQuickAdapter<SearchGuessItem, BaseViewHolder>(R.layout.item_search_guess_list) {

    override fun convert(holder: BaseViewHolder, item: SearchGuessItem) {

        holder.itemView.findViewById<TextView>(R.id.tvTagName).text = item.guessName
        holder.itemView.findViewById<TextView>(R.id.imgRankNum).text =
            (holder.layoutPosition + 1).toString()
        setRankColor(holder.itemView.findViewById<TextView>(R.id.imgRankNum), holder.layoutPosition)//设置排名颜色
        holder.itemView.findViewById<TextView>(R.id.tvTagName)
            .setTextColor(
                if (item.type == 2) {
                    Color.parseColor(StringDecoder.decoder(""))
                } else {
                    Color.parseColor(StringDecoder.decoder(""))
                }
            )

    }


    /**
     * 排名前三的序号颜色
     * @param view TextView
     * @param position Int
     */
    private fun setRankColor(view: TextView, position: Int) {
        when (position) {

            0, 1, 2 -> {
                view.setTextColor(Color.parseColor(StringDecoder.decoder("")))
            }

            else -> {}
        }
    }

}
