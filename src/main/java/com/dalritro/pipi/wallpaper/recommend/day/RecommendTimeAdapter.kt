package com.dalritro.pipi.wallpaper.recommend.day

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendDetailsBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import unnamed.AnimationFactory
import unnamed.DetailListArgs
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 时光轴推荐
 *
 */
class RecommendTimeAdapter() :
    BaseMultiItemQuickAdapter<DayRecommendDetailsBean, BaseViewHolder>(),
    AnimationFactory {

    init {
        addItemType(0, R.layout.item_day_recommend_day_list)
        addItemType(1, R.layout.item_day_recommend_day_list_cur)
    }

    override fun convert(holder: BaseViewHolder, item: DayRecommendDetailsBean) {
        when (item.type) {
            0 -> {
                // 显示 时间轴列表
                holder.itemView.findViewById<TextView>(R.id.tvDD).text = item.ddStr
                holder.itemView.findViewById<TextView>(R.id.tvYYMM).text =
                    item.yyyyStr + "." + item.mmStr
                holder.itemView.findViewById<TextView>(R.id.tvDes).text = item.tagDes
                val rvList = holder.itemView.findViewById<RecyclerView>(R.id.recommended_detailed_list)
                execList(rvList, item)
            }
            1 -> {
                // 显示 当前时间
                holder.itemView.findViewById<TextView>(R.id.ddCur).text = item.ddStr
                holder.itemView.findViewById<TextView>(R.id.mmCur).text =  item.mmStr
                holder.itemView.findViewById<TextView>(R.id.tvDesCur).text = item.tagDes
                val rvList = holder.itemView.findViewById<RecyclerView>(R.id.recommended_detailed_list)
                execList(rvList, item)
            }
        }
    }

    private fun execList(rvList: RecyclerView, item: DayRecommendDetailsBean) {
        val context = this.context
        // 内层列表嵌在外层列表中，自身不纵向滚动
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvList.layoutManager = layoutManager
        val adapter = RecommendDetailedAdapter()
        rvList.adapter = adapter
        adapter.setList(item.wallpaperList)
        adapter.setOnItemClickListener({ clickedAdapter, _, position ->
            EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildEvent(
                pageId = StringDecoder.decode(""),
                pageName = StringDecoder.decode(""),
                upPageId = StringDecoder.decode(""),
                downPageId = StringDecoder.decode(""),
            ))

            val list = clickedAdapter.data as ArrayList<WallPaperBean>
            DetailPresenter.openDetail(
                this.context, DetailListArgs(list, position),
                pageTag = PageTag.DAY_RECOMMEND
            )
            WallPaperModuleHelper.startWallpaperAction(4, list[position].id)
        })
    }
}
