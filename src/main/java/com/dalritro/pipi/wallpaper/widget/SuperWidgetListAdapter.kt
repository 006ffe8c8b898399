package com.dalritro.pipi.wallpaper.widget

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean

import unnamed.AdHolder
import unnamed.AdLoader2
import unnamed.ImageLoader2

class SuperWidgetListAdapter : BaseMultiItemQuickAdapter<WidgetInfoBean, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_super_widget_list)
        addItemType(1, R.layout.item_super_widget_list_for_ad)
        addItemType(2, R.layout.item_super_widget_list_for_ad)
    }

    override fun convert(holder: BaseViewHolder, item: WidgetInfoBean) {
        when (item.itemType) {
            1, 2 -> {
                val adContainer = holder.getView<FrameLayout>(com.lorvidor.xgzmbz.R.id.flAd)
                adContainer.removeAllViews()
                val ctx = holder.itemView.context as? Activity ?: return
                val adCode = if (item.itemType == 1) AdTag.AD_33029 else AdTag.AD_33022
                AdLoader2.AdRequestBuilder(adCode)
                    .setPayload(holder.layoutPosition)
                    .setAdContainer(AdHolder.of(adContainer))
                    .build()
                    .prepare()
                    .show(ctx)
            }

            else -> {
                ImageLoader2.with(context)
                    .load(item.widgetThumbUrl ?: "")
                    .into(holder.getView<ImageView>(com.lorvidor.xgzmbz.R.id.imgCover))
                holder.getView<TextView>(com.lorvidor.xgzmbz.R.id.tvName).text = item.widgetName ?: ""
            }
        }
    }

}
