package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import unnamed.ImageLoader2

/**
 * The widgets of one category on the widget tab: each item shows its thumbnail, its name and a VIP
 * mark (vipStatus 1); the grid's span per item size is set by WidgetCategoryFragment.
 */
class WidgetCategoryListAdapter : BaseQuickAdapter<WidgetInfoBean, BaseViewHolder>(R.layout.item_widget_category_list) {

    companion object {
        /**
         * Same as the constructor, for callers that use a factory.
         */
        fun newInstance() = WidgetCategoryListAdapter()
    }

    override fun convert(holder: BaseViewHolder, item: WidgetInfoBean) {
        // A null name shows as empty text.
        holder.getView<TextView>(R.id.tvWidgetName).text = item.widgetName ?: ""
        // Only vipStatus 1 shows the mark; any other value hides it.
        holder.getView<View>(R.id.tvVip).visibility = if (item.vipStatus == 1) View.VISIBLE else View.GONE
        val thumb = holder.getView<ImageView>(R.id.ivWidgetThumb)
        if (!item.widgetThumbUrl.isNullOrEmpty()) ImageLoader2.with(context).load(item.widgetThumbUrl).into(thumb)
    }
}
