/*
 * Binds each app bean to a grid cell that shows its icon, its label and a select marker, and lets
 * a tap toggle the bean's select flag. Cells for apps that cannot be set hide the marker, are
 * dimmed and ignore taps.
 */
package com.dalritro.pipi.wallpaper.assorted.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import unnamed.ImageLoader2
import unnamed.StringDecoder

class IconListAdapter : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_set_icon_list_item) {
    private fun setSelectState(helper: BaseViewHolder, item: AppInfoBean) {
        helper.itemView.findViewById<ImageView>(R.id.imgSelect).setBackgroundResource(
            if (item.select) R.mipmap.ic_decorate_choose_yes else R.mipmap.ic_decorate_choose_no
        )
    }

    override fun convert(helper: BaseViewHolder, item: AppInfoBean) {
        Tag.logIfEnabled(StringDecoder.decode("RFdaXtuli966kcKIrxAS") + item.url)
        // The image is loaded only when the URL is non-null; otherwise no load is started for this
        // cell.
        item.url?.let {
            ImageLoader2.with(context)
                .load(it)
                .into(helper.itemView.findViewById<ImageView>(R.id.imgIcon))
        }
        helper.itemView.findViewById<TextView>(R.id.tvLabel).text = item.label
        // Click handling and alpha are set on the item view, so the whole cell reacts, not only
        // the marker.
        val itemGroup = helper.itemView
        if (item.enable2Set) {
            helper.itemView.findViewById<ImageView>(R.id.imgSelect).visibility = View.VISIBLE
            setSelectState(helper, item)
            // A tap flips item.select and redraws only this cell's marker without notifying the
            // adapter; the fragment reads the flag later when icons are installed.
            itemGroup.setOnClickListener {
                val select = item.select
                helper.itemView.findViewById<ImageView>(R.id.imgSelect)
                    .setBackgroundResource(if (select) R.mipmap.ic_decorate_choose_no else R.mipmap.ic_decorate_choose_yes)
                item.select = !select
            }
            itemGroup.isClickable = true
            itemGroup.alpha = 1f
        } else {
            helper.itemView.findViewById<ImageView>(R.id.imgSelect).visibility = View.GONE
            // A reused cell may still hold the listener from an enabled item, and clearing
            // clickable stops that listener from firing.
            itemGroup.isClickable = false
            itemGroup.alpha = 0.4f
        }
    }

}
