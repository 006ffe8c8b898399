/*
 * Binds each LandingElementGroupBean as a thumbnail cell and shows the selection mark only on the
 * cell whose position equals selectedPosition.
 */
package com.dalritro.pipi.wallpaper.landing.preview

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import unnamed.ImageLoader2

/**
 * The element groups of a landing wallpaper in a row, the selected one framed.
 */
class ElementGroupAdapter :
    BaseQuickAdapter<LandingElementGroupBean, BaseViewHolder>(R.layout.item_landing_element_group) {

    var selectedPosition = 0
        set(value) {
            field = value
            // Any change rebinds every cell, which both clears the old mark and draws the new one.
            notifyDataSetChanged()
        }

    /**
     * Reads straight through to the adapter's data; assigning replaces the list through setList.
     */
    var elementGroups: List<LandingElementGroupBean>
        get() = data
        set(value) {
            setList(value)
        }

    override fun convert(holder: BaseViewHolder, item: LandingElementGroupBean) {
        ImageLoader2.with(context).load(item.imgUrl)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgElementGroup))
        holder.itemView.findViewById<View>(R.id.viewElementGroupSelected).visibility =
            if (holder.layoutPosition == selectedPosition) View.VISIBLE else View.GONE
    }
}
