/*
 * Lists hot subjects, one row per tag group, each row holding a horizontal HotItemListAdapter over
 * the group's list. Clicking an entry of item type 4, or the subject's name, opens
 * WallPaperListByTagActivity with the group's id and name. Any other entry opens the detail pager
 * over the group's entries, leaving out those of type 4.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.act.WallPaperListByTagActivity
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AnimationFactory
import unnamed.DetailListArgs

/**
 * 热门专题：每个专题一行，横向列出它的壁纸，末尾一项进入专题全部壁纸；type 1 为广告占位（不展示内容）
 */
class HotSubjectAdapter(val activity: Activity) :
    BaseMultiItemQuickAdapter<TagGroupBean, BaseViewHolder>(), AnimationFactory {

    init {
        addItemType(0, R.layout.item_hot_subject)
        addItemType(1, R.layout.item_hot_subject_ad)
    }

    override fun convert(holder: BaseViewHolder, item: TagGroupBean) {
        // Rows of any type other than 0 keep their layout as inflated; nothing is bound into them.
        if (holder.itemViewType != 0) return
        holder.getView<TextView>(R.id.tvName).text = item.name
        val items = HotItemListAdapter().apply {
            // A group with a null list shows an empty row.
            setList(item.list ?: ArrayList())
            setOnItemClickListener { _, _, position ->
                val bean = data[position]
                if (bean.itemType == 4) {
                    openSubject(item)
                } else {
                    // The index is taken in the filtered list: for [a, b, c, type 4], clicking c
                    // (position 2) opens the detail at 2 of [a, b, c].
                    val list = data.filter { it.itemType != 4 }
                    DetailPresenter.openDetail(activity, DetailListArgs(list, list.indexOf(bean)), originSubject = PageTag.SUBJECT)
                }
            }
        }
        // Each bind sets a new layout manager and inner adapter, so a recycled row shows only this
        // group.
        holder.getView<RecyclerView>(R.id.rcvSubjectItems).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = items
        }
        holder.getView<TextView>(R.id.tvName).setOnClickListener { openSubject(item) }
    }

    private fun openSubject(item: TagGroupBean) {
        activity.startActivity(
            Intent(activity, WallPaperListByTagActivity::class.java)
                .putExtra(WallPaperListByTagActivity.EXTRA_TAG_ID, item.id)
                .putExtra(WallPaperListByTagActivity.EXTRA_TAG_NAME, item.name)
        )
    }
}
