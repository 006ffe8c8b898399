/*
 * Binds ThemeBean items by itemType. Type 0 gets the full theme card. Types 1 and 2 share the ad
 * layout and get no data here.
 */
package com.dalritro.pipi.wallpaper.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.AnimationFactory
import unnamed.ImageLoader2

/**
 * The theme list: a card per theme (cover, title, use count, VIP mark); list slots of other types
 * (ads) get an empty card.
 */
class ThemeListAdapter : BaseMultiItemQuickAdapter<ThemeBean, BaseViewHolder>(), AnimationFactory {

    init {
        addItemType(0, R.layout.item_theme_list)
        addItemType(1, R.layout.item_theme_list_for_ad)
        addItemType(2, R.layout.item_theme_list_for_ad)
    }

    override fun convert(holder: BaseViewHolder, item: ThemeBean) {
        // Ad slots keep their layout as it is; only theme cards are filled.
        if (item.itemType != 0) return
        ImageLoader2.with(context).load(item.coverImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgThemeCover))
        holder.itemView.findViewById<TextView>(R.id.tvThemeTitle).text = item.themeTitle ?: ""
        holder.itemView.findViewById<TextView>(R.id.tvThemeUsed).text = item.usedCountStr ?: ""
        // Only a vipFeatures of exactly 1 shows the VIP mark; 0 or any other value hides it.
        holder.itemView.findViewById<View>(R.id.imgThemeVip).visibility =
            if (item.vipFeatures == 1) View.VISIBLE else View.GONE
    }
}
