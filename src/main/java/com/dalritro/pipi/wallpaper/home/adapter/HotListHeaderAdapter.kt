/*
 * Header row adapter for the hot subjects page: each tag group binds only its name into tvName,
 * and the name is set again on every bind as rows are recycled.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean

/**
 * 热门专题页头部：专题名列表
 */
class HotListHeaderAdapter : BaseQuickAdapter<TagGroupBean, BaseViewHolder>(R.layout.item_hot_list_header) {
    override fun convert(holder: BaseViewHolder, item: TagGroupBean) {
        holder.getView<TextView>(R.id.tvName).text = item.name
    }
}
