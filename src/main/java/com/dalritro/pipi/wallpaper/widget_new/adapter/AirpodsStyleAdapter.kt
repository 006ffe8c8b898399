/*
 * Shows AirPods widget styles as cover images, highlighting one selected row and tagging the row
 * whose widget code matches the code in use. Both markers live in adapter fields. Each setter
 * stores its new value and calls notifyDataSetChanged, so every visible row rebinds and convert
 * reads the current values again.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.SelectedImageView
import unnamed.AirpodsWidgetPair

class AirpodsStyleAdapter : BaseQuickAdapter<AirpodsWidgetPair, BaseViewHolder>(R.layout.item_airpods_style) {

    private var selectedPosition: Int = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AirpodsWidgetPair) {
        val airpodsStyle = item.airpodsStyle
        holder.itemView.findViewById<SelectedImageView>(R.id.ivCover).setImageResource(airpodsStyle.resId)
        holder.itemView.findViewById<SelectedImageView>(R.id.ivCover).isSelected =
            selectedPosition == holder.layoutPosition

        // An empty code never matches, so while no code is set every tvUsed label stays hidden.
        holder.itemView.findViewById<TextView>(R.id.tvUsed).visibility =
            if (usedWidgetCode.isNotEmpty() && usedWidgetCode == item.widgetInfoBean.widgetCode) View.VISIBLE else View.GONE
    }

    private var usedWidgetCode: String = ""

    fun setUsedWidgetCode(code: String) {
        usedWidgetCode = code
        notifyDataSetChanged()
    }

    fun getSelectedItem(): AirpodsWidgetPair? {
        if (data.isEmpty()) return null
        return data[selectedPosition]
    }
}
